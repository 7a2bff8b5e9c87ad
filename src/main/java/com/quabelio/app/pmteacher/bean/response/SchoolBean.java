/*
 * Models a school record parsed by Gson. It combines flat id strings (cityId, countyId,
 * provinceId, schoolTypeId) with nested objects for city, county, province and school type, each
 * filled from its own JSON key. CityAreaDomainBean, CountyAreaDomainBean and
 * ProvinceAreaDomainBean declare the same twelve fields and accessors but are separate types, so a
 * field added to one must be added to the others by hand. No code here checks that an id string
 * matches the id inside the corresponding nested object.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is public and no setter validates, so any mix of nulls and zero defaults can reach
 * callers.
 */
public class SchoolBean {
    /**
     * Null when the JSON omits the key or sends null; code reading name or id through it needs a
     * null check first.
     */
    @SerializedName("cityAreaDomain")
    public CityAreaDomainBean cityAreaDomain;
    /**
     * Kept apart from cityAreaDomain.id. Both come straight from the JSON, and either may be
     * present without the other; countyId and provinceId behave the same way.
     */
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("countyAreaDomain")
    public CountyAreaDomainBean countyAreaDomain;
    @SerializedName("countyId")
    public String countyId;
    /**
     * Present both here and in every nested type; each is read from its own object, so the values
     * are independent.
     */
    @SerializedName("customField")
    public String customField;
    /**
     * firstPy, py, fullName and schoolName are independent strings from the JSON; none is derived
     * from another here.
     */
    @SerializedName("firstPy")
    public String firstPy;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("id")
    public String id;
    /**
     * 0 when the key is missing, the same value an explicit 0 gives.
     */
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("provinceAreaDomain")
    public ProvinceAreaDomainBean provinceAreaDomain;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("py")
    public String py;
    @SerializedName("schoolName")
    public String schoolName;
    /**
     * schoolType, schoolTypeId and schoolTypeDomain are three separate keys; the plain string is
     * not copied from or compared with the nested object's name or id.
     */
    @SerializedName("schoolType")
    public String schoolType;
    @SerializedName("schoolTypeDomain")
    public SchoolTypeDomainBean schoolTypeDomain;
    @SerializedName("schoolTypeId")
    public String schoolTypeId;
    /**
     * An int, so a JSON status of true or false would fail the parse; an absent key leaves 0,
     * indistinguishable from a sent 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("userDefine")
    public String userDefine;

    /**
     * Returns the nested object by reference, so changes made through it show in this bean.
     */
    public CityAreaDomainBean getCityAreaDomain() {
        return cityAreaDomain;
    }

    public String getCityId() {
        return cityId;
    }

    public CountyAreaDomainBean getCountyAreaDomain() {
        return countyAreaDomain;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCustomField() {
        return customField;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * May be null when the JSON lacks "id"; this class does not require it.
     */
    public String getId() {
        return id;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public ProvinceAreaDomainBean getProvinceAreaDomain() {
        return provinceAreaDomain;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getPy() {
        return py;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public SchoolTypeDomainBean getSchoolTypeDomain() {
        return schoolTypeDomain;
    }

    public String getSchoolTypeId() {
        return schoolTypeId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserDefine() {
        return userDefine;
    }

    /**
     * Stores the given reference as it is. Null clears it, and later changes to the passed object
     * show through this bean.
     */
    public void setCityAreaDomain(CityAreaDomainBean cityAreaDomain) {
        this.cityAreaDomain = cityAreaDomain;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyAreaDomain(CountyAreaDomainBean countyAreaDomain) {
        this.countyAreaDomain = countyAreaDomain;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setProvinceAreaDomain(ProvinceAreaDomainBean provinceAreaDomain) {
        this.provinceAreaDomain = provinceAreaDomain;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSchoolTypeDomain(SchoolTypeDomainBean schoolTypeDomain) {
        this.schoolTypeDomain = schoolTypeDomain;
    }

    public void setSchoolTypeId(String schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserDefine(String userDefine) {
        this.userDefine = userDefine;
    }

    /**
     * Static nested class, so Gson can build it without an outer SchoolBean. The same field layout
     * is repeated in CountyAreaDomainBean and ProvinceAreaDomainBean, with no shared code.
     */
    public static class CityAreaDomainBean {
        /**
         * createTime and updateTime are long, so JSON numbers past int range fit; absent keys
         * leave 0.
         */
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("customField")
        public String customField;
        @SerializedName("first")
        public String first;
        /**
         * hasschool and ismunicipality are ints, not booleans, so the JSON must send numbers here;
         * true or false would fail the parse.
         */
        @SerializedName("hasschool")
        public int hasschool;
        @SerializedName("id")
        public String id;
        @SerializedName("ismunicipality")
        public int ismunicipality;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        /**
         * parentId and parentIds are both plain Strings. A JSON array sent under "parentIds" would
         * not parse into it, and no splitting of the string happens in this class.
         */
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("parentIds")
        public String parentIds;
        /**
         * Raw int taken from the JSON; this class gives no meaning to particular values.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("updateTime")
        public long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public String getCustomField() {
            return customField;
        }

        public String getFirst() {
            return first;
        }

        /**
         * Returns the raw int as parsed, with 0 also covering an absent key.
         */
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

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        /**
         * Takes any int; no range is enforced.
         */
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Field-for-field repeat of CityAreaDomainBean's layout, declared as its own type so Gson
     * binds the "countyAreaDomain" object to it. A change to one class does not carry over to the
     * other.
     */
    public static class CountyAreaDomainBean {
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("customField")
        public String customField;
        @SerializedName("first")
        public String first;
        /**
         * Same int typing as the city class: numeric JSON only, and 0 when absent.
         */
        @SerializedName("hasschool")
        public int hasschool;
        @SerializedName("id")
        public String id;
        @SerializedName("ismunicipality")
        public int ismunicipality;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("parentIds")
        public String parentIds;
        @SerializedName("type")
        public int type;
        @SerializedName("updateTime")
        public long updateTime;

        public long getCreateTime() {
            return createTime;
        }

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

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Third copy of the area layout, bound to "provinceAreaDomain". Its id is not checked against
     * SchoolBean.provinceId.
     */
    public static class ProvinceAreaDomainBean {
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("customField")
        public String customField;
        @SerializedName("first")
        public String first;
        @SerializedName("hasschool")
        public int hasschool;
        @SerializedName("id")
        public String id;
        @SerializedName("ismunicipality")
        public int ismunicipality;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        /**
         * As in the other area classes, parentIds is one String, not a list.
         */
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("parentIds")
        public String parentIds;
        @SerializedName("type")
        public int type;
        @SerializedName("updateTime")
        public long updateTime;

        public long getCreateTime() {
            return createTime;
        }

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

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Smaller four-field shape filled from "schoolTypeDomain". Its id is not cross-checked against
     * SchoolBean.schoolTypeId.
     */
    public static class SchoolTypeDomainBean {
        @SerializedName("customField")
        public String customField;
        @SerializedName("id")
        public String id;
        /**
         * 0 when the key is missing.
         */
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;

        public String getCustomField() {
            return customField;
        }

        public String getId() {
            return id;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public String getName() {
            return name;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
