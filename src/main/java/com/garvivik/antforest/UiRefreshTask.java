package com.garvivik.antforest;

class UiRefreshTask implements Runnable {
    final AdRefreshTask owner;

    UiRefreshTask(AdRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showDailyStats();
    }
}
