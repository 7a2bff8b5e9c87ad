package com.dalrilor.bpen.http;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the pen SDK's firmware server client (the vendor SDK is not published). It posts
 * to "bpen/firmware/check" under the app's base_url string resource and answers on OkHttp's
 * thread with the reply's JSON, e.g. {"code":"200","response":{"newstFirmware":..,"fileurl":..}}.
 */
public class NetworkHelper {

    static final String CHECK_PATH = "bpen/firmware/check";
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(JsonObject params, final ResponseCallback callback) {
        Application app = Utils.getApp();
        String baseUrl = app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()));
        Request request = new Request.Builder()
                .url(baseUrl + CHECK_PATH)
                .post(RequestBody.create(params.toString(), MediaType.parse("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(failure(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JsonObject result;
                try {
                    result = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    callback.onFailure(failure("HTTP " + response.code() + ": " + body));
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    private static JsonObject failure(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("msg", message);
        return result;
    }
}
