/*
 * Read-only holder for the user's profile, all strings apart from the integer sex code: names,
 * contact details, birthday, introduction, identity number, party, and two places, the current
 * province and city and a separate home province and city. Only getters exist, so the fields are
 * filled from outside this class, and code here never changes them.
 */
package com.dorravan.map.addressbook.mode;

/**
 * The signed-in user's own profile.
 */
public class myInfo {
    private String address;
    private String birthday;
    private String city_name;
    private String email;
    private String head_pic;
    private String home_city_name;
    private String home_province_name;
    private String mobile;
    private String myself_introduce;
    private String nickname;
    private String parties;
    /**
     * Kept as its own string beside parties; nothing here ties the two together, so whatever fills
     * them must keep them matching.
     */
    private String parties_name;
    private String province_name;
    private String realname;
    /**
     * 1 man, 2 woman, 0 not set.
     */
    private int sex;
    private String id_card;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getEmail() {
        return email;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getHome_city_name() {
        return home_city_name;
    }

    public String getHome_province_name() {
        return home_province_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMyself_introduce() {
        return myself_introduce;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParties() {
        return parties;
    }

    public String getParties_name() {
        return parties_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getId_card() {
        return id_card;
    }
}
