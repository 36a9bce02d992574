// Stand-in for the QQ SDK (com.tencent.connect): no registry serves it; only what the app calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in QQ user's profile. getUserInfo answers at once, on the calling thread, with no
 * network: nickname "QQ用户" + the openid's last 4 characters, and figureurl_qq an http URL naming
 * the openid (on localhost, so nothing outside this machine is ever asked for it).
 */
public class UserInfo {
    /** Start of the stand-in head image URL; the openid and ".png" follow. */
    public static final String FIGURE_URL_BASE = "http://localhost/qq/figure/";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        String openid = token == null ? null : token.getOpenId();
        if (openid == null || openid.isEmpty() || token.getAccessToken() == null) {
            listener.onError(new UiError(100030, "未登录QQ", "no openid or access token"));
            return;
        }
        String tail = openid.length() > 4 ? openid.substring(openid.length() - 4) : openid;
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ用户" + tail);
            answer.put("figureurl_qq", FIGURE_URL_BASE + openid + ".png");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "stand-in user info failed", e.toString()));
            return;
        }
        listener.onComplete(answer);
    }
}
