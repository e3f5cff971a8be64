package com.garvivik.antforest;

import android.widget.Toast;

import com.garvivik.util.PrefStore;

import java.util.ArrayList;

class CollectFinishTask implements Runnable {
    final EnergyHook hook;

    CollectFinishTask(EnergyHook hook) {
        this.hook = hook;
    }

    public void run() {
        try {
            while (!AntForestHelper.rankingEnded) {
                Thread.sleep(1000L);
            }
            AntForestHelper.pageIndex = 0;
            AntForestHelper.activityReady = false;
            if (null != AntForestHelper.logList
                    && AntForestHelper.logList.size() > 0) {
                ArrayList<String> saveList = new ArrayList<>();
                ArrayList<String> backupList = (ArrayList<String>) PrefStore.readObject("Hardware.dat", new ArrayList<String>());
                backupList.addAll(AntForestHelper.logList);
                saveList.addAll(backupList.subList(backupList.size() > 1000 ? backupList.size() - 990 : 0, backupList.size()));
                PrefStore.writeObject(saveList, "Hardware.dat");
                AntForestHelper.logList.clear();
            }

            PrefStore.writeObject(AntForestHelper.friendMap, "FriendList");

            int time = 600;
            if (AntForestHelper.maxLimit != Integer.MAX_VALUE && AntForestHelper.maxLimit < 600) {
                time = AntForestHelper.maxLimit;
            }
            String toast = (time == 600) ? "偷取完毕,最近一小时无成熟能量,下次刷新时间10分钟后" : "偷取完毕,下次能量成熟自动偷取时间 " + time + "秒后";
            AntForestHelper.showStatus(toast, Toast.LENGTH_LONG);
            AntForestHelper.maxLimit = Integer.MAX_VALUE;
            AntForestHelper.reloadAfter(time);
        } catch (Exception e) {
        }
    }
}
