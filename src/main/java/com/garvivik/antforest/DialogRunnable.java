package com.garvivik.antforest;

import android.app.AlertDialog;

class DialogRunnable implements Runnable {
    final AdRefreshTask owner;

    DialogRunnable(AdRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog dialog = new AlertDialog.Builder(owner.activity)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmRefreshClickListener(owner.activity, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(owner.activity, dialog));
    }
}
