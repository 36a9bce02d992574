/*
 * Base callback for file downloads. Subclasses supply onFinish and onFailure(String) and may
 * override onProgress and onCancel. The class turns connectivity checks, server errors, throwables
 * and string resources into a single message passed to onFailure(String). A volatile cancel flag
 * lets another thread stop a download, because the writer loop checks it before each read.
 */
package com.jalnonix.tong.net;

import android.content.Context;

import androidx.annotation.StringRes;

import com.jalnonix.tong.R;
import com.jalnonix.tong.util.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

abstract public class ResultDownloadHandler {
/**
 * Set from one thread and read on the download thread, so it is volatile.
 */
private volatile boolean cancelUpdate = false;
private Context context;

public ResultDownloadHandler(Context context) {
    this.context = context;
}

public abstract void onFinish();

public abstract void onFailure(String error);

public boolean isCancelUpdate() {
    return cancelUpdate;
}

public void setCancelUpdate(boolean cancelUpdate) {
    this.cancelUpdate = cancelUpdate;
}

public void onCancel() {
}

public void onProgress(int progress, int size) {
}

public boolean isNetDisconnected() {
    return NetworkUtil.isNetDisconnected(context);
}

/**
 * Checks the context passed in instead of the one stored at construction.
 */
public boolean isNetDisconnected(Context context) {
    return NetworkUtil.isNetDisconnected(context);
}

public void onServerError() {
    onFailure("网络异常，请稍后重试");
}

/**
 * Timeouts and refused connections become a server-error message when a network is present and a
 * no-access message otherwise. Other exceptions pass on their localized message, which may be
 * null. Non-Exception throwables give an empty string.
 */
public void onFailure(Throwable t) {
    String error = "";

    if (t instanceof SocketTimeoutException || t instanceof ConnectException) {
        if (NetworkUtil.isNetworkConnected(context)) {
            error = context.getString(R.string.tips_server_connection_error);
        } else {
            error = context.getString(R.string.tips_network_is_not_accessible);
        }
    } else if (t instanceof Exception) {
        error = t.getLocalizedMessage();
    }

    onFailure(error);

}

public void onFailure(@StringRes int res) {
    onFailure(context.getString(res));
}
}
