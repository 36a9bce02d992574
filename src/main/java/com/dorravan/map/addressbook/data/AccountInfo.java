package com.dorravan.map.addressbook.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnonix.tong.app.Application;
import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.NetworkTianqi;

/**
 * The login token and the first-launch flag, kept across restarts.
 */
public class AccountInfo {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SHOUYE = "shouye";

    /**
     * Opened on each call. Every key lives in the app's private "account" file.
     */
    private static SharedPreferences sp() {
        return Application.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Gives "" when no token was ever saved.
        return sp().getString(KEY_TOKEN, "");
    }

    /**
     * Saves the token and gives it to both network clients, so later calls carry it.
     */
    public static void saveUserInfo(String token) {
        // apply() writes to disk in the background. getToken() still sees the new value at once,
        // as it reads the same in-memory preferences.
        sp().edit().putString(KEY_TOKEN, token).apply();
        Network.setToken(token);
        NetworkTianqi.setToken(token);
    }

    public static String getShouye() {
        // Gives "" until setShouye is first called.
        return sp().getString(KEY_SHOUYE, "");
    }

    public static void setShouye(String shouye) {
        sp().edit().putString(KEY_SHOUYE, shouye).apply();
    }
}
