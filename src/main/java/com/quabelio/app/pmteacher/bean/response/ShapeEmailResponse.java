/*
 * Holds three counters and a list that Gson reads from keys of the same names, with plain
 * accessors. No count is computed from another here, so allCount need not equal offLineCount plus
 * sendLineCount.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShapeEmailResponse {
    @SerializedName("allCount")
    public int allCount;
    @SerializedName("offLineCount")
    public int offLineCount;
    /**
     * Declared as List<?>, so Gson gives elements generic forms: JSON objects become maps, numbers
     * become doubles and strings stay strings.
     */
    @SerializedName("offLineMsg")
    public List<?> offLineMsg;
    @SerializedName("sendLineCount")
    public int sendLineCount;

    public int getAllCount() {
        return allCount;
    }

    public int getOffLineCount() {
        return offLineCount;
    }

    /**
     * Returns the list reference itself; callers must cast its elements.
     */
    public List<?> getOffLineMsg() {
        return offLineMsg;
    }

    public int getSendLineCount() {
        return sendLineCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setOffLineCount(int offLineCount) {
        this.offLineCount = offLineCount;
    }

    public void setOffLineMsg(List<?> offLineMsg) {
        this.offLineMsg = offLineMsg;
    }

    public void setSendLineCount(int sendLineCount) {
        this.sendLineCount = sendLineCount;
    }


}
