package com.garvivik.antforest;

import android.widget.Toast;

class ToastTask implements Runnable {
    private final String text;
    private final int duration;

    ToastTask(String text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    public void run() {
        Toast.makeText(AntForestHelper.currentActivity, text, duration).show();
    }
}
