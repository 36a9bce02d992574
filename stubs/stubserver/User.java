// Test/dev stand-in for the app's HTTP server: a user account as the server keeps it.
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Profile fields carry the names the app sends to api/user/setUserInfo, except the real name,
 * which the app sends and reads as "realname".
 */
public class User {
    public int id;
    public String mobile = "";
    public String password = "";
    public String nickname = "";
    public String name = "";
    public String sex = "";
    public String head_pic = "";
    public String province_name = "";
    public String city_name = "";
    public String home_province_name = "";
    public String home_city_name = "";
    public String address = "";
    public String email = "";
    public String birthday = "";
    public String myself_introduce = "";
    public String parties = "";
    public String parties_name = "";
    public String id_card = "";
    public int is_authen;
    /** "qq" or "wx" to the openid bound to this user. */
    public final Map<String, String> oauth = new HashMap<>();
    /** Fields that later route groups add; they show up in info() too. */
    public final Map<String, Object> extra = new LinkedHashMap<>();

    /** Sign-up progress: 1 profile not completed, 2 not real-name authenticated, 3 done. */
    public int step() {
        if (is_authen == 1) {
            return 3;
        }
        return sex.isEmpty() || province_name.isEmpty() ? 1 : 2;
    }

    /** The user's info object, as answered by api/user/myInfo. */
    public Map<String, Object> info() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("mobile", mobile);
        m.put("nickname", nickname);
        m.put("head_pic", head_pic);
        m.put("realname", name);
        m.put("id_card", id_card);
        m.put("is_authen", is_authen);
        m.put("sex", toInt(sex));
        m.put("province_name", province_name);
        m.put("city_name", city_name);
        m.put("home_province_name", home_province_name);
        m.put("home_city_name", home_city_name);
        m.put("address", address);
        m.put("email", email);
        m.put("birthday", birthday);
        m.put("myself_introduce", myself_introduce);
        m.put("parties", toInt(parties));
        m.put("parties_name", parties_name);
        m.put("step", step());
        for (Map.Entry<String, Object> e : extra.entrySet()) {
            m.putIfAbsent(e.getKey(), e.getValue());
        }
        return m;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
