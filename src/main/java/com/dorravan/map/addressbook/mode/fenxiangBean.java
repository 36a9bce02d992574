package com.dorravan.map.addressbook.mode;

/**
 * The invite's share text (api/user/getShareConfig): title, content and the link it opens.
 */
public class fenxiangBean {
    private String title;
    private String content;
    /**
     * The link the shared invite opens. title and content are the text that goes with it.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
