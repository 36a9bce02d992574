/*
 * Plain holders for one friend-list reply: an outer page object with its friend cards and two page
 * counters, and a nested card type per friend that carries its own relation tags as
 * HaoYouBean.RelationBean. Fields are private, with getters only and no constructor, so nothing in
 * these classes writes them; their values come from whatever fills the fields directly.
 */
package com.dorravan.map.addressbook.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the friend list (api/user/myFriends): the friends and the number of pages.
 */
public class HaoYouListBean {
    /**
     * Starts as an empty list, so a page whose list is never filled reads as no friends instead of
     * null.
     */
    private List<ListBean> list = new ArrayList<>();
    private int totalPage;
    private int pagecount;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPagecount() {
        return pagecount;
    }

    /**
     * A friend's card in the list; is_finish is 1 once its relation tags are set.
     */
    public static class ListBean {
        private int user_id;
        private String realname;
        private String mobile;
        private String head_pic;
        private String company_name;
        private String position_name;
        private int is_finish;
        private List<HaoYouBean.RelationBean> relationlist = new ArrayList<>();

        public int getUser_id() {
            return user_id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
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

        public int getIs_finish() {
            return is_finish;
        }

        public List<HaoYouBean.RelationBean> getRelationlist() {
            return relationlist;
        }
    }
}
