package com.dorravan.map.addressbook.mode;

import java.util.List;

/**
 * The industries and positions (api/index/getIndustryAndPosition), read whole from the answer;
 * select marks the chosen entry on the search screens.
 */
public class HangYeBean {
    /**
     * Null when the answer has no result key. The lists inside are null when their keys are
     * absent.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<IndustryBean> industry;
        private List<PositionBean> position;

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public static class IndustryBean {
            private int id;
            private String name;
            private String desc;
            /**
             * False after parsing unless the answer sets it. The search screens change it through
             * setSelect.
             */
            private boolean select;

            /**
             * Unlike the other beans, these have setters, so a screen can build or change entries.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Setting one entry does not clear the others. For a single choice, the caller must
             * clear them.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Like IndustryBean, but without desc.
         */
        public static class PositionBean {
            private int id;
            private String name;
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
