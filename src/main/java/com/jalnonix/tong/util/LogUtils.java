/*
 * Forwards error and debug messages to Logcat. String.valueOf turns a null message into the text
 * "null" instead of failing.
 */
package com.jalnonix.tong.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
