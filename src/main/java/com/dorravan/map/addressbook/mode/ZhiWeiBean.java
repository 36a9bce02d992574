package com.dorravan.map.addressbook.mode;

/**
 * One entry of a dictionary (api/index/searchInfo: companies, schools, industries, political
 * status, relation tags and details, majors, education levels); select marks the chosen tab on
 * screens that show them as tabs.
 */
public class ZhiWeiBean {
    private int id;
    private String name;
    private String desc;
    /**
     * select starts false after parsing and is set only by screens that show tabs. The setters let
     * an entry be built by hand.
     */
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

    public String getDesc() {
        return desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
