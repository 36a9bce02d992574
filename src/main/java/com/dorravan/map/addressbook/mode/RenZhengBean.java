package com.dorravan.map.addressbook.mode;

/**
 * One feedback type (api/index/feedType); select marks the chosen one.
 */
public class RenZhengBean {
    private int id;
    private String name;
    /**
     * Client-side state. It starts false after parsing, and only setSelect changes it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
