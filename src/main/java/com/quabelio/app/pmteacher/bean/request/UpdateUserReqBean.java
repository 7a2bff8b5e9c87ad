/*
 * Carries the fields of a user update request, each as a public field with a matching getter and
 * setter that read and write it directly with no checks.
 */
package com.quabelio.app.pmteacher.bean.request;

public class UpdateUserReqBean {
    public String areaId;
    public String gradeId;
    public String schoolId;
    public String name;
    /**
     * These are boxed as Long and Integer rather than long and int, so the birthday time and sex
     * can be left null when they are not set. A caller that unboxes either getter's result into a
     * primitive gets a NullPointerException on null.
     */
    public Long birthdayTime;
    public String subjectId;
    public String headPortraitUrl;
    public Integer sex;
    /**
     * Kept apart from schoolId, and the class does not tie the two together, so a caller may set
     * either, both or neither.
     */
    public String customSchoolName;

    public String getAreaId() {
        return areaId;
    }

    public Long getBirthdayTime() {
        return birthdayTime;
    }

    public String getCustomSchoolName() {
        return customSchoolName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getName() {
        return name;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBirthdayTime(Long birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public void setCustomSchoolName(String customSchoolName) {
        this.customSchoolName = customSchoolName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
