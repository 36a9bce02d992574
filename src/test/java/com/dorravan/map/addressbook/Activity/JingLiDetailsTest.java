/*
 * Seeds twelve work entries, then goes from the homepage, which lists two of them, to the full
 * work list. It pages that list to its end, opens one entry for editing, and finally opens the
 * contribution page from the homepage, checking the name and phone shown there.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;

import com.dorravan.map.addressbook.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.User;

import static org.junit.Assert.assertEquals;

public class JingLiDetailsTest extends AppTestBase {

    @Test
    public void workListPagesAndOpensEditAndContributionShows() throws Exception {
        User u = signInNewUser();
        u.name = "李四";
        for (int i = 1; i <= 12; i++) {
            // %02d pads i to two digits, so entry i starts in January and ends in December of year
            // 20 followed by that padded number; entry 1's end time is the one checked on the edit
            // screen below.
            ProfileSteps.addJob("职位" + i, "公司" + i, String.format("20%02d-01", i), String.format("20%02d-12", i));
        }
        GeRenZhuYeActivity homepage = Robolectric.buildActivity(GeRenZhuYeActivity.class).setup().get();
        waitFor("homepage", () -> homepage.recycler_gzjl.getChildCount() == 2);
        homepage.lay_jl_gengduo.performClick();
        JingLiDetailsActivity a = next(homepage, JingLiDetailsActivity.class);
        waitFor("page 1", () -> a.recycler_gzjl.getAdapter().getItemCount() == 10);
        // Waits for layout to give the content more height than the viewport, so that the scroll
        // below really reaches the bottom.
        waitFor("laid out", () -> a.scrollLayout.getChildAt(0).getMeasuredHeight() > a.scrollLayout.getMeasuredHeight());
        // The offset is child height minus viewport height, the bottom of the list, which triggers
        // the second page of two.
        a.scrollLayout.scrollTo(0, a.scrollLayout.getChildAt(0).getMeasuredHeight() - a.scrollLayout.getMeasuredHeight());
        waitFor("page 2", () -> a.recycler_gzjl.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, a.layout_no_more.getVisibility());
        screenshot(a, "jinglidetails");

        // Row 11 is the last of the twelve; with the list newest first, it is 职位1, whose end month
        // the editor shows.
        ProfileSteps.clickRow(a.recycler_gzjl, 11);
        GongZuoEditActivity edit = next(a, GongZuoEditActivity.class);
        waitFor("entry", () -> edit.ed_zhiwei.getText().toString().equals("职位1"));
        assertEquals("2001-12", edit.tv_liTime.getText().toString());

        homepage.tv_gongxian.performClick();
        GongXianActivity gongxian = next(homepage, GongXianActivity.class);
        assertEquals("李四", gongxian.tv_name.getText().toString());
        assertEquals(u.mobile, gongxian.tv_phone.getText().toString());
        assertEquals("120", gongxian.tv_gongxian.getText().toString());
        screenshot(gongxian, "gongxian");
    }
}
