package com.garvivik.antforest;

import android.app.AlertDialog;
import android.view.View;

class ConfirmRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final AlertDialog dialog;

    ConfirmRefreshClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openLink();
    }
}
