/*
 * Activity that the WeChat SDK opens with its answer; each intent, first or new, goes through
 * MyApp.mWxApi.handleIntent, which calls onReq or onResp. A granted login code is turned into the
 * user's profile and passed to UserInfoNetHelper.WXOrQQLogin with "wx". Success stores the token
 * and opens the home screen, while a reply asking to bind a phone opens the phone screen with the
 * profile.
 */
package com.dorravan.map.addressbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorravan.map.addressbook.Activity.HomeActivity;
import com.dorravan.map.addressbook.Activity.PhoneEditActivity;
import com.dorravan.map.addressbook.MyApp;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.NetQQAndWXLoginCallBack;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.Account;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.userinfo.WXUserInfoService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent carries nothing for the SDK, so there is
        // nothing to wait for and the screen closes.
        if (!MyApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent returns this newer intent rather than the one the activity
        // started with.
        setIntent(intent);
        MyApp.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful auth response goes on; a cancelled or refused login, or any other
        // response type, just closes the screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            //用code换取用户信息
            WXUserInfoService.UserInfo info = WXUserInfoService.getUserInfo(((SendAuth.Resp) baseResp).code);
            WXLogin(info.openid, info.nickname, info.headimgurl, info.unionid);
        } else {
            finish();
        }
    }

    private void WXLogin(final String openid, final String nickname, final String head_pic, String unionid) {
        UserInfoNetHelper.WXOrQQLogin(this, "wx", openid, nickname, head_pic, unionid, new NetQQAndWXLoginCallBack() {
            @Override
            protected void onSuccess(Account data) {
                String token = data.getToken();
                SysConstant.sessionId = token;
                SysConstant.telphone = data.getMobile();
                AccountInfo.saveUserInfo(token);
                HomeActivity.show(WXEntryActivity.this);
                finish();
            }

            @Override
            public void onFailure(int resultCode, String msg) {
                // A failure whose message asks to bind a phone is not shown as an error: the login
                // continues on the phone screen instead of a toast.
                if (msg != null && msg.contains("绑定手机")) {
                    String headUrl = head_pic;
                    String name = nickname;
                    // Encoded so the avatar url and nickname survive inside the query-style
                    // parameter; if encoding fails, the raw values are used.
                    try {
                        headUrl = URLEncoder.encode(head_pic, "UTF-8");
                        name = URLEncoder.encode(nickname, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String parameter = "&oauth=wx&openid=" + openid + "&nickname=" + name + "&head_pic=" + headUrl;
                    PhoneEditActivity.show(WXEntryActivity.this, parameter);
                } else {
                    ToolUtil.showTip(WXEntryActivity.this, msg);
                }
                finish();
            }
        });
    }
}
