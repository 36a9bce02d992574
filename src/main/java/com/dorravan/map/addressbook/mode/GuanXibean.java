package com.dorravan.map.addressbook.mode;

import java.util.List;

/**
 * The relation chains to one person (api/index/getSearchData), read whole from the answer: each
 * chain ("方案") has its route, its number of people, the found person's picture and the people
 * in order.
 */
public class GuanXibean {
    /**
     * Null when the answer has no result key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String route;
        /**
         * Taken as sent by the server, not counted from rounts.
         */
        private int user_sum;
        private String head_pic;
        /**
         * Keeps the answer's spelling "rounts". Renaming the field would leave the list null.
         */
        private List<RountsBean> rounts;

        public String getRoute() {
            return route;
        }

        public int getUser_sum() {
            return user_sum;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public List<RountsBean> getRounts() {
            return rounts;
        }

        /**
         * One person of the chain; relation is the tag of the link from the person before.
         */
        public static class RountsBean {
            private String realname;
            private String relation;

            public String getRealname() {
                return realname;
            }

            public String getRelation() {
                return relation;
            }
        }
    }
}
