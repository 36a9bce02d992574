/*
 * Callback that returns an Account on success; the no-argument onFailure reports result code -1
 * with the app's network error text.
 */
package com.dorravan.map.addressbook.http;

import com.dorravan.map.addressbook.MyApp;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.mode.Account;

public abstract class NetQQAndWXLoginCallBack {
    protected abstract void onSuccess(Account data);

    public abstract void onFailure(int resultCode, String msg);

    public void onFailure() {
        onFailure(-1, MyApp.getInstance().getResources().getString(R.string.data_net_error));
    }
}
