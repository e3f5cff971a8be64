package com.garvivik.antforest;

import com.garvivik.bean.AntForestParam;
import com.garvivik.util.PrefStore;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class ConfigLoadTask implements Runnable {
    final MainActivity activity;

    ConfigLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(activity.getString(R.string.config_url)).openStream()) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            AntForestParam param = new AntForestParam();
            param.setGdtParam(json.getString("gdtParam"));
            param.setUpdate(json.getString("update"));
            PrefStore.writeObject(param, "AntForestParam");
            PrefStore.putString("data_", param.getGdtParam());
        } catch (Exception e) {
        }
    }
}
