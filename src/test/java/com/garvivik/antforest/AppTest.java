package com.garvivik.antforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.example.host.ForestActivity;
import com.example.host.RpcService;
import com.garvivik.bean.AntForestParam;
import com.garvivik.util.PrefStore;
import com.sun.net.httpserver.HttpServer;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTodaysCollectLinesAndTheirCount() throws Exception {
        String line = LocalDate.now() + " 07:00:00 小林 收取 5g";
        PrefStore.writeObject(List.of("2018-12-01 08:00:00 小周 收取 3g", line), "Hardware.dat");
        MainActivity activity = start();
        idle(500);
        assertEquals("今日收取 1 次\n" + line, ((TextView) activity.findViewById(R.id.stats)).getText().toString());
    }

    @Test
    public void loadsTheServedConfiguration() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(8765), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(Files.readAllBytes(Path.of("stubs/config.json")));
            exchange.close();
        });
        server.start();
        MainActivity activity = start();
        idle(1000);
        server.stop(0);
        assertEquals("gdt_1001_2001_1_1", PrefStore.getString("data_", ""));
        activity.openLink();
        assertEquals("https://example.com/antforest/update", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void loadsABannerAdInTheRoundGiven() throws Exception {
        PrefStore.putString("data_", "gdt_1_2_1_1");
        MainActivity activity = start();
        MainActivity left = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        idle(4000);
        assertEquals(activity.adView, activity.adContainer.getChildAt(0));
        assertEquals("AD", activity.adView.getText().toString());
        assertNull(left.adLoader);
    }

    @Test
    public void anOtherVersionStopsTheModuleAndOffersTheUpdate() throws Exception {
        AntForestParam param = new AntForestParam();
        param.setUpdate("https://example.com/new");
        PrefStore.writeObject(param, "AntForestParam");
        PrefStore.putString("data_", "gdt_1_2_100_2");
        MainActivity activity = start();
        idle(4000);
        assertEquals("false", PrefStore.getString("masterSwitch", "true"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://example.com/new", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void friendListSavesChecksAndResetDropsThem() throws Exception {
        HashMap<String, Boolean> friends = new HashMap<>(Map.of("小林", true, "小周", false));
        PrefStore.writeObject(friends, "FriendList");
        MainActivity activity = start();
        toggleInFriendList(activity, "小周").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        friends.put("小周", true);
        assertEquals(friends, PrefStore.readObject("FriendList", null));
        toggleInFriendList(activity, "小林").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertEquals(friends, activity.friendStates);
        assertEquals(activity.getString(R.string.reset_done), ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog toggleInFriendList(MainActivity activity, String name) throws InterruptedException {
        activity.findViewById(R.id.friends).performClick();
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, activity.friendGroups.indexOf(name), 0);
        return dialog;
    }

    @Test
    public void groupButtonViewsTheGroupAddress() {
        MainActivity activity = start();
        activity.findViewById(R.id.group).performClick();
        assertEquals("https://example.com/group/placeholder", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.group).performClick();
    }

    static ForestActivity load(String packageName) throws Throwable {
        XposedHelpers.hooks.clear();
        AntForestHelper.loaded = false;
        AntForestHelper.firstLaunch = true;
        AntForestHelper.maxLimit = Integer.MAX_VALUE;
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = packageName;
        param.classLoader = AppTest.class.getClassLoader();
        String name = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("xposed_init")).next();
        ((IXposedHookLoadPackage) Class.forName(name).getDeclaredConstructor().newInstance()).handleLoadPackage(param);
        return Robolectric.buildActivity(ForestActivity.class).setup().get();
    }

    @Test
    public void hooksTheHostsRpcAndPageLoadOnly() throws Throwable {
        load("com.example.other");
        assertTrue(XposedHelpers.hooks.isEmpty());
        ForestActivity page = load(AntForestHelper.HOST_PACKAGE);
        assertEquals(page, AntForestHelper.currentActivity);
        assertEquals(page, AntForestHelper.rpcContext);
        assertTrue(AntForestHelper.activityReady);
        assertEquals("u0", AntForestHelper.ownUserId);
    }

    @Test
    public void masterSwitchOffToastsOnceAndDoesNothingElse() throws Throwable {
        PrefStore.putString("masterSwitch", "false");
        load(AntForestHelper.HOST_PACKAGE).reload();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("自动收能量已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AntForestHelper.loaded);
    }

    @Test
    public void ownPageSetsTheNextTimeAndStopsPastTheCutOff() throws Throwable {
        load(AntForestHelper.HOST_PACKAGE);
        assertTrue(ShadowToast.showedToast("启动能量监控程序"));
        assertEquals("呃呃,偷取能量出错,请尝试更新最新插件版本或者进交流群询问", ShadowToast.getTextOfLatestToast());
        assertTrue(AntForestHelper.loaded);
        assertTrue(AntForestHelper.maxLimit > 80 && AntForestHelper.maxLimit <= 90);
    }

    @Test
    public void rankingPastTheCutOffQueriesNoFriend() throws Throwable {
        load(AntForestHelper.HOST_PACKAGE);
        assertTrue(AntForestHelper.friendMap.isEmpty());
    }

    @Test
    public void friendPagePastTheCutOffCollectsNothing() throws Throwable {
        load(AntForestHelper.HOST_PACKAGE);
        RpcService.call(AntForestHelper.FRIEND_PAGE, "{\"userId\": \"u1\"}");
        assertTrue(AntForestHelper.logList.isEmpty());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void screen() throws Exception {
            MainActivity activity = start();
            idle(7000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println(((TextView) activity.findViewById(R.id.stats)).getText() + "\nad: " + (activity.adView == null ? "none" : activity.adView.getText())
                    + "\ndialog: " + (dialog == null ? "none" : shadowOf(dialog).getMessage()));
        }

        @Test
        public void hook() throws Throwable {
            load(AntForestHelper.HOST_PACKAGE);
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
        }
    }
}
