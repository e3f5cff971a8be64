// Stand-in for the host app (not to be had): its page, whose load asks for the own page and the ranking.
package com.example.host;

import android.app.Activity;
import android.os.Bundle;

import de.robv.android.xposed.XposedHelpers;

public class ForestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load();
    }

    public void load() {
        XposedHelpers.runHooked(ForestActivity.class, "load", this, () -> {
            RpcService.call("forest.queryHomePage", "{}");
            return RpcService.call("forest.queryFriendRanking", "{}");
        });
    }

    public void reload() {
        load();
    }
}
