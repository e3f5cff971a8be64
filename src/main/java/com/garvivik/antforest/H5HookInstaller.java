package com.garvivik.antforest;

import android.app.Activity;

import com.garvivik.util.PrefStore;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.util.HashMap;

public class H5HookInstaller implements IXposedHookLoadPackage {

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable {
        if (!AntForestHelper.HOST_PACKAGE.equals(lpparam.packageName)) {
            return;
        }
        AntForestHelper.friendMap = (HashMap) PrefStore.readObject("FriendList", new HashMap());
        XposedHelpers.findAndHookMethod(AntForestHelper.RPC_CLASS, lpparam.classLoader, AntForestHelper.RPC_METHOD, String.class, String.class, new EnergyHook(this, lpparam.classLoader));
        XposedHelpers.findAndHookMethod(AntForestHelper.PAGE_CLASS, lpparam.classLoader, AntForestHelper.PAGE_LOAD, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                AntForestHelper.currentActivity = (Activity) param.thisObject;
                AntForestHelper.rpcContext = param.thisObject;
                AntForestHelper.activityReady = true;
            }
        });
    }
}
