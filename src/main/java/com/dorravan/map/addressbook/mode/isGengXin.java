package com.dorravan.map.addressbook.mode;

/**
 * A phone number that api/user/checkFriendMobile found new (not yet among the user's friends).
 */
public class isGengXin {
    /**
     * One entry per new number. An empty list means no new contacts.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
