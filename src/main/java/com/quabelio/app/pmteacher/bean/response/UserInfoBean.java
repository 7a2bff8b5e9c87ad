/*
 * Holds one user record read from JSON with Gson. Each @SerializedName string is the JSON key that
 * fills the field below it, and the nested GradeDomainBean, SchoolDomainBean and SubjectDomainBean
 * objects are filled the same way from the gradeDomain, schoolDomain and subjectDomain objects.
 * Gson's reflective adapter writes the public fields directly, so no setter runs during parsing
 * and logic added to a setter would not run there. The getters and setters give other code a
 * second route to the same fields. A key missing from the JSON leaves its field at the Java
 * default: null for strings and nested objects, 0 for int and long.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and mutable, and each getter reads exactly what its field holds. A value set
 * through either the field or its setter is therefore seen by both, and nothing in this class
 * copies or validates input.
 */
public class UserInfoBean {

    /**
     * The JSON key string, not the Java name, decides which value lands here. Renaming the field
     * is harmless while the annotation stays, but editing the string stops Gson from filling it.
     */
    @SerializedName("createTime")
    public long createTime;
    /**
     * customField appears at this level and again in each nested bean. Each one is a separate
     * field bound to the key of its own JSON object.
     */
    @SerializedName("customField")
    public String customField;
    @SerializedName("email")
    public String email;
    /**
     * Null when the response has no gradeDomain object or sends it as JSON null, so callers must
     * check before reading its members.
     */
    @SerializedName("gradeDomain")
    public GradeDomainBean gradeDomain;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("headPortraitUrl")
    public String headPortraitUrl;
    /**
     * Ids are strings. Gson's string adapter also accepts a JSON number here and stores its text,
     * so an id sent as 42 reads back as "42".
     */
    @SerializedName("id")
    public String id;
    /**
     * int fields take JSON numbers. A value that cannot be read as an int, such as 1.5 or
     * non-numeric text, makes the whole Gson parse fail instead of leaving this field at 0.
     */
    @SerializedName("isAddManager")
    public int isAddManager;
    /**
     * long holds values such as 3000000000 that exceed int's maximum of 2147483647; the same
     * number sent for an int field would fail to parse.
     */
    @SerializedName("lastLoginTime")
    public long lastLoginTime;
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("loginIp")
    public String loginIp;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    /**
     * The three *LevelTotal counts are plain ints, and this class neither sums nor cross-checks
     * them.
     */
    @SerializedName("oneLevelTotal")
    public int oneLevelTotal;
    @SerializedName("password")
    public String password;
    /**
     * Like gradeDomain, this may be null. schoolId and the id inside this object are separate
     * fields, and this class does not keep them in step.
     */
    @SerializedName("schoolDomain")
    public SchoolDomainBean schoolDomain;
    @SerializedName("schoolId")
    public String schoolId;
    @SerializedName("sex")
    public int sex;
    @SerializedName("status")
    public int status;
    @SerializedName("subjectDomain")
    public SubjectDomainBean subjectDomain;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("threeLevelTotal")
    public int threeLevelTotal;
    @SerializedName("twoLevelTotal")
    public int twoLevelTotal;
    @SerializedName("updateTime")
    public long updateTime;
    /**
     * userType, sex and status are raw ints with no constants or ranges enforced here, so any int
     * from the JSON is kept.
     */
    @SerializedName("userType")
    public int userType;
    @SerializedName("username")
    public String username;

    /**
     * Each getter returns the stored field unchanged, including null or 0 for keys that were
     * absent from the JSON.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCustomField() {
        return customField;
    }

    public String getEmail() {
        return email;
    }

    public GradeDomainBean getGradeDomain() {
        return gradeDomain;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsAddManager() {
        return isAddManager;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOneLevelTotal() {
        return oneLevelTotal;
    }

    public String getPassword() {
        return password;
    }

    public SchoolDomainBean getSchoolDomain() {
        return schoolDomain;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public SubjectDomainBean getSubjectDomain() {
        return subjectDomain;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public int getThreeLevelTotal() {
        return threeLevelTotal;
    }

    public int getTwoLevelTotal() {
        return twoLevelTotal;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters assign without checks, so passing null to a string or object setter simply clears
     * that value.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGradeDomain(GradeDomainBean gradeDomain) {
        this.gradeDomain = gradeDomain;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAddManager(int isAddManager) {
        this.isAddManager = isAddManager;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneLevelTotal(int oneLevelTotal) {
        this.oneLevelTotal = oneLevelTotal;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSchoolDomain(SchoolDomainBean schoolDomain) {
        this.schoolDomain = schoolDomain;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectDomain(SubjectDomainBean subjectDomain) {
        this.subjectDomain = subjectDomain;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setThreeLevelTotal(int threeLevelTotal) {
        this.threeLevelTotal = threeLevelTotal;
    }

    public void setTwoLevelTotal(int twoLevelTotal) {
        this.twoLevelTotal = twoLevelTotal;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested, so Gson can create it with its no-argument constructor without an enclosing
     * UserInfoBean instance. It is filled from the gradeDomain JSON object.
     */
    public static class GradeDomainBean {

        @SerializedName("customField")
        public String customField;
        @SerializedName("id")
        public String id;
        @SerializedName("level")
        public int level;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        /**
         * parentId is stored as given; this class does not resolve it to another GradeDomainBean.
         */
        @SerializedName("parentId")
        public String parentId;
        /**
         * sort and level default to 0 when absent, which cannot be told apart from an explicit 0
         * in the response.
         */
        @SerializedName("sort")
        public int sort;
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

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUseTypes(String useTypes) {
            this.useTypes = useTypes;
        }
    }

    /**
     * Filled from the schoolDomain JSON object. Every member except limitStart and status is a
     * string, so absent keys read back as null.
     */
    public static class SchoolDomainBean {

        /**
         * Location ids are kept as strings exactly as sent, and this class does not link them to
         * each other.
         */
        @SerializedName("cityId")
        public String cityId;
        @SerializedName("countyId")
        public String countyId;
        @SerializedName("customField")
        public String customField;
        @SerializedName("firstPy")
        public String firstPy;
        @SerializedName("id")
        public String id;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("provinceId")
        public String provinceId;
        @SerializedName("py")
        public String py;
        @SerializedName("schoolName")
        public String schoolName;
        @SerializedName("schoolType")
        public String schoolType;
        @SerializedName("schoolTypeId")
        public String schoolTypeId;
        /**
         * This status belongs to the school object and is independent of UserInfoBean.status, even
         * though both read a JSON key named status.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("userDefine")
        public String userDefine;

        public String getCityId() {
            return cityId;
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

        public String getId() {
            return id;
        }

        public int getLimitStart() {
            return limitStart;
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

        public String getSchoolTypeId() {
            return schoolTypeId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserDefine() {
            return userDefine;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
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

        public void setSchoolTypeId(String schoolTypeId) {
            this.schoolTypeId = schoolTypeId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserDefine(String userDefine) {
            this.userDefine = userDefine;
        }
    }

    /**
     * Filled from the subjectDomain JSON object. It has the same customField, id, limitStart,
     * name, sort and useTypes keys as GradeDomainBean but no level or parentId. The two classes
     * share no type, so one cannot be passed where the other is expected.
     */
    public static class SubjectDomainBean {

        @SerializedName("customField")
        public String customField;
        @SerializedName("id")
        public String id;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        @SerializedName("sort")
        public int sort;
        @SerializedName("useTypes")
        public String useTypes;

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
}
