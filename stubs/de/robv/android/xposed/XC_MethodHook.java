// Stand-in for the Xposed API (a host, not served): called members only.
package de.robv.android.xposed;

public abstract class XC_MethodHook {
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    public static class MethodHookParam {
        public Object thisObject;
        Object result;

        public Object getResult() {
            return result;
        }
    }
}
