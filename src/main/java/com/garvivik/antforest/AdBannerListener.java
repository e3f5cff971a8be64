package com.garvivik.antforest;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

class AdBannerListener implements NativeExpressAD.NativeExpressADListener {
    final MainActivity activity;
    private final ViewGroup container;
    private final NativeExpressADView previous;

    AdBannerListener(MainActivity activity, ViewGroup container, NativeExpressADView previous) {
        this.activity = activity;
        this.container = container;
        this.previous = previous;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        if (previous != null) {
            previous.destroy();
        }
        container.removeAllViews();
        NativeExpressADView ad = ads.get(0);
        container.addView(ad);
        ad.render();
        activity.adView = ad;
    }
}
