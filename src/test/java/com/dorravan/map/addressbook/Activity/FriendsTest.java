/*
 * Robolectric UI tests for the friend list, friend details and editing, the add-friend wizard,
 * relation tags and contact sync, all run against a StubServer on PORT. Each test signs in a fresh
 * user and seeds data with direct HTTP calls to the server's API through api, addFriend and
 * messages. It then opens screens, waits for asynchronous answers with waitFor, and asserts on
 * views. The Contacts provider, registered under the contacts authority, answers the sync screen
 * with the rows that contact() inserts.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.mode.HaoYouListBean;
import com.google.gson.Gson;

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
import java.util.List;

import butterknife.ButterKnife;

import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers signInNewUser, waitFor, next, idle, texts, screenshot, waitForToast and the PORT
 * constant are used here without being declared in this class, so they come from AppTestBase.
 */
public class FriendsTest extends AppTestBase {

    @Test
    public void friendListFiltersPagesAndDeletes() throws Exception {
        signInNewUser();
        // Eleven friends with mobiles 13700000001 to 13700000011, where %04d pads i so every
        // number has 11 digits. Each gets the same relation list "1,".
        for (int i = 1; i <= 11; i++) {
            addFriend("realname", "同学" + i, "mobile", "1370000" + String.format("%04d", i), "relation", "1,");
        }
        // A twelfth friend with a different relation, so filtering by that tag gives exactly one
        // row.
        addFriend("realname", "张三", "mobile", "13712340000", "cmp_name", "华为", "relation", "2,");
        HaoYouListActivity a = openFromWode(R.id.wode_lay_haoyou, HaoYouListActivity.class);
        // The first page holds 10 of the 12 friends, and the tag bar is expected to have 9
        // entries.
        waitFor("first page", () -> a.recycler.getAdapter().getItemCount() == 10 && a.recycler_title.getAdapter().getItemCount() == 9);

        View content = a.scrollLayout.getChildAt(0);
        // Scrolling the content to its bottom is what asks for the next page.
        a.scrollLayout.scrollTo(0, content.getMeasuredHeight() - a.scrollLayout.getMeasuredHeight());
        // 12 is the first 10 plus the remaining 2; after that the no-more footer shows.
        waitFor("second page", () -> a.recycler.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, a.layout_no_more.getVisibility());

        a.recycler_title.findViewHolderForAdapterPosition(2).itemView.performClick(); // 同事
        waitFor("tag 同事", () -> a.recycler.getAdapter().getItemCount() == 1);
        assertTrue(texts(a.recycler).contains("张三\n"));
        a.recycler_title.findViewHolderForAdapterPosition(0).itemView.performClick(); // 全部好友
        waitFor("all", () -> a.recycler.getAdapter().getItemCount() == 10);
        // Waits until the list is tall enough for the scroll below to move, since only a real
        // scroll to the bottom asks for page 2.
        waitFor("laid out", () -> content.getMeasuredHeight() - a.scrollLayout.getMeasuredHeight() > a.scrollLayout.getScrollY());
        a.scrollLayout.scrollTo(0, content.getMeasuredHeight() - a.scrollLayout.getMeasuredHeight()); // page 2 asked for
        a.recycler_title.findViewHolderForAdapterPosition(2).itemView.performClick(); // 同事, before page 2 is in
        // Gives the late page-2 answer time to arrive; the assertions check it was not appended to
        // the 同事 result.
        idle(500);
        assertEquals(1, a.recycler.getAdapter().getItemCount());
        assertTrue(texts(a.recycler).contains("张三\n"));
        a.recycler_title.findViewHolderForAdapterPosition(0).itemView.performClick(); // 全部好友
        waitFor("all again", () -> a.recycler.getAdapter().getItemCount() == 10);
        a.ed_sousuo.setText("同学1");
        a.img_sousuo.performClick();
        waitFor("keyword", () -> a.recycler.getAdapter().getItemCount() == 3); // 同学1, 同学10, 同学11
        ImageView avatar = a.recycler.getChildAt(0).findViewById(R.id.img); // no head_pic
        // Image loading is asynchronous, so the test waits until the row without a head_pic shows
        // the head_default drawable.
        waitFor("default avatar", () -> avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.mipmap.head_default);

        // The swipe scrolls the row sideways to reveal its delete action, which the next assertion
        // checks through getScrollX.
        swipeLeft(a.recycler, 0);
        View row = a.recycler.getChildAt(0);
        assertTrue(row.getScrollX() > 0);
        screenshot(a, "haoyou_list");
        row.findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Under the keyword filter, position 0 is 同学11, which the dialog text confirms. Every text
        // returned by texts ends with a newline.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("是否删除好友\"同学11\"?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> a.recycler.getAdapter().getItemCount() == 2);
        assertFalse(texts(a.recycler).contains("同学11\n"));
        swipeLeft(a.recycler, 0);
        a.jiazai(); // pull to refresh: the rows stay on screen until the answer comes
        a.recycler.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Counts every AlertDialog shown in this test. The only one is the earlier delete
        // confirmation, so a delete tap during the refresh must not open another.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance).count());
        waitFor("reloaded", () -> a.recycler.getAdapter().getItemCount() == 2);
        a.ed_sousuo.setText("无此人");
        a.img_sousuo.performClick();
        // An empty search result shows the empty view with the text 暂无数据.
        waitFor("no hit", () -> "暂无数据\n".equals(texts(a.empty)));
    }

    @Test
    public void reboundFriendRowShowsItsOwnTags() {
        signInNewUser();
        HaoYouListActivity a = Robolectric.buildActivity(HaoYouListActivity.class).setup().get();
        View row = LayoutInflater.from(a).inflate(R.layout.item_houyoulist_item, a.recycler, false);
        // The holder is an inner class and needs the activity instance, hence a.new.
        HaoYouListActivity.StaffNoticeListHolder holder = a.new StaffNoticeListHolder(row);
        ButterKnife.bind(holder, row);
        // Gson's fromJson reads leniently, so the unquoted keys and values in these strings still
        // parse.
        holder.onBind(new Gson().fromJson("{is_finish:1,relationlist:[{name:同学}]}", HaoYouListBean.ListBean.class));
        holder.onBind(new Gson().fromJson("{is_finish:1,relationlist:[{name:同事}]}", HaoYouListBean.ListBean.class));
        assertEquals("同事\n", texts(holder.AutoFlowLayout_item));
    }

    @Test
    public void detailsEditAndSyncFromBoundUser() throws Exception {
        // A second registered user, whose mobile the friend record then uses, so the friend is
        // tied to a real account that sync can copy a name and region from.
        User other = StubServer.start(PORT).store.addUser("13655550001");
        other.name = "李四";
        other.province_name = "广东省";
        other.city_name = "深圳市";
        signInNewUser();
        addFriend("realname", "小李", "mobile", other.mobile, "relation", "3,", "relation_detail", "1,");
        // Adding the friend is expected to leave a message for the added user naming the relation.
        assertTrue(messages(other).contains("添加您为好友，关系：朋友"));

        HaoYouListActivity list = openFromWode(R.id.wode_lay_haoyou, HaoYouListActivity.class);
        waitFor("list", () -> list.recycler.getChildCount() == 1);
        // Tapping layout1 inside the row opens the details screen.
        list.recycler.getChildAt(0).findViewById(R.id.layout1).performClick();
        HaoYouDetailsActivity d = next(list, HaoYouDetailsActivity.class);
        waitFor("details", () -> "小李".contentEquals(d.tv_name.getText()));
        assertTrue(texts(d.AutoFlowLayout_guanxi).equals("朋友\n") && texts(d.AutoFlowLayout_xijie).equals("关系密切\n"));
        screenshot(d, "haoyou_details");

        d.tv_bianji.performClick();
        HaoYouEditActivity e = next(d, HaoYouEditActivity.class);
        waitFor("card", () -> "小李".contentEquals(e.ed_name.getText()));
        // The sync button is expected to show for a friend whose mobile belongs to a registered
        // user.
        assertEquals(View.VISIBLE, e.tv_tongbu.getVisibility());
        screenshot(e, "haoyou_edit");
        e.tv_tongbu.performClick();
        // Sync replaces the card's name with the bound user's name, and its region with the
        // province followed by the city.
        waitFor("synced", () -> "李四".contentEquals(e.ed_name.getText()) && "广东省深圳市".contentEquals(e.tv_gongzuodiqu.getText()));
        e.ed_zhiwei.setText("经理");
        e.tv_tijiao.performClick();
        waitForToast("保存成功");
        // Saving closes the edit screen.
        assertTrue(e.isFinishing());

        // Calling onResume directly makes the details screen, which is still open, load again.
        d.onResume();
        waitFor("details again", () -> "经理".contentEquals(d.tv_zhiwei.getText()));
        assertEquals("李四", d.tv_name.getText().toString());
        assertEquals("朋友\n", texts(d.AutoFlowLayout_guanxi)); // the edit kept the tags
    }

    @Test
    public void addFriendWizard() throws Exception {
        signInNewUser();
        HaoYouListActivity list = openFromWode(R.id.wode_lay_haoyou, HaoYouListActivity.class);
        list.img_tianjia.performClick();
        GuanxiEditActivity g = next(list, GuanxiEditActivity.class);
        // The tag screen is ready once 8 relation tags are shown.
        waitFor("relation tags", () -> g.AutoFlowLayout_guanxi.getChildCount() == 8);
        g.tv_tijiao.performClick();
        // Submitting with no tag selected shows a toast and stays on the screen.
        waitForToast("请选择属性标记");
        g.AutoFlowLayout_guanxi.getChildAt(0).performClick(); // 同学
        g.AutoFlowLayout_guanxi.getChildAt(6).performClick(); // 客户
        // Lets the tag clicks settle before the screenshot.
        idle(100);
        screenshot(g, "guanxi_edit");
        g.tv_tijiao.performClick();
        GuanxiEditActivity1 g1 = next(g, GuanxiEditActivity1.class);
        waitFor("detail tags", () -> g1.AutoFlowLayout_guanxi.getChildCount() == 6);
        g1.AutoFlowLayout_guanxi.getChildAt(1).performClick(); // 经常联系
        g1.tv_tijiao.performClick();
        HaoYouEditActivity1 e = next(g1, HaoYouEditActivity1.class);
        // The tags chosen in the first step are carried into the form.
        assertEquals("同学\n客户\n", texts(e.AutoFlowLayout_guanxi));
        e.ed_name.setText("王五");
        e.ed_phone.setText("13811112222");
        e.tv_tijiao.performClick();
        waitForToast("添加成功");

        list.onResume();
        waitFor("new friend", () -> list.recycler.getChildCount() == 1);
        // Row text order is name, phone, each tag, then the delete label.
        assertEquals("王五\n13811112222\n同学\n客户\n删除\n", texts(list.recycler.getChildAt(0)));
    }

    @Test
    public void setTagsFromDetails() throws Exception {
        signInNewUser();
        addFriend("realname", "赵六", "mobile", "13900001111", "relation", "1,", "relation_detail", "2,");
        // Opens details directly, with the friend id read from myFriends, instead of going through
        // the list.
        HaoYouDetailsActivity d = Robolectric.buildActivity(HaoYouDetailsActivity.class,
                new android.content.Intent().putExtra("user_id", friendId())).setup().get();
        waitFor("details", () -> "赵六".contentEquals(d.tv_name.getText()));
        d.tv_guanxi.performClick();
        GuanxiEditActivity g = next(d, GuanxiEditActivity.class);
        waitFor("tags", () -> g.AutoFlowLayout_guanxi.getChildCount() == 8);
        g.AutoFlowLayout_guanxi.getChildAt(1).performClick(); // 同事
        g.AutoFlowLayout_guanxi.getChildAt(4).performClick(); // 老乡
        g.tv_tijiao.performClick();
        // Editing from details saves at once and closes the tag screen instead of moving on to the
        // detail-tag step.
        waitForToast("设置成功");
        assertTrue(g.isFinishing());
        d.onResume();
        waitFor("tags saved", () -> "同事\n老乡\n".equals(texts(d.AutoFlowLayout_guanxi)));
        assertEquals("经常联系\n", texts(d.AutoFlowLayout_xijie)); // details untouched
    }

    @Test
    public void contactsSyncIntoTemporaryFriends() throws Exception {
        User registered = StubServer.start(PORT).store.addUser("13566660001");
        signInNewUser();
        // Registers Contacts under ContactsContract.AUTHORITY, so resolver calls on
        // Phone.CONTENT_URI reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The numbers include a country code, spaces and dashes; the list later shows them as the
        // bare digits 13566660001 and 13700009999.
        contact("孙七", "+86 135-6666-0001");
        contact("周八", "137 0000 9999");
        // Grants READ_CONTACTS up front, so the screen reads the provider without asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AddLinShiHaoyouActivity a = openFromWode(R.id.wode_lay_linshi, AddLinShiHaoyouActivity.class);
        a.tv_tongbu.performClick();
        waitForToast("同步成功，新增2位临时好友");
        waitFor("temporary friends", () -> a.recycler.getChildCount() == 2);
        // 周八 is listed before 孙七, the reverse of the order they were inserted in.
        assertEquals("周八\n13700009999\n添加\n孙七\n13566660001\n添加\n", texts(a.recycler));
        screenshot(a, "linshi_haoyou");
        // A second sync finds nothing new.
        a.tv_tongbu.performClick();
        waitForToast("通讯录已是最新");

        a.recycler.getChildAt(1).performClick(); // 孙七, bound to the registered user
        GuanxiEditActivity g = next(a, GuanxiEditActivity.class);
        waitFor("tags", () -> g.AutoFlowLayout_guanxi.getChildCount() == 8);
        g.AutoFlowLayout_guanxi.getChildAt(2).performClick(); // 朋友
        g.tv_tijiao.performClick();
        GuanxiEditActivity1 g1 = next(g, GuanxiEditActivity1.class);
        waitFor("detail tags", () -> g1.AutoFlowLayout_guanxi.getChildCount() == 6);
        g1.AutoFlowLayout_guanxi.getChildAt(0).performClick();
        g1.tv_tijiao.performClick();
        HaoYouEditActivity1 e = next(g1, HaoYouEditActivity1.class);
        assertEquals("孙七", e.ed_name.getText().toString());
        assertEquals("13566660001", e.ed_phone.getText().toString());
        // Sync is offered because this contact's number belongs to a registered user.
        assertEquals(View.VISIBLE, e.tv_tongbu.getVisibility());
        screenshot(e, "haoyou_edit1");
        e.tv_tijiao.performClick();
        waitForToast("保存成功");

        a.onResume();
        waitFor("one left", () -> a.recycler.getChildCount() == 1);
        // Saving turns 孙七 into a friend, which leaves only 周八 as a temporary friend.
        assertEquals("周八\n13700009999\n添加\n", texts(a.recycler));
        assertTrue(messages(registered).contains("将与您的关系设置为：朋友"));
    }

    // ---------------------------------------------------------------- steps

    private static <T extends android.app.Activity> T openFromWode(int row, Class<T> type) {
        // Builds the home activity, switches to the 我的 tab and taps the given row; next returns
        // the activity that the tap started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_wode).performClick();
        waitFor("我的", () -> home.findViewById(row) != null);
        home.findViewById(row).performClick();
        return next(home, type);
    }

    /** Drags the row at position from its right edge to its left. */
    private static void swipeLeft(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        float right = row.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The gesture goes down 10 px in from the right edge, moves 30 px left, then moves to x =
        // 10, and lifts there; events are 20 ms apart.
        float[] xs = {right, right - 30, 10, 10};
        for (int i = 0; i < actions.length; i++) {
            // Events go to the RecyclerView in its own coordinates, which is why y is measured
            // from the row's top; the list routes each event to the row.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], y, 0));
        }
    }

    /** Adds a friend of the signed-in user through api/user/addFriend. */
    private static void addFriend(String... nameValues) throws Exception {
        String answer = api("api/user/addFriend", nameValues);
        // The whole answer is the assertion message, so a failure shows what the server said.
        assertTrue(answer, answer.contains("\"status\":1"));
    }

    private static String friendId() throws Exception {
        String answer = api("api/user/myFriends");
        // (?s) lets .* cross line breaks. The greedy first .* means the last user_id in the answer
        // wins, and if there is no match the answer comes back unchanged.
        return answer.replaceFirst("(?s).*\"user_id\":(\\d+).*", "$1");
    }

    private static String api(String path, String... nameValues) throws Exception {
        // Every call carries the signed-in session token. nameValues must hold name-value pairs;
        // values are URL-encoded and names are sent as given.
        StringBuilder query = new StringBuilder("token=" + SysConstant.sessionId);
        for (int i = 0; i < nameValues.length; i += 2) {
            query.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        // All parameters travel in the query string of a plain GET.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path + "?" + query).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String messages(User u) throws Exception {
        // Makes a new token for u so the test can read u's messages without signing in as u.
        String token = StubServer.start(PORT).store.newToken(u);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api/user/getUserAllMessage?token=" + token).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void contact(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.NUMBER, number);
        // Goes through the resolver, so the row lands in whichever provider holds the contacts
        // authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, v);
    }

    /** The phone's contacts: rows inserted through the resolver, answered to any query. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows in insertion order; each row's id is its 1-based position.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null projection falls back to the id, name and number columns.
            String[] columns = projection != null ? projection : new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < rows.size(); i++) {
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // The id column is generated from the position; other columns come from the
                    // inserted values and are null where a value is absent.
                    values[c] = Phone._ID.equals(columns[c]) ? (Object) (i + 1) : rows.get(i).get(columns[c]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns the uri with the new row count appended, which is the same id that query
            // reports for that row.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Delete and update change nothing and report 0 rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
