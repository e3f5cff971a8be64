package com.garvivik.antforest;

import android.content.DialogInterface;

import com.garvivik.util.PrefStore;

import java.util.HashMap;
import java.util.Map;

class FriendListDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    FriendListDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.friendGroups.clear();
        activity.friendStates = (Map) PrefStore.readObject("FriendList", new HashMap());
    }
}
