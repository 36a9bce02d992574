/*
 * Drives the profile edit screen under Robolectric against the stub server, and each test signs in
 * a fresh user first. The main test opens the editor from the homepage and fills the nickname,
 * gender, region, party and birthday through popups. It then uploads a generated PNG as the avatar
 * and submits. Finally it checks both the stored user record and the homepage after that homepage
 * resumes. The other tests cover a province with an empty city list, denied camera and storage
 * permissions that send the user to app settings, and a stored phone number that submit refuses.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.widget.picker.area.Province;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GeRenEditTest extends AppTestBase {

    @Test
    public void editProfileWithPickersAndAvatar() throws Exception {
        User u = signInNewUser();
        // Grants camera and storage up front so that the avatar tap goes straight to the picker,
        // rather than taking the settings path that deniedCameraLeadsToSettings exercises.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With an empty province list, the first tap on the region row loads the regions, and the
        // province later asserted as 北京市 comes from that load.
        SysConstant.setProvincelist(new ArrayList<>());
        ActivityController<GeRenZhuYeActivity> homepage = Robolectric.buildActivity(GeRenZhuYeActivity.class).setup();
        homepage.get().tv_bianji.performClick();
        GeRenEditActivity a = next(homepage.get(), GeRenEditActivity.class);
        // Waits until the loaded profile has put the user's mobile into tv_phone, so that every
        // edit below is made on top of the loaded profile.
        waitFor("profile", () -> u.mobile.equals(a.tv_phone.getText().toString()));

        a.ed_nicheng.setText("小王");
        // Tapping lay_nv is what later makes the server store sex as "2" and the homepage show 女.
        a.findViewById(com.dorravan.map.addressbook.R.id.lay_nv).performClick();
        // The first tap loads the regions and then opens the picker.
        a.lay_gongzuodiqu.performClick();
        ProfileSteps.submitPopup();
        a.lay_zhengzhimianmao.performClick();
        ProfileSteps.submitPopup();
        a.lay_shengri.performClick();
        ProfileSteps.pickDate(30);
        // pickDate(30) moves the year back by 30, so only the year prefix and its dash are
        // compared: if the current year is Y, the text must start with Y minus 30 followed by "-".
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-";
        assertTrue(a.tv_shengriTime.getText().toString().startsWith(birthday));

        // An 8x8 solid-colour PNG in the cache dir serves as the photo that the picker result
        // points to.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(230, 120, 40));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.lay_touxiang.performClick();
        // The avatar tap starts a picker activity; its result is fed back by hand, with the PNG
        // path under PhotoPicker.KEY_CAMERA_PATH, as a camera capture returns it.
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PhotoPicker.KEY_CAMERA_PATH, image.getPath()));
        // The upload counts as finished once Imgurl holds an http URL returned by the server.
        waitFor("avatar upload", () -> a.Imgurl.startsWith("http"));
        screenshot(a, "gerenedit");

        a.tv_tijiao.performClick();
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        // Reads the user's fields while holding the store's lock, so the checks don't interleave
        // with other code that synchronizes on the same store.
        synchronized (StubServer.start(PORT).store) {
            assertEquals("小王", u.nickname);
            assertEquals("2", u.sex);
            assertEquals("北京市", u.province_name);
            assertEquals("中共党员", u.parties_name);
            assertTrue(u.birthday, u.birthday.startsWith(birthday));
            assertEquals(a.Imgurl, u.head_pic);
        }
        // Pausing and resuming the homepage makes it show the profile again, which must now carry
        // the new nickname and gender.
        homepage.pause().resume();
        waitFor("shown again", () -> "小王".equals(homepage.get().tv_nicheng.getText().toString()));
        assertEquals("女", homepage.get().tv_xingbei.getText().toString());
    }

    @Test
    public void provinceWithoutCitiesIsPicked() {
        // A single province with an empty city list checks that the region popup still accepts a
        // province-only choice and writes just the province name.
        Province.ResultBean province = new Province.ResultBean();
        province.setName("台湾省");
        province.setCity(new ArrayList<>());
        SysConstant.setProvincelist(new ArrayList<>(Collections.singletonList(province)));
        try {
            User u = signInNewUser();
            GeRenEditActivity a = Robolectric.buildActivity(GeRenEditActivity.class).setup().get();
            waitFor("profile", () -> u.mobile.equals(a.tv_phone.getText().toString()));
            a.lay_gongzuodiqu.performClick();
            ProfileSteps.submitPopup();
            assertEquals("台湾省", a.tv_diqu.getText().toString());
        } finally {
            // Runs even when the test fails, so the static province list set here does not carry
            // over into other tests.
            SysConstant.setProvincelist(new ArrayList<>());
        }
    }

    @Test
    public void deniedCameraLeadsToSettings() {
        signInNewUser();
        GeRenEditActivity a = Robolectric.buildActivity(GeRenEditActivity.class).setup().get();
        // Feeds a denial of storage and camera for request code 100 straight into the callback,
        // without a dialog; after that, the avatar tap opens the app details settings and shows
        // the toast.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        a.lay_touxiang.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        waitForToast("请去手机设置页面手动获取权限");
    }

    @Test
    public void wrongPhoneIsRefused() {
        User u = signInNewUser();
        // Changes the stored mobile to a number that submit rejects, so the editor shows the toast
        // and stays open.
        StubServer.start(PORT).store.changeMobile(u, "12012345678");
        GeRenEditActivity a = Robolectric.buildActivity(GeRenEditActivity.class).setup().get();
        waitFor("profile", () -> "12012345678".equals(a.tv_phone.getText().toString()));
        a.tv_tijiao.performClick();
        waitForToast("请正确输入手机号");
        assertFalse(a.isFinishing());
    }
}
