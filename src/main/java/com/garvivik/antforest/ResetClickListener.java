package com.garvivik.antforest;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.garvivik.util.PrefStore;

import java.util.HashMap;
import java.util.Map;

class ResetClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final AlertDialog dialog;

    ResetClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.friendGroups.clear();
        activity.friendStates = (Map) PrefStore.readObject("FriendList", new HashMap());
        Toast.makeText(activity, activity.getResources().getText(R.string.reset_done), Toast.LENGTH_SHORT).show();
    }
}
