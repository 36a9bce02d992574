/*
 * Read-only holder for one message row: a record id, title, text and time as strings, plus integer
 * codes for category, target, button display and read status; only getters exist, so its fields
 * are filled from outside.
 */
package com.dorravan.map.addressbook.mode;

/**
 * One message of the signed-in user: status 0 is unread; category 2 carries a target id.
 */
public class XinXiListBean {
    private int rec_id;
    private String title;
    private String message;
    private String time;
    private int category;
    private int target_id;
    private int show_btn;
    private int status;

    public int getRec_id() {
        return rec_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getCategory() {
        return category;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getShow_btn() {
        return show_btn;
    }

    public int getStatus() {
        return status;
    }
}
