package com.dorravan.map.addressbook.mode;

/**
 * Event payload with up to three strings; every field starts as "", so a getter returns null only
 * after null is passed in.
 */
public class eventbus {
    String msg = "";
    String id = "";
    String biaoshi = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves biaoshi and id at "".
     */
    public eventbus(String msg) {
        this.msg = msg;
    }

    /**
     * Note that biaoshi comes first and msg second, the reverse of the field order; id stays "".
     */
    public eventbus(String biaoshi, String msg) {
        this.msg = msg;
        this.biaoshi = biaoshi;
    }

    /**
     * Argument order is biaoshi, msg, id.
     */
    public eventbus(String biaoshi, String msg, String id) {
        this.msg = msg;
        this.id = id;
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
