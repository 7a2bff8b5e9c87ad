/*
 * Carries three strings that Gson binds to the JSON keys of the same names, with plain getters and
 * setters placed ahead of the fields.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class QuestionDocxBean {
    public String getQbrId() {
        return qbrId;
    }

    public String getQbrName() {
        return qbrName;
    }

    public String getQbrUrl() {
        return qbrUrl;
    }

    public void setQbrId(String qbrId) {
        this.qbrId = qbrId;
    }

    public void setQbrName(String qbrName) {
        this.qbrName = qbrName;
    }

    public void setQbrUrl(String qbrUrl) {
        this.qbrUrl = qbrUrl;
    }

    /**
     * Gson maps by field, not by declaration order, so the fields following the accessors has no
     * effect on parsing.
     */
    @SerializedName("qbrId")
    public String  qbrId;
    @SerializedName("qbrName")
    public String  qbrName;
    @SerializedName("qbrUrl")
    public String  qbrUrl;

}
