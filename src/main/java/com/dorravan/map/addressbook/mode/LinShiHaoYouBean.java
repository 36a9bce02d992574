package com.dorravan.map.addressbook.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of temporary friends (api/user/tempFriends): contacts synced from the phone whose cards
 * are not finished yet (no relation tags).
 */
public class LinShiHaoYouBean {
    /**
     * Starts empty, so a page with no temporary friends loops as zero items instead of null.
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
     * A temporary friend: its id (the friend's user_id), name, mobile and bound user (0 when none).
     */
    public static class ListBean {
        private int user_id;
        private String realname;
        private String mobile;
        /**
         * An int, so a missing value also reads 0. Test against 0, never null.
         */
        private int bind_id;

        public int getUser_id() {
            return user_id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getBind_id() {
            return bind_id;
        }
    }
}
