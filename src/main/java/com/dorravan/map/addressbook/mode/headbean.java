package com.dorravan.map.addressbook.mode;

/**
 * The answer to an avatar upload: the stored image's url.
 */
public class headbean {
    /**
     * The server's url for the uploaded avatar, to show in place of the old one.
     */
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }
}
