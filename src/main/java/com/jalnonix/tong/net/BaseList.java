package com.jalnonix.tong.net;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the items and the number of pages.
 */
public class BaseList<T> {
    /**
     * Starts empty, so getList does not return null when the payload has no list.
     */
    private List<T> list = new ArrayList<>();
    private int totalPage;
    /**
     * A separate field from totalPage; it holds whatever the payload sends under pagecount.
     */
    private int pagecount;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPagecount() {
        return pagecount;
    }
}
