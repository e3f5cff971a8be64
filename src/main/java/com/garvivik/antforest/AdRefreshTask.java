package com.garvivik.antforest;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.garvivik.util.PrefStore;

class AdRefreshTask implements Runnable {
    final MainActivity activity;

    AdRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = 1;
        int flag = 1;
        while (flag != 0) {
            activity.runOnUiThread(new UiRefreshTask(this));
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            if (!PrefStore.getString("data_", "").equals("")) {
                activity.adParams = PrefStore.getString("data_", "").split("_");
                if (i % Integer.parseInt(activity.adParams[3]) == 0) {
                    activity.adContainer = activity.findViewById(R.id.ad);
                    activity.adLoader = new NativeExpressAD(activity, new ADSize(-1, -2), activity.adParams[1], activity.adParams[2], new AdBannerListener(activity, activity.adContainer, activity.adView));
                    activity.adLoader.loadAD(1);
                }
                // Counts only the rounds in which data was present
                i++;
                if (!activity.adParams[4].equals(String.valueOf(activity.packageInfo.versionCode))) {
                    PrefStore.putString("masterSwitch", "false");
                    activity.runOnUiThread(new DialogRunnable(this));
                    flag = 0;
                }
            }
        }
    }
}
