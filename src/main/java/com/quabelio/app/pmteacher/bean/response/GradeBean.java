/*
 * Maps one grade record from JSON through Gson, including a nested list of GradeDomainChdsBean
 * items that repeat the same keys one level down. The outer record also holds an isChecked flag,
 * and every getter and setter reads or writes its public field directly. Callers reach the
 * children through getGradeDomainChds and iterate them. Nothing here keeps the children's parentId
 * in step with the outer id.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GradeBean {
    @SerializedName("customField")
    public String customField;
    /**
     * The semester field is an int with no range check, so any integer from the response is
     * stored.
     */
    @SerializedName("semester")
    public int semester;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("name")
    public String name;
    @SerializedName("simpleName")
    public String simpleName;
    @SerializedName("sort")
    public int sort;
    @SerializedName("id")
    public String id;
    @SerializedName("level")
    public int level;
    @SerializedName("useTypes")
    public String useTypes;
    /**
     * Gson builds this list from a JSON array. When the key is absent the field stays null rather
     * than empty, so a caller must check for null before iterating.
     */
    @SerializedName("gradeDomainChds")
    public List<GradeDomainChdsBean> gradeDomainChds;
    /**
     * Unannotated, so Gson binds it to the key isChecked, not checked; a response that sends
     * checked, as ChapterBean expects, would leave this false.
     */
    public boolean isChecked;

    public String getCustomField() {
        return customField;
    }

    public List<GradeDomainChdsBean> getGradeDomainChds() {
        return gradeDomainChds;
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

    public int getSemester() {
        return semester;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getSort() {
        return sort;
    }

    public String getUseTypes() {
        return useTypes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, which differs from the field, so the bare assignment writes
     * the field. If the parameter were renamed isChecked it would shadow the field, and the
     * assignment would change nothing.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGradeDomainChds.
     */
    public void setGradeDomainChds(List<GradeDomainChdsBean> gradeDomainChds) {
        this.gradeDomainChds = gradeDomainChds;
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

    public void setSemester(int semester) {
        this.semester = semester;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUseTypes(String useTypes) {
        this.useTypes = useTypes;
    }

    /**
     * A static nested class, so each item holds no link to its enclosing GradeBean. It has the
     * same keys minus the child list and the check flag, so nesting stops at one level.
     */
    public static class GradeDomainChdsBean {
        @SerializedName("customField")
        public String customField;
        @SerializedName("semester")
        public int semester;
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        @SerializedName("simpleName")
        public String simpleName;
        @SerializedName("sort")
        public int sort;
        @SerializedName("id")
        public String id;
        /**
         * The level, sort and semester fields are primitive ints, so missing keys read as 0.
         */
        @SerializedName("level")
        public int level;
        @SerializedName("useTypes")
        public String useTypes;

        public String getCustomField() {
            return customField;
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

        public int getSemester() {
            return semester;
        }

        public String getSimpleName() {
            return simpleName;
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

        public void setSemester(int semester) {
            this.semester = semester;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUseTypes(String useTypes) {
            this.useTypes = useTypes;
        }
    }
}
