/*
 * Base callback for JSON requests: NetworkTianqi calls onBeforeResult, then either onResult with
 * the parsed object or one of the onFailure variants. Every onFailure overload ends in the
 * abstract onFailure(String).
 */
package com.jalnonix.tong.net;

import android.content.Context;

import androidx.annotation.StringRes;

import com.jalnonix.tong.R;
import com.jalnonix.tong.util.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

abstract public class ResultHandler<T> {
private Context context;

public ResultHandler(Context context) {
    this.context = context;
}

public abstract void onResult(T t);

public abstract void onResultError(String error);

public abstract void onFailure(String error);

public boolean isNetDisconnected() {
    return NetworkUtil.isNetDisconnected(context);
}

public void onBeforeResult(){

}

public void onServerError() {
    onFailure("网络异常，请稍后重试");
}

/**
 * Timeouts and refused connections are mapped by network state. Other exceptions give their
 * localized message, possibly null. Errors give an empty string.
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
