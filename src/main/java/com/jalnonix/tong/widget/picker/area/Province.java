/*
 * Plain data holder for the region list. result holds the provinces, and each province has an id,
 * a name, its cities and a select flag. Each city has its own id, name and select flag.
 */
package com.jalnonix.tong.widget.picker.area;

import java.util.List;

/**
 * 省市列表，api/index/getRegionlst 的返回：result 为省份，每个省份带城市
 */
public class Province {

    /**
     * Has no default value, so it stays null until something sets the field; check it before
     * iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;
        /**
         * Also not initialised, so it may be null for a province that has no cities.
         */
        private List<CityBean> city;
        //本地选中状态，服务端不返回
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

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class CityBean {
            private int city_id;
            private String city_name;
            /**
             * Selection flag for each city, kept apart from the province's own select flag.
             */
            private boolean select;

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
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
