package com.dorravan.map.addressbook.mode;

import java.util.List;

/**
 * The signed-in user's homepage (api/user/index): the profile, the relation tags others gave the
 * user, and the first work and education entries.
 */
public class GeRenZhuYeBean {
    /**
     * The field names keep the answer's keys. There are no setters, so values come only from
     * parsing.
     */
    private String realname;
    private String nickname;
    private String head_pic;
    private String mobile;
    /**
     * 1 man, 2 woman, 0 not set.
     */
    private int sex;
    private String position_name;
    private String company_name;
    private String address;
    private String myself_introduce;
    /**
     * Kept as a string, as sent, not as a number.
     */
    private String contribution;
    /**
     * A list missing from the answer stays null, not empty.
     */
    private List<Relation> relationlist;
    private List<GZbean> job;
    private List<JLbean> education;

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getAddress() {
        return address;
    }

    public String getMyself_introduce() {
        return myself_introduce;
    }

    public String getContribution() {
        return contribution;
    }

    public List<Relation> getRelationlist() {
        return relationlist;
    }

    public List<GZbean> getJob() {
        return job;
    }

    public List<JLbean> getEducation() {
        return education;
    }

    /**
     * One relation tag.
     */
    public static class Relation {
        /**
         * The tag's text as sent.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
