package com.dorravan.map.addressbook.mode;

/**
 * One saved chain (api/index/collectionList): the person it leads to, the keyword it was found
 * by, and its rating (score 0-5, is_evaluate 1 once rated).
 */
public class ShouCangBean {
    private int id;
    private String route;
    private String key_word;
    private String realname;
    private String head_pic;
    /**
     * Read score only when is_evaluate is 1, because an unrated chain also reads 0.
     */
    private int score;
    private int is_evaluate;

    public int getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public String getKey_word() {
        return key_word;
    }

    public String getRealname() {
        return realname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getScore() {
        return score;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }
}
