// Stand-in for an ad SDK (not served): the ad, a placeholder with the word AD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        setBackgroundColor(0xFF2E7D32);
        setTextColor(0xFFFFFFFF);
        setText("AD");
    }

    public void destroy() {
        setText(null);
    }
}
