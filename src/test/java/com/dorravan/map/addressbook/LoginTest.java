/*
 * Drives the app's sign-in screens end to end against StubServer: each test builds a screen with
 * Robolectric, fills fields, clicks views and waits on the main looper until the app's requests
 * have answered. Captcha and SMS codes are read back from the server's store and its log, the same
 * values a user would read off the screen and the phone. Users are created either directly in the
 * store or by the registration flow, and results are checked both on screen (toasts, next
 * activity, finishing) and in the stored User objects. Static server settings changed by a test
 * are put back when it ends.
 */
package com.dorravan.map.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorravan.map.addressbook.Activity.GeRenEditActivity;
import com.dorravan.map.addressbook.Activity.GeRenZhuYeActivity;
import com.dorravan.map.addressbook.Activity.HomeActivity;
import com.dorravan.map.addressbook.Activity.PhoneEditActivity;
import com.dorravan.map.addressbook.Activity.RenZhengActivity;
import com.dorravan.map.addressbook.Activity.WanXanXinXiActivity;
import com.dorravan.map.addressbook.Activity.WangJiMimaActivity;
import com.dorravan.map.addressbook.Activity.XieYiWebViewActivity;
import com.dorravan.map.addressbook.Activity.ZhuCeActivity;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, sign-in, registration, third-party login, password and phone, and the update.
 */
public class LoginTest extends AppTestBase {

    /**
     * Shared by all tests in the class and raised on each newMobile call, so two calls in the same
     * microsecond still give different numbers.
     */
    private static int count;

    /**
     * "137" plus the last 8 digits of the microsecond clock plus count, zero-padded: 123456789012
     * µs with count 0 gives 56789012, so "13756789012", and 42 gives "13700000042". Unlike
     * signInNewUser, the store is not checked for the number.
     */
    private static String newMobile() {
        return String.format("137%08d", (System.nanoTime() / 1000 + count++) % 100000000);
    }

    /**
     * Sets the text directly; the id must name an EditText or the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs the click listener at once on the test thread; anything the app posts to the main
     * looper or gets from the server still needs waitFor.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Scans the log from its newest line back, so a repeated request for the same number yields
     * the latest code. For "sms to 13700000042: 5821" it returns "5821"; the first ": " follows
     * the number, which holds no colon. Null if no SMS to that number was logged.
     */
    private static String lastSms(String mobile) {
        for (int i = StubServer.LOG.size() - 1; i >= 0; i--) {
            String line = StubServer.LOG.get(i);
            if (line.startsWith("sms to " + mobile + ": ")) {
                return line.substring(line.indexOf(": ") + 2);
            }
        }
        return null;
    }

    /** Waits for the captcha, types it, asks for the SMS code and types that: as a user reads both. */
    private static void captchaAndSms(Activity a, String mobile, int captchaField, int smsField) {
        // The image is only set once the app has fetched a captcha, so a captcha exists in the
        // store before it is read.
        waitFor("captcha", () -> ((ImageView) a.findViewById(R.id.im_tuxingma)).getDrawable() != null);
        type(a, captchaField, lastCaptcha());
        click(a, R.id.tv_huoqu);
        // The SMS line is logged only when the app's code request reaches the server, which
        // happens off the test thread.
        waitFor("sms", () -> lastSms(mobile) != null);
        type(a, smsField, lastSms(mobile));
    }

    /** The text of the newest captcha image. */
    private static String lastCaptcha() {
        // Returns the value met last when iterating store.captchas, or null if the map is empty.
        String code = null;
        // StubServer.start(PORT) is used here, as in signInNewUser, to reach the server's store.
        for (String c : StubServer.start(PORT).store.captchas.values()) {
            code = c;
        }
        return code;
    }

    /**
     * setup() creates, starts and resumes the screen; waiting for the captcha also lets the
     * start-up requests be sent before a test clicks anything.
     */
    private static LoginActivity login() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("captcha", () -> ((ImageView) a.findViewById(R.id.im_tuxingma)).getDrawable() != null);
        return a;
    }

    /**
     * Puts the user straight into the store with a password and no token, so the app is not signed
     * in and must log in itself.
     */
    private static User registered(String mobile, String password) {
        User u = StubServer.start(PORT).store.addUser(mobile);
        u.password = password;
        return u;
    }

    @Test
    public void startShowsCaptchaAndChecksVersion() {
        login();
        // Passes once any log line names the version path, showing the login screen asked for the
        // version on its own.
        waitFor("version check", () -> StubServer.LOG.stream().anyMatch(l -> l.contains("/api/index/version")));
    }

    @Test
    public void passwordLoginReachesHome() {
        String mobile = newMobile();
        // The password holds & and +; the login below reaches Home only if the server matches it
        // against the stored value.
        registered(mobile, "ab&c+123");
        LoginActivity a = login();
        type(a, R.id.login_phnoe, mobile);
        type(a, R.id.login_mima, "ab&c+123");
        // R.id.danxuan is clicked before every login click here that is meant to reach the server.
        click(a, R.id.danxuan);
        click(a, R.id.login);
        waitFor("home", () -> a.isFinishing());
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AccountInfo.getToken().isEmpty());
    }

    @Test
    public void smsLoginReachesHome() {
        String mobile = newMobile();
        registered(mobile, "abc123");
        LoginActivity a = login();
        click(a, R.id.login_denglu);
        type(a, R.id.login_phnoe, mobile);
        // A captcha of "0000" is expected to be refused: the toast appears and no SMS is logged
        // for this new number.
        type(a, R.id.login_txm, "0000");
        click(a, R.id.tv_huoqu);
        waitForToast("图形码错误");
        assertNull(lastSms(mobile));
        // The second attempt uses the real captcha and SMS code on the same screen.
        captchaAndSms(a, mobile, R.id.login_txm, R.id.login_yzm);
        click(a, R.id.danxuan);
        click(a, R.id.login);
        waitFor("home", () -> a.isFinishing());
        next(a, HomeActivity.class);
    }

    @Test
    public void loginRefusesEmptyPhoneAndWrongPassword() {
        String mobile = newMobile();
        registered(mobile, "abc123");
        LoginActivity a = login();
        // Both fields are still empty, so the first refusal is the empty-phone toast.
        click(a, R.id.login);
        waitForToast("请输入手机号");
        type(a, R.id.login_phnoe, mobile);
        type(a, R.id.login_mima, "wrong");
        click(a, R.id.danxuan);
        click(a, R.id.login);
        // Waits until some newer toast replaces the empty-phone one, i.e. the app has handled the
        // answer to the wrong password; if none comes, waitFor fails after 10 s.
        waitFor("refusal", () -> !"请输入手机号".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // No token was saved, since the login did not succeed.
        assertTrue(AccountInfo.getToken().isEmpty());
    }

    /** The session id that requests fill with the device id is no login: the screen stays. */
    @Test
    public void deviceSessionIsNoLogin() {
        // Set before the screen is created, so that its start-up sees this session id.
        SysConstant.sessionId = "device-id";
        LoginActivity a = login();
        assertFalse(a.isFinishing());
        // No activity was started at all, not even Home.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void registrationCompletesInfoAndRealNameThenHome() throws Exception {
        String mobile = newMobile();
        ZhuCeActivity z = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        type(z, R.id.ed_phone, mobile);
        // The registration screen has its own captcha and SMS fields but shares R.id.im_tuxingma
        // and R.id.tv_huoqu with the login screen.
        captchaAndSms(z, mobile, R.id.ed_tuxingma, R.id.ed_yanzhengma);
        type(z, R.id.ed_mima, "pw&12+34");
        type(z, R.id.ed_ZCmima, "pw&12+34");
        click(z, R.id.danxuan);
        click(z, R.id.btn_login);
        WanXanXinXiActivity w = next(z, WanXanXinXiActivity.class);

        // avatar through the photo picker
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A small file named me.png in the public Pictures folder is enough: the picker is later
        // searched for that name only.
        pictures.mkdirs();
        File photo = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Called directly with the header view; the picker's intent is then taken from the screens
        // w has started.
        w.toSelectImage(w.findViewById(R.id.header));
        Intent pick = shadowOf(w).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // The picker's first ListView in tree order holds the file names.
        ListView list = findList(picker.getWindow().getDecorView());
        int index = 0;
        while (!"me.png".equals(list.getItemAtPosition(index))) {
            index++;
        }
        // Clicking the item makes the picker set its result code and intent.
        list.performItemClick(list.getChildAt(index), index, index);
        // Hands the picker's result back to w as the system would when the picker closes; nothing
        // else delivers it between these two separately built activities.
        shadowOf(w).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The stored sex is later expected to be "2" after this choice.
        click(w, R.id.lay_nv);
        // The province list is set empty before the address picker opens; submitting it must still
        // fill tv_address.
        SysConstant.setProvincelist(new java.util.ArrayList<>());
        click(w, R.id.lay_address);
        waitFor("picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The address picker is a PopupWindow, found through the application's shadow rather than
        // through w.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        assertFalse(((TextView) w.findViewById(R.id.tv_address)).getText().toString().isEmpty());
        click(w, R.id.btn_xiayibu);
        RenZhengActivity r = next(w, RenZhengActivity.class);
        // By now the info screen has saved to the server: sex, the registration password and an
        // avatar path under "/files/", which shows the photo was uploaded.
        User user = StubServer.start(PORT).store.userByMobile(mobile);
        assertEquals("2", user.sex);
        assertEquals("pw&12+34", user.password);
        assertTrue(user.head_pic.contains("/files/"));

        type(r, R.id.ed_name, "张三");
        type(r, R.id.ed_shenfenID, "11010119900307123X");
        click(r, R.id.btn_xiayibu);
        waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Confirming the dialog sends the real-name data; is_authen is then 1 in the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        HomeActivity home = next(r, HomeActivity.class);
        assertEquals(1, user.is_authen);
        click(home, R.id.lay_wode);
        // The name view may not exist until the tab is built, so the null check comes first; the
        // name must match the one just entered.
        waitFor("我的", () -> home.findViewById(R.id.wode_tv_name) != null
                && "张三".contentEquals(((TextView) home.findViewById(R.id.wode_tv_name)).getText()));
        click(home, R.id.wode_lay_zhuye);
        GeRenZhuYeActivity homepage = next(home, GeRenZhuYeActivity.class);
        click(homepage, R.id.tv_bianji);
        GeRenEditActivity edit = next(homepage, GeRenEditActivity.class);
        click(edit, R.id.tv_xingming);
        // The name field of a verified user refuses editing with this toast.
        waitForToast("已实名认证不可修改");
    }

    /**
     * Depth-first, returns the first ListView in tree order, or null if there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void registrationPasswordToggleHidesAgain() {
        ZhuCeActivity z = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        EditText field = z.findViewById(R.id.ed_mima);
        // Both password fields start as text with the password variation.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, field.getInputType());
        click(z, R.id.im_mi1);
        // One click shows plain text, a second hides it again; the confirm field is checked only
        // after its two clicks.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
        click(z, R.id.im_mi1);
        assertEquals(hidden, field.getInputType());
        EditText confirm = z.findViewById(R.id.ed_ZCmima);
        click(z, R.id.im_mi2);
        click(z, R.id.im_mi2);
        assertEquals(hidden, confirm.getInputType());
    }

    @Test
    public void qqLoginBindsPhoneThenHome() {
        // A new openid each run makes the first QQ login an unknown account that must bind a
        // phone.
        Tencent.standInOpenId = "QQ" + System.nanoTime();
        String mobile = newMobile();
        LoginActivity a = login();
        click(a, R.id.login_denglu);
        click(a, R.id.lay_qq);
        bindPhone(next(a, PhoneEditActivity.class), mobile);

        // the same QQ account now signs in at once
        AccountInfo.saveUserInfo("");
        LoginActivity again = login();
        click(again, R.id.login_denglu);
        click(again, R.id.lay_qq);
        // The openid is now bound, so the screen finishes and opens Home without the phone step.
        waitFor("home", again::isFinishing);
        next(again, HomeActivity.class);
        Tencent.standInOpenId = null;
    }

    /** Binds the phone that a QQ or WeChat sign-in asks for; the login then reaches Home. */
    private static void bindPhone(PhoneEditActivity p, String mobile) {
        // This title marks the binding mode; phoneIsChanged expects the other title for a change.
        assertEquals("绑定手机号", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        type(p, R.id.ed_phone, mobile);
        captchaAndSms(p, mobile, R.id.ed_tuxingma, R.id.ed_yanzhengma);
        click(p, R.id.btn_login);
        next(p, HomeActivity.class);
    }

    @Test
    public void weChatSendsAuthAndEntryCompletesLogin() {
        LoginActivity a = login();
        click(a, R.id.login_denglu);
        // Cleared so that only log lines from the click below are searched.
        ShadowLog.clear();
        click(a, R.id.lay_weixin);
        // A log message mentioning sendReq shows the auth request was sent.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq")));

        SendAuth.Resp resp = new SendAuth.Resp();
        // A new code each run, with errCode 0 for a granted sign-in, packed into the bundle as the
        // response's fields.
        resp.code = "code" + System.nanoTime();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + SysConstant.APP_ID;
        // The extras give the sender package, the message content with the app id, its checksum
        // and the command type, alongside the response bundle.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        // The entry screen reads the response from its intent and goes on to the phone binding.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        bindPhone(next(entry, PhoneEditActivity.class), newMobile());
        assertFalse(AccountInfo.getToken().isEmpty());
    }

    @Test
    public void forgottenPasswordIsReset() {
        String mobile = newMobile();
        User u = registered(mobile, "old111");
        LoginActivity a = login();
        click(a, R.id.wangjimima);
        WangJiMimaActivity w = next(a, WangJiMimaActivity.class);
        type(w, R.id.ed_phone, mobile);
        captchaAndSms(w, mobile, R.id.ed_tuxingma, R.id.ed_yanzhengma);
        type(w, R.id.ed_mima, "new222");
        // The second field differs by one character, so the mismatch toast comes and nothing is
        // sent.
        type(w, R.id.ed_mima2, "new223");
        click(w, R.id.btn_queding);
        waitForToast("两次密码不一致");
        type(w, R.id.ed_mima2, "new222");
        click(w, R.id.btn_queding);
        waitFor("reset", w::isFinishing);
        // The same User object is held by the store, so the reset shows up here.
        assertEquals("new222", u.password);
        assertTrue(StubServer.LOG.contains("POST /api/user/password -> 1 修改成功"));
    }

    @Test
    public void phoneIsChanged() {
        User u = signInNewUser();
        String mobile = newMobile();
        // An extra type of "" opens the change mode instead of binding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneEditActivity.class).putExtra("type", "");
        PhoneEditActivity p = Robolectric.buildActivity(PhoneEditActivity.class, intent).setup().get();
        assertEquals("修改手机号", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        type(p, R.id.ed_phone, mobile);
        captchaAndSms(p, mobile, R.id.ed_tuxingma, R.id.ed_yanzhengma);
        click(p, R.id.btn_login);
        waitFor("changed", p::isFinishing);
        // The signed-in user's stored mobile now equals the new number.
        assertEquals(mobile, u.mobile);
    }

    @Test
    public void agreementPageOpens() {
        LoginActivity a = login();
        click(a, R.id.tv_2);
        XieYiWebViewActivity x = next(a, XieYiWebViewActivity.class);
        android.webkit.WebView web = findWeb(x.getWindow().getDecorView());
        // The WebView must have loaded the agreement path under SysConstant.SERVER_URL.
        assertEquals(SysConstant.SERVER_URL + "api/index/agreement", shadowOf(web).getLastLoadedUrl());
    }

    private static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndChecked() {
        // Storage permission and a mounted external storage are needed for the download to be
        // written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.9";
        // The download is expected, so the check must order 1.10 after 1.9 part by part (10 > 9),
        // not as decimals, where 1.10 < 1.9.
        StubServer.appVersion = "1.10";
        try {
            LoginActivity a = login();
            File apk = new File(Environment.getExternalStorageDirectory() + "/download", "address.apk");
            waitFor("installer", () -> {
                // peek leaves the intent queued, so it is read again below.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            assertTrue(apk.length() > 0);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // The installer intent must point at the APK by a content URI and grant read access to
            // it.
            assertEquals("content", install.getData().getScheme());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertNotNull(a);
        } finally {
            // Put back in finally so later tests don't see a newer version even when this one
            // fails.
            StubServer.appVersion = "1.0";
        }
    }
}
