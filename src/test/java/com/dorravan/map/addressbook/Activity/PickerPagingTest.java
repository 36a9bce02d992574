/*
 * Each test signs in a fresh user, opens one paged picker and hands its scroll view, list, no-more
 * view, expected total and request path to assertAllPages. assertAllPages uses scrollToBottom to
 * trigger each next page, then counts matching lines in StubServer.LOG before and after one more
 * scroll. An unchanged count shows that no request went out after the last page.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The pickers' lists load page after page as they are scrolled to the bottom, and stop after the
 * last page (totalPage), whatever the number of items.
 */
public class PickerPagingTest extends AppTestBase {

    @Test
    public void keywordPickerStopsAfterLastPage() throws Exception {
        signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuanJianZisousuoActivity.class)
                .putExtra("type", "1").putExtra("biaoshi", "jy_xuexiao");
        GuanJianZisousuoActivity a = Robolectric.buildActivity(GuanJianZisousuoActivity.class, intent).setup().get();
        // 12 schools: page 1 holds 10, page 2 the other 2.
        assertAllPages(a.scrollLayout, a.recycler, a.layout_no_more, 12, "searchInfo");
        screenshot(a, "guanjianzisousuo");
    }

    @Test
    public void industryListStopsAfterLastPage() throws Exception {
        signInNewUser();
        ZhuCeTianXieActivity form = Robolectric.buildActivity(ZhuCeTianXieActivity.class).setup().get();
        screenshot(form, "zhucetianxie");
        form.findViewById(com.dorravan.map.addressbook.R.id.tv_hangye).performClick();
        // The click on tv_hangye starts HangyeListActivity, and next picks that activity up from
        // the form.
        HangyeListActivity a = next(form, HangyeListActivity.class);
        // 13 industries: 10 and 3.
        assertAllPages(a.scrollLayout, a.recycler, a.layout_no_more, 13, "searchInfo");
        screenshot(a, "hangyelist");
    }

    @Test
    public void companySearchStopsAfterLastPage() throws Exception {
        signInNewUser();
        QiYeSousuoActivity a = Robolectric.buildActivity(QiYeSousuoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QiYeSousuoActivity.class).putExtra("type", "0").putExtra("biaoshi", "gz_danweu").putExtra("msg", "科技")).setup().get();
        // 12 companies: 10 and 2.
        assertAllPages(a.scrollLayout, a.recycler, a.layout_no_more, 12, "serchCompany");
    }

    /**
     * Example with all = 13: wait for 10 rows, scroll, wait for 13, expect the no-more view, count
     * the searchInfo requests, scroll again, idle, then expect the same count and still 13 rows.
     * The first page must be exactly 10 rows, so all has to exceed 10.
     */
    private static void assertAllPages(NestedScrollView scroll, RecyclerView list, View noMore, int all, String path) throws Exception {
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        scrollToBottom(scroll);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == all);
        assertEquals(View.VISIBLE, noMore.getVisibility());
        // The baseline is taken after the last page is in, so it already includes both page
        // requests. Any log line containing the path counts.
        long requests = StubServer.LOG.stream().filter(l -> l.contains("/api/index/" + path)).count();
        scrollToBottom(scroll);
        // Gives a stray request for a further page time to reach the server log before the
        // recount.
        idle(500);
        assertEquals(requests, StubServer.LOG.stream().filter(l -> l.contains("/api/index/" + path)).count());
        assertEquals(all, list.getAdapter().getItemCount());
    }

    private static void scrollToBottom(NestedScrollView scroll) {
        // Passes only once the content reaches below the current position. So a second call also
        // needs rows added since the last scroll. Example: with content 2000 and viewport 800, it
        // holds while scrollY is under 1200.
        waitFor("laid out", () -> scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight() > scroll.getScrollY());
        // Scrolls to child height minus viewport height, the lowest possible offset.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }
}
