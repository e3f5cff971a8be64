// Stand-in for an ad SDK (not served): only the members this project calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
