package com.garvivik.antforest;

import android.text.TextUtils;
import android.widget.Toast;

import com.garvivik.util.PrefStore;

import de.robv.android.xposed.XC_MethodHook;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class EnergyHook extends XC_MethodHook {

    final H5HookInstaller hookModule;

    private final ClassLoader classLoader;


    EnergyHook(H5HookInstaller hookModule, ClassLoader classLoader) {
        this.hookModule = hookModule;
        this.classLoader = classLoader;
    }

    @Override
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
        super.beforeHookedMethod(param);
    }

    @Override
    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
        super.afterHookedMethod(param);
        Object resultObj = param.getResult();
        String response;
        if (!Boolean.parseBoolean(PrefStore.getString("masterSwitch", "true"))) {
            if (AntForestHelper.firstLaunch) {
                AntForestHelper.showStatus("自动收能量已关闭", Toast.LENGTH_LONG);
                AntForestHelper.firstLaunch = false;
            }
        }
        if (Boolean.parseBoolean(PrefStore.getString("masterSwitch", "true"))) {
            if (null != resultObj) {
                response = (String) resultObj.getClass().getMethod("getResponse").invoke(resultObj);
                if (!TextUtils.isEmpty(response)) {
                    if (response.contains("userEnergy")
                            && !response.contains("overTime")) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject userEnergyObj = jsonObject.optJSONObject("userEnergy");
                        JSONArray bubbleArray = jsonObject.getJSONArray("bubbles");
                        for (int i = 0; i < bubbleArray.length(); i++) {
                            JSONObject bubble = bubbleArray.getJSONObject(i);
                            int endTime = (int) ((bubble.getLong("produceTime") - new Date().getTime()) / 1000L);
                            if (endTime > 0 && endTime < AntForestHelper.maxLimit) {
                                AntForestHelper.maxLimit = endTime;
                            }
                        }
                        AntForestHelper.ownUserId = userEnergyObj.optString("userId");
                        Long nowLong = jsonObject.getLong("now");
                        if (AntForestHelper.pageIndex == 0) {
                            AntForestHelper.showStatus("启动能量监控程序", Toast.LENGTH_LONG);
                        }
                        // Stops collecting once the server time passes a fixed cut-off
                        if (nowLong.compareTo(Long.parseLong("1546111800000")) > 0) {
                            AntForestHelper.showStatus("呃呃,偷取能量出错,请尝试更新最新插件版本或者进交流群询问", 1);
                            AntForestHelper.loaded = true;
                        }
                    }
                    if (!AntForestHelper.loaded && !TextUtils.isEmpty(response)) {
                        if (response.contains("friendRanking") && AntForestHelper.activityReady) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray friendRanking = jsonObject.optJSONArray("friendRanking");
                                AntForestHelper.rankingEnded = !jsonObject.optBoolean("hasMore");
                                if (null != friendRanking
                                        && friendRanking.length() != 0) {
                                    for (int i = 0; i < friendRanking.length(); i++) {
                                        boolean canCollectEnergy = friendRanking.getJSONObject(i).optBoolean("canCollectEnergy");
                                        boolean canHelpCollect = friendRanking.getJSONObject(i).optBoolean("canHelpCollect");
                                        AntForestHelper.rankingEnded |= friendRanking.getJSONObject(i).getInt("rank") == -1;
                                        int endTime = (int) ((friendRanking.getJSONObject(i).optLong("canCollectLaterTime") - new Date().getTime()) / 1000L);
                                        if (endTime > 0 && endTime < AntForestHelper.maxLimit) {
                                            AntForestHelper.maxLimit = endTime;
                                        }
                                        if (canCollectEnergy || canHelpCollect) {
                                            String userId = friendRanking.getJSONObject(i).optString("userId");
                                            AntForestHelper.queryFriendDynamics(classLoader, userId);
                                        }
                                    }
                                    AntForestHelper.queryEnergyRanking(classLoader);
                                } else {
                                    // Empty ranking page: finish the round in the background
                                    new Thread(new CollectFinishTask(this)).start();
                                }
                            } catch (Exception e) {
                                AntForestHelper.showStatus("好友排行出错", Toast.LENGTH_LONG);
                            }
                        }
                    }
                    if (!AntForestHelper.loaded && !TextUtils.isEmpty(response)) {
                        if (response.contains("collectStatus")) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray bubbleArray = jsonObject.optJSONArray("bubbles");
                                String displayName = jsonObject.getJSONObject("userEnergy").getString("displayName");
                                if (!AntForestHelper.friendMap.containsKey(displayName)) {
                                    AntForestHelper.friendMap.put(displayName, true);
                                }
                                if (null != bubbleArray
                                        && bubbleArray.length() != 0
                                        && AntForestHelper.friendMap.get(displayName)) {
                                    for (int i = 0; i < bubbleArray.length(); i++) {
                                        String collectStatus = bubbleArray.getJSONObject(i).optString("collectStatus");
                                        boolean canHelpCollect = bubbleArray.getJSONObject(i).optBoolean("canHelpCollect");
                                        if ("AVAILABLE".equals(collectStatus) || canHelpCollect) {
                                            int bubbleId = bubbleArray.getJSONObject(i).optInt("id");
                                            String userId = bubbleArray.getJSONObject(i).optString("userId");
                                            AntForestHelper.collectEnergy(classLoader, userId, bubbleId, displayName, canHelpCollect);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
