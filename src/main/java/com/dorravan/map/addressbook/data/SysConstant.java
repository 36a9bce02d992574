package com.dorravan.map.addressbook.data;

import android.content.Context;

import com.jalnonix.tong.widget.picker.area.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Server settings and the signed-in user's values shared between screens.
 */
public class SysConstant {
    /**
     * The server's base url, ending with "/". A setting: the system property "addressbook.server",
     * by default the server on this machine.
     */
    public static final String SERVER_URL = System.getProperty("addressbook.server", "http://127.0.0.1:8089/");
    //检查新版本
    public static final String updataAPP = SERVER_URL + "api/index/version";
    public static final String TAG = "addressbook";
    //微信 AppID
    public static final String APP_ID = "wx5f3a1c2e9b7d4a60";
    //QQ AppID
    public static final String QQAPP_ID = "1110483952";

    /**
     * Plain statics hold values only for the life of the process and are shared by every screen.
     */
    public static String sessionId = "";
    public static String telphone = "";
    //真实姓名
    public static String xingming = "";
    public static String Image_url = "";
    public static String GongxianNum = "";
    public static Context mContext;

    /**
     * Never null, because setId_card stores null as "".
     */
    private static String id_card = "";
    private static List<Province.ResultBean> provincelist = new ArrayList<>();

    public static String getUserName() {
        return xingming;
    }

    public static String getId_card() {
        return id_card;
    }

    public static void setId_card(String id_card) {
        SysConstant.id_card = id_card == null ? "" : id_card;
    }

    public static List<Province.ResultBean> getProvincelist() {
        // Returns the stored list itself, not a copy, so changes made through it reach every
        // caller.
        return provincelist;
    }

    public static void setProvincelist(List<Province.ResultBean> list) {
        // Stores the list as given. Null is kept too, and getProvincelist then returns null.
        provincelist = list;
    }
}
