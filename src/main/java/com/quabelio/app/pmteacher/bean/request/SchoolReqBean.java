/*
 * Holds the four string values a school request carries: a province, county and city id plus a
 * full name. Each can be read or written as a public field or through its getter and setter pair.
 */
package com.quabelio.app.pmteacher.bean.request;

public class SchoolReqBean {
    public String provinceId;
    public String countyId;
    public String cityId;
    public String fullName;

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Setters store the value as given with no check, so null or empty strings pass through
     * unchanged.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
