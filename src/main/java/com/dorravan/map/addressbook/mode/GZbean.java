package com.dorravan.map.addressbook.mode;

/**
 * One work entry of the signed-in user's list (api/user/informationList, type 0).
 */
public class GZbean {
    /**
     * The field names keep the answer's snake_case keys. There are no setters, so values come only
     * from parsing.
     */
    private int id;
    private String position_name;
    private String industry_name;
    private String company_name;
    /**
     * The times stay as the server's strings and are not parsed as dates.
     */
    private String start_time;
    private String end_time;
    private String desc;

    public int getId() {
        return id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getCompany_name() {
        return company_name;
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
