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
            Intent intent = Intent.parseUri((String) activity.getResources().getText(R.string.ah) + (String) activity.getResources().getText(R.string.ae) + (String) activity.getResources().getText(R.string.ab) + (String) activity.getResources().getText(R.string.ad) + (String) activity.getResources().getText(R.string.aa) + (String) activity.getResources().getText(R.string.af) + (String) activity.getResources().getText(R.string.ag) + (String) activity.getResources().getText(R.string.ac), Intent.URI_INTENT_SCHEME);
            activity.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
        }
    }
}
