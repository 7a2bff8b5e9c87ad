/*
 * Maps one area record from JSON through Gson, with each @SerializedName giving the exact key for
 * its field. Every field is also exposed through a getter and setter pair as well as public
 * access.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class AreaBean {
    @SerializedName("customField")
    public String customField;
    @SerializedName("parentId")
    public String parentId;
    /**
     * This field is a primitive int, so when the JSON lacks the key Gson leaves it at 0, and an
     * absent value looks the same as a real 0. The same holds for hasschool, sort, ismunicipality
     * and type.
     */
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("name")
    public String name;
    /**
     * A plain String kept next to the single parentId; the class does not split or parse it.
     */
    @SerializedName("parentIds")
    public String parentIds;
    @SerializedName("hasschool")
    public int hasschool;
    @SerializedName("sort")
    public int sort;
    @SerializedName("ismunicipality")
    public int ismunicipality;
    /**
     * Declared as a String here, while OrganBean declares a key of the same name as an int, so the
     * two classes read that key differently.
     */
    @SerializedName("first")
    public String first;
    @SerializedName("type")
    public int type;
    @SerializedName("id")
    public String id;

    public String getCustomField() {
        return customField;
    }

    public String getFirst() {
        return first;
    }

    public int getHasschool() {
        return hasschool;
    }

    public String getId() {
        return id;
    }

    public int getIsmunicipality() {
        return ismunicipality;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setHasschool(int hasschool) {
        this.hasschool = hasschool;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsmunicipality(int ismunicipality) {
        this.ismunicipality = ismunicipality;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
