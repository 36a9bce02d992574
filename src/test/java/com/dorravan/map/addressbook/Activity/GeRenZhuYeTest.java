/*
 * Seeds a signed-in user's profile, two relation tags, three work entries and one education entry
 * through the stub server. It then reaches the homepage through Home's 我的 tab and checks what that
 * homepage renders, by collecting the text of the whole window and searching it for each expected
 * value.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ProfileRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GeRenZhuYeTest extends AppTestBase {

    @Test
    public void homepageShowsProfileTagsAndFirstEntries() throws Exception {
        User u = signInNewUser();
        u.name = "张三";
        u.nickname = "三哥";
        u.sex = "1";
        u.province_name = "广东省";
        u.city_name = "深圳市";
        u.address = "南山区科技园";
        u.myself_introduce = "做产品的";
        ProfileRoutes.addRelationTag(u, "同事");
        ProfileRoutes.addRelationTag(u, "校友");
        // Jobs are added oldest first; an end time of "0" is shown as 至今, which is what the
        // "2019-07~至今" check relies on.
        ProfileSteps.addJob("实习生", "万科", "2010-07", "2011-06");
        ProfileSteps.addJob("工程师", "华为", "2015-07", "2019-06");
        ProfileSteps.addJob("产品经理", "腾讯", "2019-07", "0");
        ProfileSteps.addEntry("type", "1", "education_name", "本科", "company_name", "深圳大学", "major_name", "软件工程",
                "start_time", "2011-09", "end_time", "2015-06", "desc", "读书");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_wode).performClick();
        waitFor("我的", () -> home.findViewById(R.id.wode_lay_zhuye) != null);
        home.findViewById(R.id.wode_lay_zhuye).performClick();
        GeRenZhuYeActivity a = next(home, GeRenZhuYeActivity.class);
        // Waits until both the name and the single education row are bound before the window text
        // is read.
        waitFor("homepage", () -> "张三".equals(a.tv_name.getText().toString()) && a.recycler_jyjl.getChildCount() == 1);

        String shown = texts(a.getWindow().getDecorView());
        // 男 follows from sex "1", and the address line joins province, city and address with no
        // separator between them.
        for (String s : new String[]{"三哥", "男", u.mobile, "产品经理", "腾讯", "广东省深圳市南山区科技园", "做产品的",
                "同事", "校友", "2019-07~至今", "华为", "深圳大学", "本科", "40"}) {
            assertTrue(s + " in\n" + shown, shown.contains(s));
        }
        // The homepage lists only the latest jobs, so the oldest one, 万科, must be absent.
        assertFalse(shown.contains("万科"));
        // lay_biaoqiankong must be GONE once the user has relation tags.
        assertEquals(View.GONE, a.lay_biaoqiankong.getVisibility());
        screenshot(a, "gerenzhuye");
    }
}
