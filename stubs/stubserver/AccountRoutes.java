// Test/dev stand-in for the app's HTTP server: captcha, SMS, sign-up, sign-in and the user's own profile.
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountRoutes {
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /** What api/user/setUserInfo may change; the names are the User fields and the app's parameters. */
    private static final String[] EDITABLE = {"nickname", "sex", "head_pic", "province_name", "city_name",
            "home_province_name", "home_city_name", "address", "email", "birthday", "myself_introduce", "parties"};

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("api/index/getVerify", r -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CAPTCHA_CHARS.charAt(st.random.nextInt(CAPTCHA_CHARS.length())));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rand_code", st.newCaptcha(code.toString()));
            m.put("content", captchaPng(code.toString(), st.random));
            return m;
        });

        // The captcha is checked here, on the server: its text never leaves it.
        s.route("api/index/sendSms", r -> {
            if (!st.captchaMatches(r.p("rand_code").trim(), r.p("graph_code").trim())) {
                throw new Fail("图形码错误");
            }
            String mobile = r.p("mobile").trim();
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式错误");
            }
            StubServer.log("sms to " + mobile + ": " + st.newSmsCode(mobile));
            r.msg = "发送成功";
            return "";
        });

        s.route("api/index/login", r -> {
            String mobile = need(r, "mobile", "请输入手机号");
            checkCaptcha(st, r);
            User u = st.userByMobile(mobile);
            if ("1".equals(r.p("login_mode"))) {
                if (u == null || u.password.isEmpty() || !u.password.equals(r.p("password"))) {
                    throw new Fail("账号或密码错误");
                }
            } else {
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
                checkSms(st, r, mobile);
            }
            r.msg = "登录成功";
            return signIn(st, u);
        });

        // Also the phone-binding step of a QQ/WeChat sign-in (PhoneEditActivity sends oauth and openid, no password).
        s.route("api/index/register", r -> {
            String mobile = need(r, "mobile", "请输入手机号");
            checkCaptcha(st, r);
            User u;
            if (!r.p("oauth").isEmpty() && !r.p("openid").isEmpty()) {
                u = bindPhone(st, r, mobile);
            } else {
                if (st.userByMobile(mobile) != null) {
                    throw new Fail("该手机号已注册");
                }
                String password = need(r, "password", "请输入密码");
                checkRepassword(r);
                checkSms(st, r, mobile);
                u = st.addUser(mobile);
                u.password = password;
                fillNew(u, r);
            }
            r.msg = "注册成功";
            return signIn(st, u);
        });

        s.route("api/index/oneClickLogin", r -> {
            String oauth = need(r, "oauth", "缺少登录方式");
            String openid = need(r, "openid", "缺少openid");
            User u = st.userByOauth(oauth, openid);
            if (u == null) {
                String mobile = r.p("mobile").trim();
                if (mobile.isEmpty()) {
                    throw new Fail("请绑定手机号");
                }
                u = bindPhone(st, r, mobile);
            }
            r.msg = "登录成功";
            return signIn(st, u);
        });

        s.route("api/index/headPic", r -> {
            Upload file = r.files.isEmpty() ? null : r.files.get(0);
            for (Upload f : r.files) {
                if ("file".equals(f.field)) {
                    file = f;
                    break;
                }
            }
            if (file == null) {
                throw new Fail("请选择图片");
            }
            String url = s.url("files/" + st.saveFile(file.filename, file.data));
            User u = r.optUser();
            if (u != null) {
                u.head_pic = url;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("head_pic", url);
            r.msg = "上传成功";
            return m;
        });

        s.route("api/user/myInfo", r -> r.user().info());

        // "mobile" is ignored here: the phone number changes only through api/user/setMobile.
        s.route("api/user/setUserInfo", r -> {
            User u = r.user();
            for (String field : EDITABLE) {
                if (r.params.containsKey(field)) {
                    User.class.getField(field).set(u, r.p(field).trim());
                }
            }
            if (r.params.containsKey("parties")) {
                u.parties_name = ProfileRoutes.dictionaryName("4", u.parties);
            }
            r.msg = "保存成功";
            return u.info();
        });

        s.route("api/index/authenTication", r -> {
            User u = r.user();
            String realname = need(r, "realname", "请输入真实姓名");
            String idCard = r.p("id_card").trim();
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new Fail("身份证号格式错误");
            }
            u.name = realname;
            u.id_card = idCard.toUpperCase();
            u.is_authen = 1;
            r.msg = "认证成功";
            return u.info();
        });

        s.route("api/user/setMobile", r -> {
            User u = r.user();
            String mobile = need(r, "mobile", "请输入手机号");
            checkCaptcha(st, r);
            User owner = st.userByMobile(mobile);
            if (owner != null && owner != u) {
                throw new Fail("该手机号已被其他账号使用");
            }
            checkSms(st, r, mobile);
            st.changeMobile(u, mobile);
            r.msg = "修改成功";
            return "";
        });

        // With a valid token: change the signed-in user's password; without: reset by mobile. Both need the SMS code.
        s.route("api/user/password", r -> {
            String password = need(r, "password", "请输入密码");
            checkRepassword(r);
            String mobile = r.p("mobile").trim();
            User u = r.optUser();
            if (u == null) {
                if (mobile.isEmpty()) {
                    throw new Fail("请输入手机号");
                }
                u = st.userByMobile(mobile);
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
            } else if (!mobile.isEmpty() && !mobile.equals(u.mobile)) {
                throw new Fail("手机号与当前账号不符");
            }
            checkSms(st, r, u.mobile);
            u.password = password;
            r.msg = "修改成功";
            return "";
        });
    }

    /** A new token for u and the answer of every sign-in path. */
    private static Map<String, Object> signIn(Store st, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", st.newToken(u));
        m.put("user_id", u.id);
        m.put("nickname", u.nickname);
        m.put("mobile", u.mobile);
        m.put("head_pic", u.head_pic);
        m.put("step", u.step());
        return m;
    }

    /** Binds the request's oauth/openid to the user of mobile, creating that user when there is none. */
    private static User bindPhone(Store st, Req r, String mobile) {
        String oauth = r.p("oauth");
        String openid = r.p("openid");
        User u = st.userByMobile(mobile);
        User bound = st.userByOauth(oauth, openid);
        if (bound != null && bound != u) {
            throw new Fail("该账号已绑定其他手机号");
        }
        checkSms(st, r, mobile);
        if (u == null) {
            u = st.addUser(mobile);
            u.password = r.p("password");
        }
        u.oauth.put(oauth, openid);
        fillNew(u, r);
        return u;
    }

    /** Nickname and head picture from the request where the user has none yet. */
    private static void fillNew(User u, Req r) {
        if (u.nickname.isEmpty()) {
            String nickname = r.p("nickname").trim();
            u.nickname = nickname.isEmpty() ? "用户" + u.mobile.substring(Math.max(0, u.mobile.length() - 4)) : nickname;
        }
        if (u.head_pic.isEmpty()) {
            u.head_pic = r.p("head_pic").trim();
        }
    }

    private static String need(Req r, String name, String msg) {
        String v = r.p(name).trim();
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }

    /** The SMS code comes as sms_code (or code); it must be the last one sent to mobile. */
    private static void checkSms(Store st, Req r, String mobile) {
        String code = r.p("sms_code").isEmpty() ? r.p("code") : r.p("sms_code");
        if (!st.useSmsCode(mobile, code.trim())) {
            throw new Fail("验证码错误");
        }
    }

    /** Checked only when both graph_code and rand_code are sent (password sign-in sends no graph_code). */
    private static void checkCaptcha(Store st, Req r) {
        String code = r.p("graph_code").trim();
        String randCode = r.p("rand_code").trim();
        if (!code.isEmpty() && !randCode.isEmpty() && !st.captchaMatches(randCode, code)) {
            throw new Fail("图形码错误");
        }
    }

    private static void checkRepassword(Req r) {
        if (r.params.containsKey("repassword") && !r.p("repassword").equals(r.p("password"))) {
            throw new Fail("两次密码不一致");
        }
    }

    /** A base64 PNG showing code over a few noise lines. */
    private static String captchaPng(String code, Random random) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + random.nextInt(90), 150 + random.nextInt(90), 150 + random.nextInt(90)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 23, 29 + random.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
