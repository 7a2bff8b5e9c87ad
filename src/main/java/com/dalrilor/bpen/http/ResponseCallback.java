package com.dalrilor.bpen.http;

import com.google.gson.JsonObject;

/**
 * Stand-in for the pen SDK's HTTP callback (the vendor SDK is not published).
 */
public interface ResponseCallback {
    void onSuccess(JsonObject result);

    void onFailure(JsonObject result);
}
