// Stand-in for the QQ SDK (com.tencent.tauth): no registry serves it; only what the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * QQ sign-in entry point. There is no QQ app here: login answers the listener at once, on the
 * calling thread, for a stand-in QQ account, and nothing goes over the network.
 * <p>
 * The account's openid is {@link #standInOpenId} when a test sets it, otherwise one derived from
 * the app id (the same on every login, as a real QQ user's openid is). Each login hands out a new
 * access token.
 */
public class Tencent {
    /** Expiry that login reports, in seconds (90 days, as QQ gives). */
    public static final String STAND_IN_EXPIRES_IN = "7776000";

    /** When not null, the openid login reports; tests may set it to sign in as another user. */
    public static volatile String standInOpenId;

    private static int loginCount;

    private final String appId;
    private final QQToken qqToken;

    private Tencent(String appId) {
        this.appId = appId;
        this.qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Signs in the stand-in account and calls listener.onComplete with a JSONObject holding
     * openid, access_token and expires_in. Returns 0, as the SDK does when login starts.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        String openid = standInOpenId != null ? standInOpenId : hex("qq-stand-in:" + appId);
        int n;
        synchronized (Tencent.class) {
            n = ++loginCount;
        }
        String accessToken = hex("token:" + openid + ":" + n);
        qqToken.setOpenId(openid);
        qqToken.setAccessToken(accessToken, STAND_IN_EXPIRES_IN);
        if (listener == null) {
            return 0;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("openid", openid);
            answer.put("access_token", accessToken);
            answer.put("expires_in", STAND_IN_EXPIRES_IN);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "stand-in login failed", e.toString()));
            return 0;
        }
        listener.onComplete(answer);
        return 0;
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /**
     * The stand-in's login answers directly and starts no QQ activity, so there is never a
     * result to hand on: this always returns false and leaves the listener alone.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }

    /** Upper-case MD5 hex of text: 32 characters, like a QQ openid. */
    private static String hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
