// Stand-in for an ad SDK (not served): called members only.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
