package com.dorravan.map.addressbook.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend's card (api/user/friendInfo). relation and relation_detail are the tag ids joined by
 * commas; relationlist and reldetaillist the same tags with their names. bind_id is the registered
 * user the friend's mobile belongs to, 0 when none.
 */
public class HaoYouBean {
    /**
     * Ids start at 0 when the answer lacks them. bind_id 0 means no registered user, so test it
     * against 0, never null.
     */
    private int user_id;
    private int bind_id;
    private String realname;
    private String mobile;
    private int sex;
    private String head_pic;
    private String company_name;
    private String position_name;
    private String industry_name;
    private String province_name;
    private String city_name;
    private String address;
    /**
     * Start as "" and empty lists, so a card whose answer leaves these out still reads as having
     * no tags instead of null.
     */
    private String relation = "";
    private String relation_detail = "";
    private List<RelationBean> relationlist = new ArrayList<>();
    private List<RelationBean> reldetaillist = new ArrayList<>();

    public int getUser_id() {
        return user_id;
    }

    public int getBind_id() {
        return bind_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelation_detail() {
        return relation_detail;
    }

    public List<RelationBean> getRelationlist() {
        return relationlist;
    }

    public List<RelationBean> getReldetaillist() {
        return reldetaillist;
    }

    /**
     * A relation tag or relation detail tag.
     */
    public static class RelationBean {
        /**
         * Matches one id in the comma-joined strings: relation "3,7" pairs with relationlist
         * entries of id 3 and 7.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
