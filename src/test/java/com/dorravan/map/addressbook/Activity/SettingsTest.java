/*
 * Drives the screens behind 我的, 设置 and 关于, the feedback form, a download and a demo list against
 * the local StubServer. Forms are filled from server-side state: the captcha answer and the SMS
 * code come from StubServer.start(PORT).store, and feedback records from SettingsRoutes.FEEDBACKS.
 * openFromWode reaches each screen from HomeActivity. confirm presses the positive button of the
 * latest dialog and runs the main looper. startedIn drains started intents until one for a package
 * turns up, and pickImage runs the photo picker and feeds its result back to the form.
 */
package com.dorravan.map.addressbook.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.LoginActivity;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.net.Network;
import com.jalnonix.tong.net.ResultDownloadHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import me.iwf.photopicker.PhotoPickerActivity;
import stubserver.SettingsRoutes;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 设置 (password, WeChat invite, cache, logout), 关于 with 常见问题, 意见反馈, and the swipe-delete demo.
 */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsPasswordInviteCacheAndLogout() throws Exception {
        User u = signInNewUser();
        // The nickname appears in the invite description checked below.
        u.nickname = "老王";
        ShezhiActivity s = openFromWode(R.id.wode_lay_shezhi, ShezhiActivity.class);
        screenshot(s, "shezhi");

        // 修改密码: WangJiMimaActivity in its change mode, with the captcha and the SMS code
        s.lay_mima.performClick();
        WangJiMimaActivity w = next(s, WangJiMimaActivity.class);
        assertEquals("修改密码", w.tv_title.getText().toString());
        // rand_code is filled once the captcha has loaded, and it is the key for looking up the
        // captcha's answer in the server store.
        waitFor("captcha", () -> !w.rand_code.isEmpty());
        w.ed_phone.setText(u.mobile);
        w.ed_tuxingma.setText(StubServer.start(PORT).store.captchas.get(w.rand_code));
        w.tv_huoqu.performClick();
        // Tapping 获取 makes the server store a code for the mobile, which smsCode waits for.
        String code = smsCode(u.mobile);
        w.ed_yanzhengma.setText(code);
        w.ed_mima.setText("xin2468");
        w.ed_mima2.setText("xin2468");
        w.btn_queding.performClick();
        waitForToast("密码修改成功");

        // 邀请好友: with WeChat on the phone, the SDK hands it the share request
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The installed package carries the signature the SDK keeps in WX_APP_SIGNATURE, read by
        // reflection, so the SDK treats WeChat as present.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        s.lay_yaoqing.performClick();
        // A one-element array lets the lambda hand the found intent out of the wait.
        Intent[] toWechat = new Intent[1];
        waitFor("WeChat opened", () -> (toWechat[0] = startedIn("com.tencent.mm")) != null);
        // The share request is rebuilt from the intent's extras to check scene, title, description
        // and the inviter id at the end of the link.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWechat[0].getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("邀请您加入通讯录", req.message.title);
        assertEquals("老王邀请您加入通讯录，一起经营人脉关系。", req.message.description);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("?inviter=" + u.id));

        // 清除缓存
        File cached = new File(s.getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        s.lay_huancun.performClick();
        confirm();
        waitForToast("缓存已清除");
        assertEquals(0, s.getCacheDir().listFiles().length);

        // 退出登录, then the login screen stays and the new password signs in
        s.btn_xiayibu.performClick();
        confirm();
        // Logging out empties both the stored token and the session id.
        assertEquals("", AccountInfo.getToken());
        assertEquals("", SysConstant.sessionId);
        LoginActivity l = next(s, LoginActivity.class);
        idle(300);
        assertFalse(l.isFinishing());
        while (shadowOf(l).getNextStartedActivity() != null) {
            // the update check's permission request; the home screen is not among them (l is not finishing)
        }
        ((EditText) l.findViewById(R.id.login_phnoe)).setText(u.mobile);
        ((EditText) l.findViewById(R.id.login_mima)).setText("xin2468");
        l.findViewById(R.id.danxuan).performClick();
        l.findViewById(R.id.login).performClick();
        // A successful login finishes the login screen, after which HomeActivity must be among the
        // started activities.
        waitFor("signed in", l::isFinishing);
        next(l, HomeActivity.class);
        assertFalse(AccountInfo.getToken().isEmpty());
    }

    @Test
    public void aboutShowsVersionFaqAndAgreement() throws Exception {
        signInNewUser();
        ShezhiActivity s = openFromWode(R.id.wode_lay_shezhi, ShezhiActivity.class);
        // Sets the app's own versionName before 关于 opens, so the screen shows 1.10.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10";
        s.lay_women.performClick();
        GuanYuActivity g = next(s, GuanYuActivity.class);
        assertEquals("1.10", g.tv_address.getText().toString());
        // With local 1.10 and server 1.9, a plain string comparison would rank "1.10" below "1.9",
        // so the 已是最新版本 toast shows the parts are compared as numbers.
        StubServer.appVersion = "1.9";
        try {
            g.tv_address.performClick();
            waitForToast("已是最新版本");
        } finally {
            StubServer.appVersion = "1.0";
        }
        screenshot(g, "guanyu");

        g.lay_wenti.performClick();
        ChangJianWenTiActivity c = next(g, ChangJianWenTiActivity.class);
        // Four questions are expected, the first about changing the password.
        waitFor("questions", () -> c.recycler.getChildCount() == 4);
        assertTrue(texts(c.recycler).startsWith("如何修改密码？\n在“我的-设置-修改密码”中"));
        screenshot(c, "changjian_wenti");

        g.lay_xieyi.performClick();
        next(g, XieYiWebViewActivity.class);
    }

    /** The update file (关于, 登录) is read and written off the main thread. */
    @Test
    public void updateIsWrittenOffTheMainThread() {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        Thread[] writer = new Thread[1];
        AtomicBoolean done = new AtomicBoolean();
        // isCancelUpdate is called while the file is written, and it records the thread that calls
        // it.
        Network.downloadRequest(SysConstant.SERVER_URL + "api/index/download/address.apk", apk.getPath(),
                new ResultDownloadHandler(RuntimeEnvironment.getApplication()) {
                    @Override
                    public boolean isCancelUpdate() {
                        writer[0] = Thread.currentThread();
                        return false;
                    }

                    @Override
                    public void onFinish() {
                        done.set(true);
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
        waitFor("download", done::get);
        // The recorded thread must not be the main looper's thread, and the file must be non-empty
        // once finished.
        assertNotEquals(Looper.getMainLooper().getThread(), writer[0]);
        assertTrue(apk.length() > 0);
    }

    @Test
    public void feedbackWithAndWithoutImages() throws Exception {
        User u = signInNewUser();
        // Two 40x40 PNGs in the public Pictures directory give the photo picker files to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        png(new File(pictures, "fk1.png"), Color.RED);
        png(new File(pictures, "fk2.png"), Color.GREEN);

        YiJianFanKuiActivity f = openFromWode(R.id.wode_lay_fankui, YiJianFanKuiActivity.class);
        waitFor("types", () -> f.recycler.getChildCount() == 4);
        f.ed_text.setText("搜索结果太少");
        // 搜索结果太少 is 6 characters, so the counter reads 6/200.
        assertEquals("6/200", f.tv_num.getText().toString());
        f.btn_tijiao.performClick();
        // Submitting without a type selected toasts and sends nothing.
        waitForToast("请选择反馈类型");
        f.recycler.getChildAt(0).performClick(); // 功能建议
        pickImage(f, "fk1.png");
        pickImage(f, "fk2.png");
        // The image list holds the add cell plus the two picked images.
        waitFor("two images", () -> f.recycler_img.getChildCount() == 3);
        idle(300); // Glide shows the images
        screenshot(f, "yijian_fankui");
        // The record count before submitting is the index the new feedback will take.
        int before = feedbacks();
        f.btn_tijiao.performClick();
        waitForToast("提交成功");
        assertTrue(f.isFinishing());
        SettingsRoutes.FeedBack sent = SettingsRoutes.FEEDBACKS.get(before);
        assertEquals(u.id, sent.user_id);
        // The first type row is sent as type 1 and the second as type 2.
        assertEquals(1, sent.type);
        assertEquals("搜索结果太少", sent.content);
        assertEquals(2, sent.images.size());

        YiJianFanKuiActivity f2 = openFromWode(R.id.wode_lay_fankui, YiJianFanKuiActivity.class);
        waitFor("types", () -> f2.recycler.getChildCount() == 4);
        f2.recycler.getChildAt(1).performClick(); // 程序错误
        f2.ed_text.setText("保存时闪退");
        f2.btn_tijiao.performClick();
        waitForToast("提交成功");
        sent = SettingsRoutes.FEEDBACKS.get(before + 1);
        assertEquals(2, sent.type);
        // Without picked images the record has an empty image list.
        assertEquals(0, sent.images.size());
    }

    @Test
    public void demoListDeletesSwipedRow() throws Exception {
        DemoActivity d = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // Waits until rows exist and have a width, since the swipe positions come from that width.
        waitFor("rows", () -> d.chaosRecyclerView.getChildCount() > 0 && d.chaosRecyclerView.getChildAt(0).getWidth() > 0);
        View row = d.chaosRecyclerView.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down 10 px from the right edge, a 30 px move left, then a move to x = 10 and release
        // there: a left swipe across nearly the whole row, with events 20 ms apart.
        float[] xs = {row.getWidth() - 10, row.getWidth() - 40, 10, 10};
        for (int i = 0; i < actions.length; i++) {
            d.chaosRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0));
        }
        // A positive scrollX means the row slid left to uncover its delete button.
        assertTrue(row.getScrollX() > 0);
        screenshot(d, "demo");
        row.findViewById(R.id.tv_delete).performClick();
        idle(100);
        // The list is one row shorter, and the rows now run 条目1 then 条目3, so the swiped second row
        // is the one gone.
        assertEquals(19, d.chaosRecyclerView.getAdapter().getItemCount());
        assertTrue(texts(d.chaosRecyclerView).startsWith("条目1\n向左滑动可删除\n删除\n条目3\n"));
    }

    // ---------------------------------------------------------------- steps

    private static <T extends android.app.Activity> T openFromWode(int row, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_wode).performClick();
        waitFor("我的", () -> home.findViewById(row) != null);
        home.findViewById(row).performClick();
        return next(home, type);
    }

    /** 确定 in the TipsDialog that opened last. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the button's effects are done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of the package, passing over others; null when none. */
    private static Intent startedIn(String pkg) {
        // Each call consumes intents from the queue, including the ones it skips.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && pkg.equals(i.getComponent().getPackageName())) {
                return i;
            }
        }
        return null;
    }

    private static String smsCode(String mobile) {
        String[] code = new String[1];
        waitFor("sms", () -> {
            // The code map is read under the store's lock, and the wait repeats until a code for
            // the mobile exists.
            synchronized (StubServer.start(PORT).store) {
                code[0] = StubServer.start(PORT).store.smsCodes.get(mobile);
            }
            return code[0] != null;
        });
        return code[0];
    }

    private static int feedbacks() {
        // Reads the feedback count under the same store lock.
        synchronized (StubServer.start(PORT).store) {
            return SettingsRoutes.FEEDBACKS.size();
        }
    }

    private static void png(File file, int color) throws Exception {
        // Each file is a single-coloured 40x40 image. PNG is lossless, so the quality value 100
        // has no effect.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add cell, picks the named file in the photo picker and hands its answer back. */
    private static void pickImage(YiJianFanKuiActivity f, String name) {
        // The add cell sits at adapter position 0, and tapping it starts the photo picker for a
        // result.
        waitFor("add cell", () -> f.recycler_img.findViewHolderForAdapterPosition(0) != null);
        f.recycler_img.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        // The picker is built from the very intent the form started, so its result matches that
        // request.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView list = findList(picker.getWindow().getDecorView());
        int index = 0;
        // The name must be among the listed items, as the index is advanced until an item equals
        // it.
        while (!name.equals(list.getItemAtPosition(index))) {
            index++;
        }
        list.performItemClick(null, index, index);
        // Hands the picker's result code and intent back to the form as if the picker had
        // returned.
        shadowOf(f).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }
}
