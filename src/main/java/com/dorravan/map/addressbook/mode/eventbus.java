package com.dorravan.map.addressbook.mode;

/**
 * Event payload with up to three strings; every field starts as "", so a getter returns null only
 * after null is passed in.
 */
public class eventbus {
    String msg = "";
    String msg1 = "";
    String biaoshi = "";

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    /**
     * Leaves biaoshi and msg1 at "".
     */
    public eventbus(String msg) {
        this.msg = msg;
    }

    /**
     * Note that biaoshi comes first and msg second, the reverse of the field order; msg1 stays "".
     */
    public eventbus(String biaoshi, String msg) {
        this.msg = msg;
        this.biaoshi = biaoshi;
    }

    /**
     * Argument order is biaoshi, msg, msg1.
     */
    public eventbus(String biaoshi, String msg, String msg1) {
        this.msg = msg;
        this.msg1 = msg1;
        this.biaoshi = biaoshi;
    }

    public String getMsg() {
        return msg;
    }

    public String getBiaoshi() {
        return biaoshi;
    }

    public void setBiaoshi(String biaoshi) {
        this.biaoshi = biaoshi;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
