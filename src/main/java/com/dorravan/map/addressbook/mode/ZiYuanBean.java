package com.dorravan.map.addressbook.mode;

/**
 * One found person (api/index/searchWords): first_user is the person (a user id, or "c" and a card
 * id for a friend's card of no registered user); route the shortest chain of people to them from
 * the signed-in user, "" when none.
 */
public class ZiYuanBean {
    /**
     * Text, not int, because a card with no registered user comes as "c" plus its id, e.g. "c12".
     * Check for the prefix before parsing a number.
     */
    private String first_user;
    /**
     * "" when there is no chain, so check for it before opening a chain view.
     */
    private String route;
    private String realname;
    private String head_pic;

    public String getFirst_user() {
        return first_user;
    }

    public String getRoute() {
        return route;
    }

    public String getRealname() {
        return realname;
    }

    public String getHead_pic() {
        return head_pic;
    }
}
