package com.dorravan.map.addressbook.wxapi;

/**
 * Values shared with the login callbacks.
 */
public class GlobalVariable {
    /**
     * The push service's id for this device; no push service is set up, so it is empty.
     */
    public static String getPushId() {
        // Always returns "", never null.
        return "";
    }
}
