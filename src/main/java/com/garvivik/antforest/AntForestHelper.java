package com.garvivik.antforest;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

class AntForestHelper {
    static final String HOST_PACKAGE = "com.example.host";
    static final String RPC_CLASS = "com.example.host.RpcService";
    static final String RPC_METHOD = "call";
    static final String PAGE_CLASS = "com.example.host.ForestActivity";
    static final String PAGE_LOAD = "load";
    static final String FRIEND_PAGE = "forest.queryFriendPage";
    static final String RANKING = "forest.queryFriendRanking";
    static final String COLLECT = "forest.collectEnergy";

    static volatile boolean rankingEnded;
    static int pageIndex;
    static boolean activityReady;
    static ArrayList<String> logList = new ArrayList<>();
    static HashMap<String, Boolean> friendMap = new HashMap<>();
    static int maxLimit = Integer.MAX_VALUE;
    static boolean firstLaunch = true;
    static String ownUserId;
    static boolean loaded;
    static Object rpcContext;
    static Activity currentActivity;

    static void showStatus(String text, int duration) {
        currentActivity.runOnUiThread(new ToastTask(text, duration));
    }

    static void reloadAfter(int seconds) throws InterruptedException {
        Thread.sleep(seconds * 1000L);
        currentActivity.runOnUiThread(new ReloadTask());
    }

    static void queryFriendDynamics(ClassLoader classLoader, String userId) throws Exception {
        rpcCall(classLoader, FRIEND_PAGE, new JSONObject().put("userId", userId));
    }

    static void queryEnergyRanking(ClassLoader classLoader) throws Exception {
        rpcCall(classLoader, RANKING, new JSONObject().put("startPoint", ++pageIndex));
    }

    static void collectEnergy(ClassLoader classLoader, String userId, int bubbleId, String displayName, boolean canHelpCollect) throws Exception {
        String response = rpcCall(classLoader, COLLECT, new JSONObject().put("userId", userId).put("bubbleIds", new JSONArray().put(bubbleId)).put("help", canHelpCollect));
        int energy = new JSONObject(response).getJSONArray("bubbles").getJSONObject(0).optInt("collectedEnergy");
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + displayName + (canHelpCollect ? " 帮收 " : " 收取 ") + energy + "g";
        logList.add(line);
        showStatus(line, Toast.LENGTH_SHORT);
    }

    private static String rpcCall(ClassLoader classLoader, String operationType, JSONObject requestData) throws Exception {
        Object result = classLoader.loadClass(RPC_CLASS).getMethod(RPC_METHOD, String.class, String.class).invoke(null, operationType, requestData.toString());
        return (String) result.getClass().getMethod("getResponse").invoke(result);
    }
}
