/*
 * Reads the Authorization key from a JSON response through Gson into one String field with a
 * getter and setter.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    @SerializedName("Authorization")
    public String Authorization;

    public String getAuthorization() {
        return Authorization;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }
}
