/*
 * Maps one JSON object onto fields through Gson @SerializedName keys, plus an unannotated
 * isChecked flag that Gson still binds under the key "isChecked" and that getters and setters also
 * reach.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class SubjectBean {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("customField")
    public String customField;
    /**
     * Kept as one raw String; nothing here splits or parses it.
     */
    @SerializedName("useTypes")
    public String useTypes;
    /**
     * An int that reads 0 when absent; nothing in this class sorts by it.
     */
    @SerializedName("sort")
    public int sort;
    @SerializedName("limitStart")
    public int limitStart;

    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public String getCustomField() {
        return customField;
    }


    public String getUseTypes() {
        return useTypes;
    }

    public int getSort() {
        return sort;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public void setId(String id) {
        this.id = id;
    }



    public void setName(String name) {
        this.name = name;
    }



    public void setCustomField(String customField) {
        this.customField = customField;
    }



    public void setUseTypes(String useTypes) {
        this.useTypes = useTypes;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    /**
     * 是否打勾
     */
    public boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so the bare assignment reaches the field isChecked without
     * this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
