/*
 * Gson fills detailList from the "detailList" array, parsing each element as a QuestionBean, and
 * fills detailTotal from its own key.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QusetionOutBean {
    @SerializedName("detailList")
    public List<QuestionBean> detailList;
    /**
     * Read separately from the list; nothing here ties it to detailList.size(), and it is 0 when
     * the key is absent.
     */
    @SerializedName("detailTotal")
    public int detailTotal;

    public List<QuestionBean> getDetailList() {
        return detailList;
    }

    public int getDetailTotal() {
        return detailTotal;
    }

    public void setDetailList(List<QuestionBean> detailList) {
        this.detailList = detailList;
    }

    public void setDetailTotal(int detailTotal) {
        this.detailTotal = detailTotal;
    }


}
