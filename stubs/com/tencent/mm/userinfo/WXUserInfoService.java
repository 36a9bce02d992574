// Stands in for WeChat's OAuth user-info service (sns/oauth2/access_token, then sns/userinfo), which no registry serves.
package com.tencent.mm.userinfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Turns the code of a SendAuth answer into the WeChat user it signs in, with no network: the same
 * code always gives the same user.
 */
public class WXUserInfoService {

    public static class UserInfo {
        public final String openid;
        public final String nickname;
        public final String headimgurl;
        public final String unionid;

        UserInfo(String openid, String nickname, String headimgurl, String unionid) {
            this.openid = openid;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
            this.unionid = unionid;
        }
    }

    public static UserInfo getUserInfo(String code) {
        String c = code == null ? "" : code;
        String openid = "o" + hex("openid:" + c).substring(0, 27);
        String unionid = "u" + hex("unionid:" + c).substring(0, 27);
        String nickname = "微信用户" + openid.substring(openid.length() - 4);
        // Head images are served from this machine (the app's server setting), so nothing leaves it.
        String headimgurl = System.getProperty("addressbook.server", "http://127.0.0.1:8089/") + "wx/headimg/" + openid + ".png";
        return new UserInfo(openid, nickname, headimgurl, unionid);
    }

    private static String hex(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
