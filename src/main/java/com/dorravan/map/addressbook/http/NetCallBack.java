/*
 * Base callback for results of type T; the no-argument onFailure passes the app's
 * server-connection error text to onFailure(String).
 */
package com.dorravan.map.addressbook.http;

import com.dorravan.map.addressbook.MyApp;
import com.dorravan.map.addressbook.R;

public abstract class NetCallBack<T>  {
    protected abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    public void onFailure() {
        onFailure(MyApp.getInstance().getResources().getString(R.string.tips_server_connection_error));
    }
}
