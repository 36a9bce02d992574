/*
 * Exercises people search, friends' resource search, relation chains, favourites and the HttpUtil
 * request helpers against the local server. Most tests first call network(), which signs in three
 * fresh users in turn and links them through api(), leaving 张三 signed in as the searcher. The
 * generated company name serves as the search keyword. Screens are reached from HomeActivity
 * through openFromHome or openFromWode, filter rows are tapped by their text through clickRow, and
 * filledStars reads a favourite's rating.
 */
package com.dorravan.map.addressbook.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.dialog.PingJiaDialog;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.PageListRequestCallback;
import com.dorravan.map.addressbook.http.RequestCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {
    /** A company only this test's people work at, as the keyword. */
    private String company;

    /**
     * 张三 (signed in) -同学- 李四 -同事- 王五 (产品经理, 互联网, 广东省深圳市), and 李四's card of 赵六
     * (no registered user; 销售经理, 金融, 北京市). Every link through the server's addFriend.
     */
    private User network() throws Exception {
        // The suffix is 0 to 99999 taken from the clock, e.g. 星河测绘42817, so entries left by
        // earlier tests are unlikely to share the keyword.
        company = "星河测绘" + System.nanoTime() % 100000;
        // api() sends SysConstant.sessionId, so each addFriend below acts for the user signed in
        // just before it. 李四 adds 王五 and 赵六, and 张三, signed in last, adds 李四.
        User wangwu = signInNewUser();
        wangwu.name = "王五";
        User lisi = signInNewUser();
        lisi.name = "李四";
        api("api/user/addFriend", "realname", "王五", "mobile", wangwu.mobile, "relation", "2,", "cmp_name", company,
                "position_name", "产品经理", "industry_name", "互联网", "province_name", "广东省", "city_name", "深圳市");
        // The mobile is 150 followed by up to eight digits from the clock, giving a new number
        // each run.
        api("api/user/addFriend", "realname", "赵六", "mobile", "150" + System.nanoTime() % 100000000, "relation", "3,",
                "cmp_name", company, "position_name", "销售经理", "industry_name", "金融", "province_name", "北京市", "city_name", "北京市");
        User me = signInNewUser();
        me.name = "张三";
        api("api/user/addFriend", "realname", "李四", "mobile", lisi.mobile, "relation", "1,");
        return me;
    }

    @Test
    public void peopleSearchByKeywordAndFilters() throws Exception {
        network();
        RenSouSuoActivity a = openFromHome(R.id.home_lay_rensousuo, RenSouSuoActivity.class);
        // Before any search the empty-state label asks for a keyword.
        assertEquals("请输入关键字", a.tv_kong.getText().toString());
        // An empty keyword only shows a toast.
        a.img_sousuo.performClick();
        waitForToast("请输入关键词");

        a.ed_sousuo.setText(company);
        a.img_sousuo.performClick();
        waitFor("two found", () -> a.recycler.getAdapter().getItemCount() == 2);
        assertEquals("王五\n关系详情\n赵六\n关系详情\n", texts(a.recycler)); // nearest first

        // Region, industry and position are each chosen from their panels, and only 王五 matches all
        // three.
        a.lay_diqu.performClick();
        clickRow(a.RY_diqu, "广东省");
        clickRow(a.RY_quyu, "深圳市");
        a.lay_hangye.performClick();
        clickRow(a.RL_hangye, "互联网");
        a.lay_zhiwei.performClick();
        clickRow(a.RL_zhiwei, "产品经理");
        assertEquals("广东省深圳市", a.tv_diqu.getText().toString());
        a.img_sousuo.performClick();
        waitFor("narrowed", () -> a.recycler.getAdapter().getItemCount() == 1);
        assertEquals("王五\n关系详情\n", texts(a.recycler));
        screenshot(a, "ren_sousuo");

        // Another province, closed without a city: the whole of it, not it with the old city.
        a.lay_hangye.performClick();
        // Industry and position go back to 全部, so only the region narrows this search.
        clickRow(a.RL_hangye, "全部");
        a.lay_zhiwei.performClick();
        clickRow(a.RL_zhiwei, "全部");
        // 北京市 is chosen and the panel is closed by a second tap on lay_diqu without picking a
        // city.
        a.lay_diqu.performClick();
        clickRow(a.RY_diqu, "北京市");
        a.lay_diqu.performClick();
        assertEquals("北京市", a.tv_diqu.getText().toString());
        a.img_sousuo.performClick();
        // Waits on the row text rather than the count, because the old result also had one row and
        // a count check would pass before the new answer arrives.
        waitFor("赵六", () -> "赵六\n关系详情\n".equals(texts(a.recycler)));
    }

    @Test
    public void chainsToAFoundPersonAndSavingOne() throws Exception {
        network();
        RenSouSuoActivity a = openFromHome(R.id.home_lay_rensousuo, RenSouSuoActivity.class);
        a.ed_sousuo.setText(company);
        a.img_sousuo.performClick();
        waitFor("found", () -> a.recycler.getAdapter().getItemCount() == 2);
        // Row 0 is 王五, since results come nearest first.
        a.recycler.getChildAt(0).findViewById(R.id.tv_xiangqing).performClick();

        GuanxiDetailsActivity g = next(a, GuanxiDetailsActivity.class);
        // One chain is expected: 张三 to 李四 to 王五.
        waitFor("chain", () -> g.recycler.getChildCount() == 1);
        assertEquals("方案1:\n3人\n张三\n同学\n李四\n同事\n王五\n", texts(g.recycler));
        screenshot(g, "guanxi_details");
        g.recycler.getChildAt(0).performClick();

        FangAnDetailsActivity f = next(g, FangAnDetailsActivity.class);
        waitFor("people", () -> f.recycler.getChildCount() == 3);
        assertEquals("张三\n↓ 同学\n李四\n↓ 同事\n王五\n" + company + " 产品经理\n", texts(f.recycler));
        f.tv_shoucang.performClick();
        waitForToast("收藏成功");
        assertEquals("已收藏", f.tv_shoucang.getText().toString());
        screenshot(f, "fangan_details");
        // Enabling the button by hand lets a second save reach the server, which answers with the
        // already-saved toast.
        f.tv_shoucang.setEnabled(true);
        f.tv_shoucang.performClick();
        waitForToast("您已收藏过该方案");
    }

    @Test
    public void noChainToAnUnlinkedPerson() throws Exception {
        // stranger signs in, then a second new user signs in and becomes the searcher, with no
        // link to stranger.
        User stranger = signInNewUser();
        signInNewUser();
        // GuanxiDetailsActivity is opened directly with stranger's id as first_user; with no chain
        // it toasts and finishes.
        GuanxiDetailsActivity g = Robolectric.buildActivity(GuanxiDetailsActivity.class,
                new Intent().putExtra("first_user", String.valueOf(stranger.id))).setup().get();
        waitForToast("未搜索到相关资源");
        assertTrue(g.isFinishing());
    }

    @Test
    public void friendsResourceSearchOpensDetails() throws Exception {
        network();
        HaoYouSousuoActivity h = openFromHome(R.id.home_lay_haoyousousuo, HaoYouSousuoActivity.class);
        h.ed_sousuo.setText(company);
        h.img_sousuo.performClick();
        waitFor("results", () -> h.recycler.getAdapter().getItemCount() == 2);
        assertEquals("王五\n关系详情\n赵六\n关系详情\n", texts(h.recycler));
        screenshot(h, "haoyou_sousuo");
        // Row 1 is 赵六, the card 李四 added.
        h.recycler.getChildAt(1).findViewById(R.id.tv_xiangqing).performClick();

        FangAnDetailsActivity f = next(h, FangAnDetailsActivity.class);
        waitFor("people", () -> f.recycler.getChildCount() == 3);
        assertEquals("张三\n↓ 同学\n李四\n↓ 朋友\n赵六\n" + company + " 销售经理\n", texts(f.recycler));

        // Picking 广东省深圳市 and then switching to 北京市 without a city must drop 深圳市 from the label.
        h.lay_diqu.performClick();
        clickRow(h.RY_diqu, "广东省");
        clickRow(h.RY_quyu, "深圳市");
        h.lay_diqu.performClick();
        clickRow(h.RY_diqu, "北京市");
        h.lay_diqu.performClick();
        assertEquals("北京市", h.tv_diqu.getText().toString());
        h.img_sousuo.performClick();
        // Compares text, not count, because the earlier result also had one row.
        waitFor("赵六", () -> "赵六\n关系详情\n".equals(texts(h.recycler)));
    }

    @Test
    public void requestHelpersFollowTheAnswersStatus() throws Exception {
        User me = signInNewUser();
        List<String> got = new ArrayList<>();
        // Records "ok" on success, "failure" on failure, and the server's message when the
        // answer's status is not 1.
        RequestCallback callback = new RequestCallback() {
            public void onSuccess(String response) {
                got.add("ok");
            }

            public void onFailure(Throwable e) {
                got.add("failure");
            }

            public void onSuccessFalse(String msg) {
                got.add(msg);
            }
        };
        // Searching from the user to himself yields a status-false answer, so its message 未搜索到相关资源
        // is recorded instead of "ok".
        HttpUtil.getPageListRequest(RuntimeEnvironment.getApplication(), "api/index/getSearchData", "&first_user=" + me.id, callback);
        waitFor("paged GET", () -> got.size() == 1);
        assertEquals("未搜索到相关资源", got.get(0));
        HttpUtil.getRequest(RuntimeEnvironment.getApplication(), "api/index/noSuchPath", "", callback); // 404
        // Each wait on the size keeps the calls in order, so indexes 0, 1 and 2 match the three
        // requests.
        waitFor("404", () -> got.size() == 2);
        assertEquals("failure", got.get(1));
        HashMap<String, Object> page = new HashMap<>();
        page.put("type", "1");
        page.put("page", "1");
        // The paged POST hands the raw answer to onSuccess, which carries totalPage 2 for type 1.
        HttpUtil.postPageListRequest(RuntimeEnvironment.getApplication(), "api/index/searchInfo", page, new PageListRequestCallback() {
            public void onSuccess(String result) {
                got.add(result);
            }

            public void onFailure(Throwable t) {
                got.add("failure");
            }
        });
        waitFor("paged POST", () -> got.size() == 3);
        assertTrue(got.get(2), got.get(2).contains("\"totalPage\":2"));
    }

    @Test
    public void favouritesAreRatedOnce() throws Exception {
        network();
        String found = api("api/index/searchWords", "key_word", company);
        // The lazy .*? under (?s) captures the first route in the answer, which is 王五's because he
        // comes first.
        String route = found.replaceFirst("(?s).*?\"route\":\"([^\"]+)\".*", "$1"); // 王五's
        api("api/index/collectionResources", "route", route, "key_word", company);

        ShouCangActivity s = openFromWode(R.id.wode_lay_shoucang, ShouCangActivity.class);
        waitFor("saved", () -> s.recycler.getChildCount() == 1);
        assertEquals("王五\n评价：\n查看详情\n", texts(s.recycler));
        // An unrated favourite has 0 filled stars out of 5.
        assertEquals(0, filledStars(s.recycler.getChildAt(0)));

        // Tapping the unrated row opens the rating dialog. Submitting with no star toasts, and
        // tapping star 4 sets a rating of 4.
        s.recycler.getChildAt(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ss_tv_tijiao).performClick();
        waitForToast("请选择评分");
        d.findViewById(R.id.ss_xing4).performClick();
        ((EditText) d.findViewById(R.id.ss_ed_pingjia)).setText("很有用");
        d.findViewById(R.id.ss_tv_tijiao).performClick();
        waitForToast("评价成功");
        // The server's collection list must hold the comment text.
        assertTrue(api("api/index/collectionList").contains("\"content\":\"很有用\""));
        waitFor("4 stars", () -> s.recycler.getChildCount() == 1 && filledStars(s.recycler.getChildAt(0)) == 4);
        screenshot(s, "shoucang");

        s.recycler.getChildAt(0).performClick(); // rated: no dialog again
        // Counts every PingJiaDialog ever shown, so a second dialog after the tap would make this
        // 2.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(PingJiaDialog.class::isInstance).count());
        s.recycler.getChildAt(0).findViewById(R.id.tv_xiangqing).performClick();
        FangAnDetailsActivity f = next(s, FangAnDetailsActivity.class);
        waitFor("people", () -> f.recycler.getChildCount() == 3);
        // Details opened from a favourite hide both the rate and the save buttons.
        assertEquals(View.GONE, f.tv_pingjia.getVisibility());
        assertEquals(View.GONE, f.tv_shoucang.getVisibility());

        for (int i = 1; i <= 11; i++) { // with 王五 and 赵六, 13 people at the company
            // The mobiles run from 15100000001 to 15100000011.
            api("api/user/addFriend", "realname", "同事" + i, "mobile", String.format("1510000%04d", i), "relation", "2,", "cmp_name", company);
        }
        // Saves every route found for the company except the one saved already, giving 13
        // favourites.
        Matcher routes = Pattern.compile("\"route\":\"([^\"]+)\"").matcher(api("api/index/searchWords", "key_word", company));
        while (routes.find()) {
            if (!routes.group(1).equals(route)) {
                api("api/index/collectionResources", "route", routes.group(1), "key_word", company);
            }
        }
        ShouCangActivity all = openFromWode(R.id.wode_lay_shoucang, ShouCangActivity.class);
        waitFor("13 saved", () -> all.recycler.getAdapter().getItemCount() == 13);
        // Scrolls to the bottom, where a paged list would load more. The count must stay 13
        // afterwards, with no rows added twice.
        all.scrollLayout.scrollTo(0, all.scrollLayout.getChildAt(0).getMeasuredHeight() - all.scrollLayout.getMeasuredHeight());
        idle(500);
        assertEquals(13, all.recycler.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- steps

    private static int filledStars(View row) {
        // Counts star cells whose drawable came from sc_xing2. The row must hold exactly five
        // cells, checked after counting.
        RecyclerView stars = row.findViewById(R.id.recycler_item);
        int filled = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            ImageView star = stars.getChildAt(i).findViewById(R.id.img2);
            filled += shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.sc_xing2 ? 1 : 0;
        }
        assertEquals(5, stars.getChildCount());
        return filled;
    }

    /** Clicks the row of a list whose text starts with text. */
    private static void clickRow(RecyclerView list, String text) {
        // The click is made inside the wait, on the first row laid out whose first line is exactly
        // text. A row whose first line only begins with text does not match, because of the
        // appended newline.
        waitFor("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).startsWith(text + "\n")) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Builds a new HomeActivity each call and waits until the button exists. The click then starts
     * the target activity, which next returns.
     */
    private static <T extends android.app.Activity> T openFromHome(int button, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("首页", () -> home.findViewById(button) != null);
        home.findViewById(button).performClick();
        return next(home, type);
    }

    /**
     * Switches HomeActivity to the 我的 tab first and waits for its row before clicking it.
     */
    private static <T extends android.app.Activity> T openFromWode(int row, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_wode).performClick();
        waitFor("我的", () -> home.findViewById(row) != null);
        home.findViewById(row).performClick();
        return next(home, type);
    }

    /** Calls the server as the signed-in user; fails unless it answers status 1. */
    private static String api(String path, String... nameValues) throws Exception {
        // Values are URL-encoded as UTF-8 but names are not. The pairs are read two at a time, so
        // an odd count throws at nameValues[i + 1].
        StringBuilder query = new StringBuilder("token=" + SysConstant.sessionId);
        for (int i = 0; i < nameValues.length; i += 2) {
            query.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        // A plain GET to the local server on PORT, sent from the test thread.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path + "?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The whole answer is returned so that callers can pull fields such as route out of
            // it.
            assertTrue(answer, answer.contains("\"status\":1"));
            return answer;
        }
    }
}
