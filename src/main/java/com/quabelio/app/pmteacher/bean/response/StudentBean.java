/*
 * Maps one JSON object from a response onto public fields through Gson, with a tree of nested
 * beans: StudentDomainBean, which itself nests PmuserDomainBean and OrganDomainBean, and
 * CtchClassDomainBean beside it. Gson binds each JSON key to the field named in its
 * @SerializedName annotation and builds each nested bean from the matching sub-object. Keys with
 * no matching field are skipped, and absent keys leave fields at Java defaults: 0, 0L, 0.0, false
 * or null. Every class exposes its data twice, as public fields and as plain getters and setters.
 * None of the classes validates, converts or relates any value.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one; any field initializer added
 * later would therefore run first and act as the default for a key the response leaves out.
 */
public class StudentBean {

    public boolean checked;
    /**
     * Timestamps here and in the nested beans are long, so a JSON number past the int range still
     * parses; a fractional or non-numeric value makes Gson throw JsonSyntaxException instead.
     */
    @SerializedName("createTime")
    public long createTime;
    /**
     * Filled from this object's own "courseId" key, separately from ctchClassDomain.courseId;
     * nothing in this file keeps the two equal.
     */
    @SerializedName("courseId")
    public String courseId;
    /**
     * The key customField recurs in every class of this file, and each copy is filled only from
     * its own JSON object.
     */
    @SerializedName("customField")
    public String customField;
    @SerializedName("teacherId")
    public String teacherId;
    /**
     * This flag, isPay, isScan and isTop are int rather than boolean, so Gson needs a JSON number
     * here; a JSON true or false fails the whole parse.
     */
    @SerializedName("isStudent")
    public int isStudent;
    @SerializedName("studentId")
    public String studentId;
    @SerializedName("updateTime")
    public long updateTime;
    /**
     * An absent "isPay" and an explicit 0 both leave this field at 0, so the two cases cannot be
     * told apart after parsing.
     */
    @SerializedName("isPay")
    public int isPay;
    @SerializedName("orderId")
    public String orderId;
    /**
     * Null when the response omits "studentDomain" or sends null for it, so code that reaches into
     * it must check first.
     */
    @SerializedName("studentDomain")
    public StudentDomainBean studentDomain;
    @SerializedName("ctchClassId")
    public String ctchClassId;
    /**
     * Null under the same conditions as studentDomain; its fields come only from the
     * "ctchClassDomain" sub-object.
     */
    @SerializedName("ctchClassDomain")
    public CtchClassDomainBean ctchClassDomain;
    /**
     * limitStart appears at every level of this file, each as an int that reads 0 when its key is
     * absent.
     */
    @SerializedName("limitStart")
    public int limitStart;
    /**
     * Held as long here, while CtchClassDomainBean.expirationDate is an int, so the two differ in
     * type and range.
     */
    @SerializedName("expirationTime")
    public long expirationTime;
    /**
     * An int count filled straight from JSON; nothing here compares it with any list size.
     */
    @SerializedName("studentNum")
    public int studentNum;
    @SerializedName("weekly")
    public int weekly;
    @SerializedName("isScan")
    public int isScan;
    @SerializedName("userId")
    public String userId;
    @SerializedName("isTop")
    public int isTop;
    @SerializedName("email")
    public String email;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("courseTeacherId")
    public String courseTeacherId;
    /**
     * Distinct from studentId and userId: Gson fills each from its own key and no code here
     * relates them.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("organId")
    public String organId;

    /**
     * Reads the same field that the public checked exposes, so a direct field write and setChecked
     * have the same effect.
     */
    public boolean isChecked() {
        return checked;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCustomField() {
        return customField;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public int getIsStudent() {
        return isStudent;
    }

    public String getStudentId() {
        return studentId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the held instance itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public StudentDomainBean getStudentDomain() {
        return studentDomain;
    }

    public String getCtchClassId() {
        return ctchClassId;
    }

    /**
     * Like getStudentDomain, hands back the held nested instance or null.
     */
    public CtchClassDomainBean getCtchClassDomain() {
        return ctchClassDomain;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public int getWeekly() {
        return weekly;
    }

    public int getIsScan() {
        return isScan;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getEmail() {
        return email;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getCourseTeacherId() {
        return courseTeacherId;
    }

    public String getId() {
        return id;
    }

    public String getOrganId() {
        return organId;
    }

    /**
     * Gson sets fields reflectively and never calls setters, so logic placed in any setter of this
     * file would not run during parsing.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setIsStudent(int isStudent) {
        this.isStudent = isStudent;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Accepts null, after which getStudentDomain returns null.
     */
    public void setStudentDomain(StudentDomainBean studentDomain) {
        this.studentDomain = studentDomain;
    }

    public void setCtchClassId(String ctchClassId) {
        this.ctchClassId = ctchClassId;
    }

    /**
     * Accepts null, after which getCtchClassDomain returns null.
     */
    public void setCtchClassDomain(CtchClassDomainBean ctchClassDomain) {
        this.ctchClassDomain = ctchClassDomain;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public void setWeekly(int weekly) {
        this.weekly = weekly;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setCourseTeacherId(String courseTeacherId) {
        this.courseTeacherId = courseTeacherId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    /**
     * Static, so it holds no reference to an enclosing StudentBean and can be created on its own;
     * Gson fills it from the "studentDomain" sub-object.
     */
    public static class StudentDomainBean {

        /**
         * An int that reads 0 when the key is absent; no code here derives it from other fields.
         */
        @SerializedName("openVipNumber")
        public int openVipNumber;
        @SerializedName("first")
        public int first;
        @SerializedName("isVip")
        public int isVip;
        @SerializedName("customField")
        public String customField;
        @SerializedName("isAgent")
        public int isAgent;
        /**
         * Two levels below StudentBean, so reaching it needs a null check on studentDomain and
         * then on this field.
         */
        @SerializedName("pmuserDomain")
        public PmuserDomainBean pmuserDomain;
        @SerializedName("isStudent")
        public int isStudent;
        @SerializedName("autoRenew")
        public int autoRenew;
        /**
         * Filled independently of organDomain.id and of StudentBean.organId; whether they match
         * depends only on the response.
         */
        @SerializedName("organId")
        public String organId;
        /**
         * Null when "organDomain" is missing or null in the response.
         */
        @SerializedName("organDomain")
        public OrganDomainBean organDomain;
        @SerializedName("pmuserId")
        public String pmuserId;
        /**
         * Reads 0 when "status" is absent, the same as an explicit 0.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("isManage")
        public int isManage;
        @SerializedName("id")
        public String id;
        /**
         * long, so a value past the int range parses; fractional numbers fail the parse.
         */
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("updateTime")
        public long updateTime;

        public int getOpenVipNumber() {
            return openVipNumber;
        }

        public int getFirst() {
            return first;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getCustomField() {
            return customField;
        }

        public int getIsAgent() {
            return isAgent;
        }

        /**
         * Returns the held instance, so edits through it change this bean's data.
         */
        public PmuserDomainBean getPmuserDomain() {
            return pmuserDomain;
        }

        public int getIsStudent() {
            return isStudent;
        }

        public int getAutoRenew() {
            return autoRenew;
        }

        public String getOrganId() {
            return organId;
        }

        /**
         * Returns the held OrganDomainBean or null, with no copying.
         */
        public OrganDomainBean getOrganDomain() {
            return organDomain;
        }

        public String getPmuserId() {
            return pmuserId;
        }

        public int getStatus() {
            return status;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public int getIsManage() {
            return isManage;
        }

        public String getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setOpenVipNumber(int openVipNumber) {
            this.openVipNumber = openVipNumber;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public void setIsAgent(int isAgent) {
            this.isAgent = isAgent;
        }

        public void setPmuserDomain(PmuserDomainBean pmuserDomain) {
            this.pmuserDomain = pmuserDomain;
        }

        public void setIsStudent(int isStudent) {
            this.isStudent = isStudent;
        }

        public void setAutoRenew(int autoRenew) {
            this.autoRenew = autoRenew;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setOrganDomain(OrganDomainBean organDomain) {
            this.organDomain = organDomain;
        }

        public void setPmuserId(String pmuserId) {
            this.pmuserId = pmuserId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public void setIsManage(int isManage) {
            this.isManage = isManage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Static nested bean filled from the "pmuserDomain" object inside "studentDomain"; absent
         * keys leave 0 or null like its sibling classes.
         */
        public static class PmuserDomainBean {

            /**
             * oneLevelTotal, twoLevelTotal and threeLevelTotal are three separate ints; no code
             * here sums or checks them against each other.
             */
            @SerializedName("oneLevelTotal")
            public int oneLevelTotal;
            @SerializedName("sex")
            public int sex;
            /**
             * An int code read as given; a non-integer JSON value makes Gson fail the parse.
             */
            @SerializedName("loginMethod")
            public int loginMethod;
            @SerializedName("customSchoolName")
            public String customSchoolName;
            @SerializedName("id")
            public String id;
            @SerializedName("status")
            public int status;
            /**
             * Kept as a String, so a leading plus sign survives; Gson also accepts a JSON number
             * here and stores its text.
             */
            @SerializedName("mobile")
            public String mobile;
            /**
             * Stored as raw text; nothing here parses or checks its format.
             */
            @SerializedName("loginIp")
            public String loginIp;
            @SerializedName("twoLevelTotal")
            public int twoLevelTotal;
            @SerializedName("customField")
            public String customField;
            @SerializedName("limitStart")
            public int limitStart;
            @SerializedName("threeLevelTotal")
            public int threeLevelTotal;
            @SerializedName("username")
            public String username;
            @SerializedName("name")
            public String name;
            @SerializedName("isAddManager")
            public int isAddManager;
            /**
             * An int read as given, 0 when absent.
             */
            @SerializedName("count")
            public int count;
            @SerializedName("createTime")
            public long createTime;
            @SerializedName("updateTime")
            public long updateTime;
            /**
             * long, like the other time fields; 0 when the key is absent.
             */
            @SerializedName("lastLoginTime")
            public long lastLoginTime;

            public int getOneLevelTotal() {
                return oneLevelTotal;
            }

            public int getSex() {
                return sex;
            }

            public int getLoginMethod() {
                return loginMethod;
            }


            public String getCustomSchoolName() {
                return customSchoolName;
            }

            public String getId() {
                return id;
            }


            public int getStatus() {
                return status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getLoginIp() {
                return loginIp;
            }

            public int getTwoLevelTotal() {
                return twoLevelTotal;
            }

            public String getCustomField() {
                return customField;
            }


            public int getLimitStart() {
                return limitStart;
            }

            public int getThreeLevelTotal() {
                return threeLevelTotal;
            }

            public String getUsername() {
                return username;
            }

            public String getName() {
                return name;
            }

            public int getIsAddManager() {
                return isAddManager;
            }

            public int getCount() {
                return count;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * The accessors here are not in field order; callers use them by name, and Gson
             * ignores accessors entirely.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public long getLastLoginTime() {
                return lastLoginTime;
            }

            /**
             * Plain store with no check against createTime or updateTime.
             */
            public void setLastLoginTime(long lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public void setOneLevelTotal(int oneLevelTotal) {
                this.oneLevelTotal = oneLevelTotal;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setLoginMethod(int loginMethod) {
                this.loginMethod = loginMethod;
            }


            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCustomSchoolName(String customSchoolName) {
                this.customSchoolName = customSchoolName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setLoginIp(String loginIp) {
                this.loginIp = loginIp;
            }

            public void setTwoLevelTotal(int twoLevelTotal) {
                this.twoLevelTotal = twoLevelTotal;
            }

            public void setCustomField(String customField) {
                this.customField = customField;
            }


            public void setLimitStart(int limitStart) {
                this.limitStart = limitStart;
            }

            public void setThreeLevelTotal(int threeLevelTotal) {
                this.threeLevelTotal = threeLevelTotal;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIsAddManager(int isAddManager) {
                this.isAddManager = isAddManager;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Static nested bean filled from the "organDomain" object inside "studentDomain"; its id
         * is independent of StudentDomainBean.organId.
         */
        public static class OrganDomainBean {

            @SerializedName("areaId")
            public String areaId;
            @SerializedName("name")
            public String name;
            @SerializedName("updateTime")
            public long updateTime;
            /**
             * A double, so Gson accepts both integer and fractional JSON numbers here; the value
             * is held as the nearest binary fraction.
             */
            @SerializedName("downwardFlow")
            public double downwardFlow;
            @SerializedName("id")
            public String id;
            @SerializedName("smsSignature")
            public String smsSignature;
            @SerializedName("type")
            public int type;
            @SerializedName("createTime")
            public long createTime;
            @SerializedName("industryId")
            public String industryId;
            @SerializedName("auditReason")
            public String auditReason;
            /**
             * An int, unlike the long time fields, so a JSON value past the int range fails the
             * parse.
             */
            @SerializedName("vipDate")
            public int vipDate;
            /**
             * Reads 0 when absent, the same as an explicit 0.
             */
            @SerializedName("auditStatus")
            public int auditStatus;
            /**
             * long, so large values still parse; 0 when absent.
             */
            @SerializedName("liveDuration")
            public long liveDuration;
            @SerializedName("administratorName")
            public String administratorName;
            @SerializedName("organLogo")
            public String organLogo;
            @SerializedName("customField")
            public String customField;
            @SerializedName("limitStart")
            public int limitStart;
            @SerializedName("auditorId")
            public String auditorId;
            /**
             * Stored as text; a JSON number here is kept as its text.
             */
            @SerializedName("adMobile")
            public String adMobile;

            public String getAreaId() {
                return areaId;
            }

            public String getName() {
                return name;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the stored double unchanged, with no rounding.
             */
            public double getDownwardFlow() {
                return downwardFlow;
            }

            public String getId() {
                return id;
            }

            public String getSmsSignature() {
                return smsSignature;
            }

            public int getType() {
                return type;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getIndustryId() {
                return industryId;
            }

            public String getAuditReason() {
                return auditReason;
            }

            public int getVipDate() {
                return vipDate;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public long getLiveDuration() {
                return liveDuration;
            }

            public String getAdministratorName() {
                return administratorName;
            }

            public String getOrganLogo() {
                return organLogo;
            }

            public String getCustomField() {
                return customField;
            }

            public int getLimitStart() {
                return limitStart;
            }

            public String getAuditorId() {
                return auditorId;
            }

            public String getAdMobile() {
                return adMobile;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Plain store; any double, including NaN, is kept as given.
             */
            public void setDownwardFlow(double downwardFlow) {
                this.downwardFlow = downwardFlow;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSmsSignature(String smsSignature) {
                this.smsSignature = smsSignature;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIndustryId(String industryId) {
                this.industryId = industryId;
            }

            public void setAuditReason(String auditReason) {
                this.auditReason = auditReason;
            }

            public void setVipDate(int vipDate) {
                this.vipDate = vipDate;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setLiveDuration(long liveDuration) {
                this.liveDuration = liveDuration;
            }

            public void setAdministratorName(String administratorName) {
                this.administratorName = administratorName;
            }

            public void setOrganLogo(String organLogo) {
                this.organLogo = organLogo;
            }

            public void setCustomField(String customField) {
                this.customField = customField;
            }

            public void setLimitStart(int limitStart) {
                this.limitStart = limitStart;
            }

            public void setAuditorId(String auditorId) {
                this.auditorId = auditorId;
            }

            public void setAdMobile(String adMobile) {
                this.adMobile = adMobile;
            }
        }
    }

    /**
     * Static nested bean filled from the "ctchClassDomain" sub-object; its courseId, teacherId,
     * organId and courseTeacherId repeat StudentBean keys but are separate fields filled from this
     * sub-object.
     */
    public static class CtchClassDomainBean {

        @SerializedName("id")
        public String id;
        /**
         * An int kept beside the String id; no code here converts one to the other.
         */
        @SerializedName("numId")
        public int numId;
        @SerializedName("name")
        public String name;
        /**
         * startTime and finishTime are separate longs with no check that the finish comes after
         * the start.
         */
        @SerializedName("startTime")
        public long startTime;
        @SerializedName("finishTime")
        public long finishTime;
        /**
         * insidePrice, unitPrice and discounts are doubles, so sums can pick up binary rounding
         * error: 0.1 + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("insidePrice")
        public double insidePrice;
        @SerializedName("number")
        public int number;
        @SerializedName("teachingForm")
        public int teachingForm;
        @SerializedName("courseId")
        public String courseId;
        @SerializedName("briefUrl")
        public String briefUrl;
        @SerializedName("unitPrice")
        public double unitPrice;
        @SerializedName("organId")
        public String organId;
        @SerializedName("isPush")
        public int isPush;
        @SerializedName("teacherId")
        public String teacherId;
        @SerializedName("isRecorded")
        public int isRecorded;
        @SerializedName("status")
        public int status;
        @SerializedName("trySeeCount")
        public int trySeeCount;
        /**
         * Stored as sent; no code in this class derives a price from discounts and unitPrice.
         */
        @SerializedName("discounts")
        public double discounts;
        @SerializedName("updateTime")
        public long updateTime;
        @SerializedName("briefMsg")
        public String briefMsg;
        @SerializedName("category")
        public int category;
        @SerializedName("limitStart")
        public int limitStart;
        /**
         * An int, so a JSON value past the int range or with a fraction fails the parse.
         */
        @SerializedName("expirationDate")
        public int expirationDate;
        @SerializedName("isGeneralize")
        public int isGeneralize;
        @SerializedName("customField")
        public String customField;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("courseTeacherId")
        public String courseTeacherId;
        @SerializedName("type")
        public int type;
        /**
         * An int order value; nothing in this class sorts by it.
         */
        @SerializedName("sort")
        public int sort;
        @SerializedName("remark")
        public String remark;

        public String getId() {
            return id;
        }

        public int getNumId() {
            return numId;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        /**
         * Returns the raw double; any formatting or rounding for display happens outside this
         * class.
         */
        public double getInsidePrice() {
            return insidePrice;
        }

        public int getNumber() {
            return number;
        }

        public int getTeachingForm() {
            return teachingForm;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getBriefUrl() {
            return briefUrl;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getOrganId() {
            return organId;
        }

        public int getIsPush() {
            return isPush;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public int getIsRecorded() {
            return isRecorded;
        }

        public int getStatus() {
            return status;
        }

        public int getTrySeeCount() {
            return trySeeCount;
        }

        public double getDiscounts() {
            return discounts;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getBriefMsg() {
            return briefMsg;
        }

        public int getCategory() {
            return category;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public int getExpirationDate() {
            return expirationDate;
        }

        public int getIsGeneralize() {
            return isGeneralize;
        }

        public String getCustomField() {
            return customField;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCourseTeacherId() {
            return courseTeacherId;
        }

        public int getType() {
            return type;
        }

        public int getSort() {
            return sort;
        }

        public String getRemark() {
            return remark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumId(int numId) {
            this.numId = numId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        /**
         * Plain store with no range check.
         */
        public void setInsidePrice(double insidePrice) {
            this.insidePrice = insidePrice;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTeachingForm(int teachingForm) {
            this.teachingForm = teachingForm;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setBriefUrl(String briefUrl) {
            this.briefUrl = briefUrl;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setOrganId(String organId) {
            this.organId = organId;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setIsRecorded(int isRecorded) {
            this.isRecorded = isRecorded;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTrySeeCount(int trySeeCount) {
            this.trySeeCount = trySeeCount;
        }

        /**
         * Stores the value unchanged; no price here is recomputed from it.
         */
        public void setDiscounts(double discounts) {
            this.discounts = discounts;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setBriefMsg(String briefMsg) {
            this.briefMsg = briefMsg;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public void setExpirationDate(int expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setIsGeneralize(int isGeneralize) {
            this.isGeneralize = isGeneralize;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCourseTeacherId(String courseTeacherId) {
            this.courseTeacherId = courseTeacherId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Plain store, accepting null.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
