/*
 * Covers the main screen and the message list under Robolectric: the one-time guide overlay,
 * switching between the home and 我的 fragments, the unread count, paging and pull-to-refresh of
 * messages, marking a message read, and the empty state. Each test signs in a new user and seeds
 * messages through MessageRoutes before it starts any activity. Two private helpers support the
 * tests. fragment finds a fragment of a given class among those the activity's support
 * FragmentManager holds. pullDown sets the spinner and calls the refresh listener directly.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.Fragment.HomeFragment;
import com.dorravan.map.addressbook.Fragment.WodeFragment;
import com.dorravan.map.addressbook.LoginActivity;
import com.dorravan.map.addressbook.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubserver.MessageRoutes;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsGuideOnceAndSwitchesTabs() throws Exception {
        signInNewUser(); // a kept login: the launcher goes on to Home
        // With a kept login, LoginActivity leads straight to HomeActivity, which shows the guide
        // overlay lay_tt the first time.
        HomeActivity home = next(Robolectric.buildActivity(LoginActivity.class).setup().get(), HomeActivity.class);
        assertEquals(View.VISIBLE, home.lay_tt.getVisibility());
        screenshot(home, "home_guide");
        // Three taps step through the guide; after the third, the overlay is gone and the home
        // fragment is visible.
        for (int i = 0; i < 3; i++) {
            home.lay_tt.performClick();
        }
        assertEquals(View.GONE, home.lay_tt.getVisibility());
        assertTrue(fragment(home, HomeFragment.class).isVisible());

        home.lay_wode.performClick();
        waitFor("我的", () -> fragment(home, WodeFragment.class) != null && fragment(home, WodeFragment.class).isVisible());
        assertFalse(fragment(home, HomeFragment.class).isVisible());
        home.lay_shouye.performClick();
        // idle(100) lets the fragment switch settle before the visibility checks, because no
        // waitFor guards them.
        idle(100);
        assertTrue(fragment(home, HomeFragment.class).isVisible());
        assertFalse(fragment(home, WodeFragment.class).isVisible());
        home.lay_xiaoxi.performClick();
        next(home, XinXiListActivity.class);

        // A second HomeActivity no longer shows the guide, so the guide's seen state outlives the
        // first activity, and lay_1 is visible in its place.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.lay_tt.getVisibility());
        assertEquals(View.VISIBLE, again.lay_1.getVisibility());
    }

    @Test
    public void homeShowsUnreadCountAndWodeShowsTheUser() throws Exception {
        User u = signInNewUser();
        u.name = "王五";
        MessageRoutes.add(u.id, "好友申请", "张三添加您为好友", 2, 1);
        MessageRoutes.add(u.id, "意见反馈", "您的反馈已处理", 1, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The guide is hidden by hand so that it covers neither the count nor the screenshot.
        home.lay_tt.setVisibility(View.GONE);
        home.lay_1.setVisibility(View.VISIBLE);
        TextView count = home.findViewById(R.id.home_tv_xiaoxi);
        // The two seeded messages must give the count text 未读消息：2.
        waitFor("unread count", () -> "未读消息：2".contentEquals(count.getText()));
        screenshot(home, "home_shouye");
        count.performClick();
        next(home, XinXiListActivity.class);

        home.lay_wode.performClick();
        waitFor("my info", () -> home.findViewById(R.id.wode_tv_name) != null
                && "王五".contentEquals(((TextView) home.findViewById(R.id.wode_tv_name)).getText()));
        assertEquals(u.mobile, ((TextView) home.findViewById(R.id.wode_tv_phone)).getText().toString());
        screenshot(home, "home_wode");
    }

    @Test
    public void messagesPageRefreshAndTurnRead() throws Exception {
        User u = signInNewUser();
        // Twelve messages make one full page of ten plus a second page of two, and the newest,
        // 消息12, is listed first.
        for (int i = 1; i <= 12; i++) {
            MessageRoutes.add(u.id, "消息" + i, "内容" + i, 1, 0);
        }
        ActivityController<XinXiListActivity> c = Robolectric.buildActivity(XinXiListActivity.class).setup();
        XinXiListActivity a = c.get();
        waitFor("first page", () -> a.recycler.getChildCount() == 10);
        assertTrue(texts(a.recycler).startsWith("消息12\n内容12\n"));
        // Scrolling to child height minus viewport height reaches the bottom, which loads the next
        // page; after that all 12 items are in the adapter and the no-more footer shows.
        a.scrollLayout.scrollTo(0, a.scrollLayout.getChildAt(0).getMeasuredHeight() - a.scrollLayout.getMeasuredHeight());
        waitFor("second page", () -> a.recycler.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, a.layout_no_more.getVisibility());

        // A thirteenth message added before the refresh must come first, and the refresh resets
        // the list to a single page of ten.
        MessageRoutes.add(u.id, "消息13", "内容13", 1, 0);
        pullDown(a.refresh);
        waitFor("refreshed", () -> a.recycler.getAdapter().getItemCount() == 10
                && texts(a.recycler).startsWith("消息13\n") && !a.refresh.isRefreshing());
        screenshot(a, "xinxi_list");

        // Remembers the log size so that only requests made after opening the message are searched
        // for the read-status call.
        int logged = StubServer.LOG.size();
        a.recycler.getChildAt(0).performClick();
        XinXiDetailsActivity d = next(a, XinXiDetailsActivity.class);
        assertTrue(texts(d.getWindow().getDecorView()).contains("消息13\n"));
        assertTrue(texts(d.getWindow().getDecorView()).contains("内容13\n"));
        waitFor("marked read", () -> StubServer.LOG.subList(logged, StubServer.LOG.size()).stream().anyMatch(l -> l.contains("setMessageStatus -> 1")));
        screenshot(d, "xinxi_details");
        // Resuming shows the list again: the opened first row now has text_text3 as its title
        // colour, while the second row keeps text_text4.
        c.pause().resume();
        waitFor("read mark", () -> a.recycler.getChildCount() == 10
                && ((TextView) a.recycler.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor()
                == a.getResources().getColor(R.color.text_text3));
        assertEquals(a.getResources().getColor(R.color.text_text4),
                ((TextView) a.recycler.getChildAt(1).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void noMessagesShowsTheEmptyView() throws Exception {
        signInNewUser();
        XinXiListActivity a = Robolectric.buildActivity(XinXiListActivity.class).setup().get();
        waitFor("empty view", () -> a.empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据\n", texts(a.empty));
        screenshot(a, "xinxi_empty");
    }

    /**
     * Returns the first fragment of the given class that the support FragmentManager holds, or
     * null when none has been added yet; that is why the 我的 wait checks for null before isVisible.
     */
    private static <T extends androidx.fragment.app.Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The pull to refresh: Robolectric draws no frames, so the spinner's end (which calls the listener) is played here. */
    private static void pullDown(SwipeRefreshLayout refresh) throws Exception {
        // getDeclaredField throws NoSuchFieldException if SwipeRefreshLayout has no private field
        // named mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) comes first, so a caller waiting for isRefreshing to turn false can
        // tell that the listener's reload has finished.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
