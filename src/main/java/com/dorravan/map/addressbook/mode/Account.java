package com.dorravan.map.addressbook.mode;

/**
 * The account a QQ or WeChat login signs in to.
 */
public class Account {
    /**
     * There are no setters, so the values come only from the parsed answer.
     */
    private String token;
    private String nickname;
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
