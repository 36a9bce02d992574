/*
 * Adds and then edits a work entry and an education entry through the homepage's edit buttons.
 * Company, industry, degree, school and major are picked from GuanJianZisousuoActivity lists, and
 * dates come from the date popup. After each save the homepage is paused and resumed so that it
 * shows the saved entry before the next step reads it.
 */
package com.dorravan.map.addressbook.Activity;

import com.dorravan.map.addressbook.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JingLiEditTest extends AppTestBase {

    @Test
    public void addAndEditWorkEntry() throws Exception {
        User u = signInNewUser();
        ActivityController<GeRenZhuYeActivity> homepage = Robolectric.buildActivity(GeRenZhuYeActivity.class).setup();
        homepage.get().tv_gongzuobianji.performClick();
        GongZuoEditActivity a = next(homepage.get(), GongZuoEditActivity.class);
        a.ed_zhiwei.setText("架构师");
        a.ed_jiesao.setText("负责平台");

        // A company not in the list is saved as a new one.
        a.tv_danwei.performClick();
        GuanJianZisousuoActivity company = next(a, GuanJianZisousuoActivity.class);
        waitFor("companies", () -> company.recycler.getAdapter().getItemCount() > 0);
        // Appending the user id makes the name differ for every new user, so it cannot match a
        // listed company and is saved as a new one.
        company.ed_tuxingma.setText("星河数据" + u.id);
        company.tv_baocun.performClick();
        waitFor("new company", () -> a.tv_danwei.getText().toString().equals("星河数据" + u.id));
        assertTrue(company.isFinishing());
        a.tv_hangye.performClick();
        GuanJianZisousuoActivity industry = next(a, GuanJianZisousuoActivity.class);
        ProfileSteps.clickRow(industry.recycler, 0);
        // Row 0 of the industry list is 互联网, and picking it writes that value back into tv_hangye.
        assertEquals("互联网", a.tv_hangye.getText().toString());

        // Start this month; an end three years earlier is refused.
        a.lay_ruzhi.performClick();
        ProfileSteps.pickDate(0);
        // Formats the current month as yyyy-MM, the form tv_ruTime shows after pickDate(0).
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, a.tv_ruTime.getText().toString());
        a.lay_lizhi.performClick();
        // The end date is refused for being earlier than the start, so tv_liTime keeps 至今 and the
        // entry is saved as ongoing.
        ProfileSteps.pickDate(3);
        waitForToast("开始时间必须早于结束时间");
        assertEquals("至今", a.tv_liTime.getText().toString());
        screenshot(a, "gongzuoedit");
        a.btn_login.performClick();
        waitForToast("添加成功");

        // Edit it from the homepage: the company is searched in the company registry this time.
        homepage.pause().resume();
        // Row 0 is the entry just added, since the new user had no other work entries.
        ProfileSteps.clickRow(homepage.get().recycler_gzjl, 0);
        GongZuoEditActivity edit = next(homepage.get(), GongZuoEditActivity.class);
        waitFor("entry", () -> edit.ed_zhiwei.getText().toString().equals("架构师"));
        assertEquals(month, edit.tv_ruTime.getText().toString());
        edit.tv_danwei.performClick();
        GuanJianZisousuoActivity search = next(edit, GuanJianZisousuoActivity.class);
        search.ed_tuxingma.setText("南山");
        search.img_sousuo.performClick();
        // Searching 南山 finds nothing in the list, which reveals tv_gengduo, leading to the
        // registry search.
        waitFor("nothing found", () -> search.tv_gengduo.isShown());
        search.tv_gengduo.performClick();
        QiYeSousuoActivity registry = next(search, QiYeSousuoActivity.class);
        ProfileSteps.clickRow(registry.recycler, 0);
        screenshot(registry, "qiyesousuo");
        assertEquals("深圳市南山科技园发展有限公司", edit.tv_danwei.getText().toString());
        // Choosing a registry row closes both the registry and the search screens and writes the
        // company name back into the editor.
        assertTrue(registry.isFinishing() && search.isFinishing());
        edit.btn_login.performClick();
        waitForToast("修改成功");
        homepage.pause().resume();
        waitFor("homepage", () -> homepage.get().tv_gongsi.getText().toString().equals("深圳市南山科技园发展有限公司"));
    }

    @Test
    public void addAndEditEducationEntry() throws Exception {
        signInNewUser();
        ActivityController<GeRenZhuYeActivity> homepage = Robolectric.buildActivity(GeRenZhuYeActivity.class).setup();
        homepage.get().tv_jiaoyuBianji.performClick();
        JiaoYuEditActivity a = next(homepage.get(), JiaoYuEditActivity.class);
        a.tv_xueli.performClick();
        // Rows 2, 0 and 1 of the degree, school and major lists give 本科, 北京大学 and 软件工程, the values
        // checked when the entry is reopened.
        ProfileSteps.clickRow(next(a, GuanJianZisousuoActivity.class).recycler, 2);
        a.tv_xuexiao.performClick();
        ProfileSteps.clickRow(next(a, GuanJianZisousuoActivity.class).recycler, 0);
        a.tv_zhuanye.performClick();
        ProfileSteps.clickRow(next(a, GuanJianZisousuoActivity.class).recycler, 1);
        a.lay_ruTime.performClick();
        // The start is eight years back and the end four years back, so the start comes before the
        // end and the save goes through.
        ProfileSteps.pickDate(8);
        a.lay_liTime.performClick();
        ProfileSteps.pickDate(4);
        a.ed_jiesao.setText("学生会");
        screenshot(a, "jiaoyuedit");
        a.tv_tijiao.performClick();
        waitForToast("添加成功");

        homepage.pause().resume();
        ProfileSteps.clickRow(homepage.get().recycler_jyjl, 0);
        JiaoYuEditActivity edit = next(homepage.get(), JiaoYuEditActivity.class);
        waitFor("entry", () -> edit.tv_xuexiao.getText().toString().equals("北京大学"));
        assertEquals("本科", edit.tv_xueli.getText().toString());
        assertEquals("软件工程", edit.tv_zhuanye.getText().toString());
        edit.ed_jiesao.setText("学生会主席");
        edit.tv_tijiao.performClick();
        // Saving an edited education entry shows the same 添加成功 toast as adding it.
        waitForToast("添加成功");
        homepage.pause().resume();
        waitFor("homepage", () -> texts(homepage.get().recycler_jyjl).contains("学生会主席"));
    }
}
