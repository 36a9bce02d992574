package com.dorravan.map.addressbook.mode;

/**
 * One person along a chain (api/index/searchDetail); relation is the tag of the link from the
 * person before, "" for the first.
 */
public class RenSouSuoBena {
    private String realname;
    private String head_pic;
    /**
     * "" for the first person of a chain, so check for it before showing a link label.
     */
    private String relation;
    private String company_name;
    private String position_name;

    public String getRealname() {
        return realname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getRelation() {
        return relation;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPosition_name() {
        return position_name;
    }
}
