/*
 * Maps one chapter record from JSON through Gson, linking it to grade, edition, subject and
 * pharseId values and to a parent record through parentId and parentIds. Besides the data keys it
 * carries a checked flag that is also read from JSON. All fields are public, with getter and
 * setter pairs that do no checking.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class ChapterBean {
    @SerializedName("customField")
    public String customField;
    /**
     * Declared long so that time values past the int range fit; a missing key leaves 0.
     */
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("editionId")
    public String editionId;
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("sort")
    public int sort;
    @SerializedName("name")
    public String name;
    @SerializedName("createTime")
    public long createTime;
    /**
     * A chapter refers to its parent by id only and holds no object link, so any tree has to be
     * built by the caller matching parentId against id.
     */
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("id")
    public String id;
    /**
     * A primitive int like limitStart, sort and status, so a missing key reads as 0 with no way to
     * tell it from a 0 that was sent.
     */
    @SerializedName("level")
    public int level;
    @SerializedName("parentIds")
    public String parentIds;
    @SerializedName("pharseId")
    public String pharseId;
    @SerializedName("status")
    public int status;
    @SerializedName("subjectId")
    public String subjectId;
    /**
     * Annotated with the key checked, so Gson fills it from the response when that key is present
     * and leaves it false otherwise; setChecked overwrites it in place.
     */
    @SerializedName("checked")
    public boolean checked;

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomField() {
        return customField;
    }

    public String getEditionId() {
        return editionId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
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

    public String getPharseId() {
        return pharseId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Writes the field directly, so the change is seen by every holder of this same object.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public void setPharseId(String pharseId) {
        this.pharseId = pharseId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
