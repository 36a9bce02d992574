/*
 * Read-only holder for one education entry: a numeric id, names, start and end times kept as text,
 * and a description; it has only getters, so its fields are filled from outside.
 */
package com.dorravan.map.addressbook.mode;

/**
 * One education entry of the signed-in user's list (api/user/informationList, type 1).
 */
public class JLbean {
    private int id;
    private String company_name;
    private String education_name;
    private String start_time;
    private String end_time;
    private String desc;

    public int getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getEducation_name() {
        return education_name;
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
