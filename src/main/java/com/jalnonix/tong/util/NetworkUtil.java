/*
 * Asks ConnectivityManager for the active network and reports whether it is connected. A missing
 * service or no active network counts as disconnected.
 */
package com.jalnonix.tong.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before a request is sent.
 */
public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * This is the exact inverse, so the same null cases count as disconnected.
     */
    public static boolean isNetDisconnected(Context context) {
        return !isNetworkConnected(context);
    }
}
