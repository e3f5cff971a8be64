package com.garvivik.antforest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvivik.bean.AntForestParam;
import com.garvivik.util.PrefStore;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {
    String[] adParams;
    ViewGroup adContainer;
    NativeExpressAD adLoader;
    NativeExpressADView adView;
    PackageInfo packageInfo;
    List<String> friendGroups = new ArrayList<>();
    Map<String, Boolean> friendStates;
    Thread adThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        friendStates = (Map) PrefStore.readObject("FriendList", new HashMap());
        findViewById(R.id.friends).setOnClickListener(v -> showFriendList());
        findViewById(R.id.group).setOnClickListener(new ParseUriClickListener(this));
        new Thread(new ConfigLoadTask(this)).start();
        adThread = new Thread(new AdRefreshTask(this));
        adThread.start();
    }

    @Override
    protected void onDestroy() {
        adThread.interrupt();
        super.onDestroy();
    }

    void showDailyStats() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StringBuilder lines = new StringBuilder();
        int count = 0;
        for (String line : (List<String>) PrefStore.readObject("Hardware.dat", new ArrayList<String>())) {
            if (line.startsWith(today)) {
                lines.append('\n').append(line);
                count++;
            }
        }
        ((TextView) findViewById(R.id.stats)).setText(getString(R.string.stats, count) + lines);
    }

    void openLink() {
        AntForestParam param = (AntForestParam) PrefStore.readObject("AntForestParam", new AntForestParam());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(param.getUpdate())));
    }

    void showFriendList() {
        friendGroups.addAll(friendStates.keySet());
        boolean[] checked = new boolean[friendGroups.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = friendStates.get(friendGroups.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.friends)
                .setMultiChoiceItems(friendGroups.toArray(new String[0]), checked, (d, which, isChecked) -> friendStates.put(friendGroups.get(which), isChecked))
                .setPositiveButton(R.string.save, (d, which) -> PrefStore.writeObject(friendStates, "FriendList"))
                .setNeutralButton(R.string.reset, null)
                .create();
        dialog.setOnDismissListener(new FriendListDismissListener(this));
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new ResetClickListener(this, dialog));
    }
}
