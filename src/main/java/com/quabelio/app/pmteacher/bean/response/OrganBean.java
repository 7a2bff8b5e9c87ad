/*
 * Maps one record from JSON through Gson. The outer class holds int flags, status values and ids
 * for a user, teacher, assistant and organ, and it nests one OrganDomainBean object read from the
 * organDomain key. The outer class also has an unannotated isChecked flag. Every field is public
 * and each getter and setter reads or writes it directly, so the two access routes always see the
 * same value.
 */
package com.quabelio.app.pmteacher.bean.response;

import com.google.gson.annotations.SerializedName;

public class OrganBean {
    @SerializedName("assistantId")
    public String assistantId;
    @SerializedName("commissionStatus")
    public int commissionStatus;
    /**
     * The fields isAssistant, isTeacher and isManage are ints, not booleans, so they hold whatever
     * integer the response sends, and a missing key reads as 0.
     */
    @SerializedName("isAssistant")
    public int isAssistant;
    @SerializedName("isTeacher")
    public int isTeacher;
    /**
     * A single nested object, not a list. When the organDomain key is missing or null the field is
     * null, so chained calls such as getOrganDomain().getName() need a null check first.
     */
    @SerializedName("organDomain")
    public OrganDomainBean organDomain;
    /**
     * The organId here and the id inside organDomain are separate fields; nothing in this class
     * checks that they match.
     */
    @SerializedName("organId")
    public String organId;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public int status;
    /**
     * Times are long, so values beyond the int range fit; a missing key leaves 0.
     */
    @SerializedName("createTime")
    public long createTime;
    @SerializedName("teacherId")
    public String teacherId;
    /**
     * Declared int here, while AreaBean declares a key of the same name as a String.
     */
    @SerializedName("first")
    public int first;
    @SerializedName("isManage")
    public int isManage;
    @SerializedName("userId")
    public String userId;
    @SerializedName("limitStart")
    public int limitStart;
    @SerializedName("updateTime")
    public long updateTime;
    @SerializedName("customField")
    public String customField;
    /**
     * Unannotated, so Gson uses the key isChecked; it starts false unless that key is present.
     */
    public boolean isChecked;

    /**
     * Getters return the stored value with no copying or defaulting. getOrganDomain returns the
     * nested object itself, so changes made through it show in this record.
     */
    public String getAssistantId() {
        return assistantId;
    }

    public int getCommissionStatus() {
        return commissionStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCustomField() {
        return customField;
    }

    public int getFirst() {
        return first;
    }

    public String getId() {
        return id;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    public int getIsManage() {
        return isManage;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public int getLimitStart() {
        return limitStart;
    }

    public OrganDomainBean getOrganDomain() {
        return organDomain;
    }

    public String getOrganId() {
        return organId;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAssistantId(String assistantId) {
        this.assistantId = assistantId;
    }

    /**
     * The parameter name differs from the field, so the unqualified assignment writes isChecked.
     * Renaming the parameter to isChecked would shadow the field and make the setter do nothing.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCommissionStatus(int commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public void setLimitStart(int limitStart) {
        this.limitStart = limitStart;
    }

    /**
     * Stores the given reference, so the nested object stays shared with whoever passed it in.
     */
    public void setOrganDomain(OrganDomainBean organDomain) {
        this.organDomain = organDomain;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A static nested class, so an instance holds no link back to the OrganBean that contains it,
     * and Gson can build it on its own.
     */
    public static class OrganDomainBean {
        @SerializedName("adMobile")
        public String adMobile;
        @SerializedName("organLogo")
        public String organLogo;
        /**
         * The commission values are ints stored as sent; the class does no scaling or range check,
         * and missing keys read as 0.
         */
        @SerializedName("userVipCommission")
        public int userVipCommission;
        @SerializedName("customField")
        public String customField;
        @SerializedName("type")
        public int type;
        @SerializedName("downwardFlow")
        public int downwardFlow;
        /**
         * The updateTime, createTime and liveDuration fields are long, while vipDate is an int, so
         * a JSON number too large for int in that key makes Gson fail rather than store it.
         */
        @SerializedName("updateTime")
        public long updateTime;
        @SerializedName("vipDate")
        public int vipDate;
        @SerializedName("userCourseCommission")
        public int userCourseCommission;
        @SerializedName("limitStart")
        public int limitStart;
        @SerializedName("name")
        public String name;
        @SerializedName("auditReason")
        public String auditReason;
        @SerializedName("liveDuration")
        public long liveDuration;
        @SerializedName("userQuestionBankCommission")
        public int userQuestionBankCommission;
        @SerializedName("industryId")
        public String industryId;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("organLabel")
        public String organLabel;
        /**
         * The auditStatus field is an int and auditReason a separate String; the class does not
         * tie a reason to any status value.
         */
        @SerializedName("auditStatus")
        public int auditStatus;
        @SerializedName("smsSignature")
        public String smsSignature;
        /**
         * Held as a plain String; no AreaBean is resolved from it here.
         */
        @SerializedName("areaId")
        public String areaId;
        @SerializedName("administratorName")
        public String administratorName;
        @SerializedName("id")
        public String id;
        @SerializedName("auditorId")
        public String auditorId;

        /**
         * Like the outer getters, each returns the stored field unchanged.
         */
        public String getAdMobile() {
            return adMobile;
        }

        public String getAdministratorName() {
            return administratorName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditorId() {
            return auditorId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCustomField() {
            return customField;
        }

        public int getDownwardFlow() {
            return downwardFlow;
        }

        public String getId() {
            return id;
        }

        public String getIndustryId() {
            return industryId;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public long getLiveDuration() {
            return liveDuration;
        }

        public String getName() {
            return name;
        }

        public String getOrganLabel() {
            return organLabel;
        }

        public String getOrganLogo() {
            return organLogo;
        }

        public String getSmsSignature() {
            return smsSignature;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserCourseCommission() {
            return userCourseCommission;
        }

        public int getUserQuestionBankCommission() {
            return userQuestionBankCommission;
        }

        public int getUserVipCommission() {
            return userVipCommission;
        }

        public int getVipDate() {
            return vipDate;
        }

        /**
         * Setters assign without checks, so null strings and any int or long value are accepted.
         */
        public void setAdMobile(String adMobile) {
            this.adMobile = adMobile;
        }

        public void setAdministratorName(String administratorName) {
            this.administratorName = administratorName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditorId(String auditorId) {
            this.auditorId = auditorId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCustomField(String customField) {
            this.customField = customField;
        }

        public void setDownwardFlow(int downwardFlow) {
            this.downwardFlow = downwardFlow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public void setLiveDuration(long liveDuration) {
            this.liveDuration = liveDuration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganLabel(String organLabel) {
            this.organLabel = organLabel;
        }

        public void setOrganLogo(String organLogo) {
            this.organLogo = organLogo;
        }

        public void setSmsSignature(String smsSignature) {
            this.smsSignature = smsSignature;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCourseCommission(int userCourseCommission) {
            this.userCourseCommission = userCourseCommission;
        }

        public void setUserQuestionBankCommission(int userQuestionBankCommission) {
            this.userQuestionBankCommission = userQuestionBankCommission;
        }

        public void setUserVipCommission(int userVipCommission) {
            this.userVipCommission = userVipCommission;
        }

        /**
         * Gson skips response keys that have no matching field, so a new key from the server is
         * dropped until a field for it is declared here.
         */
        public void setVipDate(int vipDate) {
            this.vipDate = vipDate;
        }
    }
}
