package com.jalnonix.tong.app;

import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Base application: keeps the process-wide instance, a shared Gson and a toast helper.
 */
public class Application extends android.app.Application {
    /**
     * Null until onCreate runs.
     */
    private static Application instance;
    /**
     * One Gson is shared by every caller of getGson.
     */
    private final Gson gson = new Gson();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Short toast, shown in the application's context.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
