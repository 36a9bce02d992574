/*
 * Shows a single web page in an in-app WebView: the url extra is loaded as given, and an empty or
 * absent one falls back to the agreement page under SysConstant.SERVER_URL. The back bar finishes
 * the screen, and the WebView is destroyed along with the activity.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.app.Activity;

/**
 * 用户协议（url 为空时显示服务端的协议页）
 */
public class XieYiWebViewActivity extends Activity {
    @BindView(R.id.im_back)
    LinearLayout im_back;
    @BindView(R.id.webView)
    WebView webView;

    String url = "";

    public static void show(Context mContext, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(mContext, XieYiWebViewActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        url = bundle.getString("url", "");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xie_yi_web_view;
    }

    @Override
    protected void initData() {
        super.initData();
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initArgs already turns a missing extra into "", and the null test covers the remaining
        // case; both load SERVER_URL plus "api/index/agreement".
        if (url == null || url.equals("")) {
            url = SysConstant.SERVER_URL + "api/index/agreement";
        }
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class's onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
