/*
 * Maps one edition record from JSON through Gson and adds a checked flag, with getters and setters
 * over fields that are also public.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class EditionsBean {
    @SerializedName("customField")
    public String customField;
    /**
     * Declared int rather than boolean, so any integer the response sends is stored as it is.
     */
    @SerializedName("isNormal")
    public int isNormal;
    @SerializedName("name")
    public String name;
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("sort")
    public int sort;
    /**
     * Kept as one raw String; nothing here splits it into parts.
     */
    @SerializedName("useTypes")
    public String useTypes;
    @SerializedName("id")
    public String id;
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCustomField() {
        return customField;
    }

    public String getId() {
        return id;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getUseTypes() {
        return useTypes;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUseTypes(String useTypes) {
        this.useTypes = useTypes;
    }
}
