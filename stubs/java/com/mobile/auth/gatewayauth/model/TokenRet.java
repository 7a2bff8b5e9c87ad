/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth; not served): one
 * result, sent to the listeners as JSON {"code", "msg", "vendorName", "token"}.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private final String code;
    private final String msg;
    private final String vendorName;
    private final String token;

    public TokenRet(String code, String msg, String vendorName, String token) {
        this.code = code;
        this.msg = msg;
        this.vendorName = vendorName;
        this.token = token;
    }

    /** Null when the text is no result JSON. */
    public static TokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code", null), o.optString("msg", null),
                    o.optString("vendorName", null), o.optString("token", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("code", code).put("msg", msg)
                    .put("vendorName", vendorName).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
