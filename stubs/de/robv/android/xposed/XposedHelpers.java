// Stand-in for the Xposed API (a host, not served): called members; runHooked runs a host stand-in's method through its hooks.
package de.robv.android.xposed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class XposedHelpers {
    public static final Map<String, List<XC_MethodHook>> hooks = new HashMap<>();

    public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName, Object... parameterTypesAndCallback) {
        hooks.computeIfAbsent(className + "#" + methodName, k -> new ArrayList<>()).add((XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1]);
    }

    public static Object runHooked(Class<?> cls, String methodName, Object thisObject, Supplier<Object> original) {
        List<XC_MethodHook> list = hooks.getOrDefault(cls.getName() + "#" + methodName, List.of());
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.thisObject = thisObject;
        try {
            for (XC_MethodHook hook : list) {
                hook.beforeHookedMethod(param);
            }
            param.result = original.get();
            for (XC_MethodHook hook : list) {
                hook.afterHookedMethod(param);
            }
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return param.result;
    }
}
