/*
 * One holder serves both kinds of entry: the position and industry names fit work, the education
 * and major names fit schooling, and company_name, times and description are shared; all fields
 * are read through getters only.
 */
package com.dorravan.map.addressbook.mode;

/**
 * One work or education entry as api/user/getInformation gives it; end_time "0" means ongoing.
 */
public class JingliBean {
    private String position_name;
    private String industry_name;
    private String company_name;
    private String education_name;
    private String major_name;
    private String start_time;
    /**
     * Kept as text, not a number, so the ongoing case is matched by comparing with "0" as a
     * string.
     */
    private String end_time;
    private String desc;

    public String getPosition_name() {
        return position_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getEducation_name() {
        return education_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDesc() {
        return desc;
    }
}
