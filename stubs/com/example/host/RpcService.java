// Stand-in for the host app's RPC and server (not to be had): answers from stubs/rpc.json,
// with now the real clock and each *Time there an offset from it.
package com.example.host;

import de.robv.android.xposed.XposedHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

public class RpcService {
    private final String response;

    RpcService(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public static RpcService call(String operationType, String requestData) {
        return (RpcService) XposedHelpers.runHooked(RpcService.class, "call", null, () -> answer(operationType, requestData));
    }

    private static RpcService answer(String operationType, String requestData) {
        try {
            JSONObject request = new JSONObject(requestData);
            long now = System.currentTimeMillis();
            String data = Files.readString(Paths.get("stubs/rpc.json"));
            Object answer = new JSONObject(Pattern.compile("(Time\": *)(-?\\d+)").matcher(data).replaceAll(m -> m.group(1) + (now + Long.parseLong(m.group(2))))).get(operationType);
            JSONObject page = answer instanceof JSONArray
                    ? ((JSONArray) answer).getJSONObject(Math.min(request.optInt("startPoint"), ((JSONArray) answer).length() - 1))
                    : ((JSONObject) answer).optJSONObject(request.optString("userId"));
            return new RpcService((page != null ? page : (JSONObject) answer).put("now", now).toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
