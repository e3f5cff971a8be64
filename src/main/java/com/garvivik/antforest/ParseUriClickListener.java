package com.garvivik.antforest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import java.net.URISyntaxException;

class ParseUriClickListener implements View.OnClickListener {
    final MainActivity activity;

    ParseUriClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = Intent.parseUri((String) activity.getResources().getText(R.string.ah) + activity.getResources().getText(R.string.ae) + activity.getResources().getText(R.string.ab) + activity.getResources().getText(R.string.ad) + activity.getResources().getText(R.string.aa) + activity.getResources().getText(R.string.af) + activity.getResources().getText(R.string.ag) + activity.getResources().getText(R.string.ac), Intent.URI_INTENT_SCHEME);
            activity.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
        }
    }
}
