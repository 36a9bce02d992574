/*
 * Sets up app-wide state when the process starts. It copies the saved token and server address
 * into the network helpers, then creates the WeChat and QQ API handles kept in static fields for
 * other code. WeChat registration runs again whenever a broadcast with the given action arrives.
 */
package com.dorravan.map.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.app.Application;
import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.NetworkTianqi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class MyApp extends Application {

    //QQ相关api
    public static Tencent mTencent;

    //微信相关api
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        // The same stored token goes to both network clients, so both start with the current
        // login.
        String token = AccountInfo.getToken();
        Network.setToken(token);
        NetworkTianqi.setToken(token);

        Network.setBaseUrl(SysConstant.SERVER_URL);

        // 微信sdk
        final boolean checkSignature = true;//是否校验签名
        mWxApi = WXAPIFactory.createWXAPI(this, SysConstant.APP_ID, checkSignature);
        mWxApi.registerApp(SysConstant.APP_ID);

        // The receiver stays registered for the life of the application object, and each matching
        // broadcast re-registers the app id on the same mWxApi instance.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                mWxApi.registerApp(SysConstant.APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        regToQQ();
    }

    //注册QQ相关api
    private void regToQQ(){
        // mTencent stays null until onCreate reaches this call, so code that reads it must run
        // after application startup.
        mTencent = Tencent.createInstance(SysConstant.QQAPP_ID,this);
    }
}
