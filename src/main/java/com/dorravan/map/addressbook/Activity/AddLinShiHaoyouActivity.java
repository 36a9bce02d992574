/*
 * Shows the server's paged list of temporary friends and fills it from the phone's contacts. Pages
 * are fetched by getdata, with currentPage and totalPage shared between the bottom-scroll
 * listener, the pull-to-refresh handler and the result callback; jiazai resets both before
 * fetching page 1 again. Syncing is a chain of static steps: tongbu asks for the contacts
 * permission, duTongxunlu reads and normalizes the numbers and asks the server which are new, and
 * settongbu uploads those. Only a successful upload runs the onDone callback, which on this screen
 * reloads the list. Each request callback calls hideDialogLoading, which this class extends to
 * stop its own spinners.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.LinShiHaoYouBean;
import com.dorravan.map.addressbook.mode.isGengXin;
import com.dorravan.map.addressbook.pojo.GenXinResult;
import com.dorravan.map.addressbook.pojo.LinShiHaoYouResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.widget.EmptyView;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

//临时好友页面：同步手机通讯录，列出待完善的好友，点一行进入添加好友的向导
public class AddLinShiHaoyouActivity extends Activity {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;
    //同步通讯录
    @BindView(R.id.tv_tongbu)
    TextView tv_tongbu;

    private RecyclerAdapter<LinShiHaoYouBean.ListBean> adapter;
    /**
     * Grows page by page: it is cleared only when page 1 arrives and appended to for every later
     * page.
     */
    List<LinShiHaoYouBean.ListBean> linshiList = new ArrayList<>();
    /**
     * Page to request next, advanced after each successful result, so it ends one past totalPage;
     * with pagecount 3 pages 1, 2 and 3 load and it stops at 4, which the scroll check treats as
     * no more pages.
     */
    private int currentPage = 1;
    /**
     * Upper bound for paging until the first response sets it from the server's pagecount; jiazai
     * restores it together with currentPage.
     */
    private int totalPage = 10;
    /**
     * Kept so the previous list request can be cancelled before a new one starts, and rows from an
     * older request are not appended after a refresh.
     */
    private Call<ResponseBody> call_getLieBiao;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddLinShiHaoyouActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_lin_shi_haoyou;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh restarts from page 1; its spinner is stopped in hideDialogLoading when
        // the request ends.
        refresh.setOnRefreshListener(this::jiazai);
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only while scrolling down and exactly at the bottom, where scrollY equals
            // content height minus visible height; content 2400 px in an 1800 px view loads more
            // at scrollY 600.
            if (scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // The visible footer acts as an in-flight flag, so another bottom hit during a
                // load does nothing, and once currentPage passes totalPage nothing more is
                // requested.
                if (layout_loading.getVisibility() == View.VISIBLE || currentPage > totalPage) {
                    return;
                }
                layout_loading.setVisibility(View.VISIBLE);
                getdata();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter = new RecyclerAdapter<LinShiHaoYouBean.ListBean>() {
            @Override
            protected ViewHolder<LinShiHaoYouBean.ListBean> onCreateViewHolder(View root, int viewType) {
                return new LinShiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, LinShiHaoYouBean.ListBean bean) {
                return R.layout.item_lin_shi_haoyou;
            }
        });
        adapter.setDataList(linshiList);
        empty.setView(recycler);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<LinShiHaoYouBean.ListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, LinShiHaoYouBean.ListBean data) {
                super.onItemClick(holder, data);
                // 向导读取 "姓名,手机号,临时id,绑定用户id"
                String canshu = data.getRealname() + "," + data.getMobile() + "," + data.getUser_id() + "," + data.getBind_id();
                GuanxiEditActivity.show(mContext, "5", data.getUser_id() + "", "linshi", canshu);
            }
        });
        tv_tongbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful upload the list reloads from page 1 so the newly synced
                // contacts appear.
                tongbu(AddLinShiHaoyouActivity.this, AddLinShiHaoyouActivity.this::jiazai);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back to the front, for example after the
        // add wizard opened from a row.
        jiazai();
    }

    public void jiazai() {
        currentPage = 1;
        totalPage = 10;
        // Hides the load-more footer and the no-more notice so a fresh first page starts without
        // them.
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        getdata();
    }

    public void getdata() {
        showLoading();
        // A request that has already started is cancelled first, so two page loads do not both
        // advance currentPage.
        if (call_getLieBiao != null && call_getLieBiao.isExecuted()) {
            call_getLieBiao.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", currentPage + "");
        call_getLieBiao = UserInfoNetHelper.getLinShiHaoyou(map, new ResultHandler<LinShiHaoYouResult>(mContext) {
            @Override
            public void onResult(LinShiHaoYouResult result) {
                hideDialogLoading();
                LinShiHaoYouBean data = result.getData();
                // From here on the paging bound follows the server.
                totalPage = data.getPagecount();
                // Page 1 replaces the rows (refresh or resume); later pages append.
                if (currentPage == 1) {
                    linshiList.clear();
                }
                linshiList.addAll(data.getList());
                adapter.notifyDataSetChanged();
                empty.ok();
                // The no-more notice shows only when the page just loaded is the last and
                // something is listed; an empty first page with pagecount 1 leaves it hidden.
                if (linshiList.size() > 0 && totalPage == currentPage) {
                    layout_no_more.setVisibility(View.VISIBLE);
                }
                // Advanced only on success, so a page that failed is requested again on the next
                // bottom scroll.
                currentPage++;
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                // A server-reported error keeps the rows already shown.
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                // Only a transport failure switches the empty view to its error state.
                empty.error();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    /**
     * 申请读通讯录权限后同步（设置页的“同步通讯录”也用它）；同步成功后运行 onDone（可为 null）
     */
    public static void tongbu(Activity activity, Runnable onDone) {
        // If the permission is refused only a tip is shown and onDone is not run.
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.READ_CONTACTS)
                .onGranted(permissions -> duTongxunlu(activity, onDone))
                .onDenied(permissions -> ToolUtil.showTip(activity, "请允许读取通讯录"))
                .start();
    }

    /**
     * 读取手机通讯录，问服务器哪些号码是新的，再把新的联系人同步上去
     */
    private static void duTongxunlu(Activity activity, Runnable onDone) {
        // 通讯录里的联系人：手机号 → 姓名
        Map<String, String> tongxunlu = new LinkedHashMap<>();
        // Reads every phone-number row with its display name; a contact with two numbers gives two
        // rows and so two entries.
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (number == null) {
                    continue;
                }
                // 去掉空格、横线和国家码
                number = number.replaceAll("[^0-9]", "");
                // Example: "+86 138-0000-0000" becomes "8613800000000", which has 13 digits
                // starting with 86, and is cut to "13800000000"; an 11-digit number is left as it
                // is.
                if (number.startsWith("86") && number.length() == 13) {
                    number = number.substring(2);
                }
                // The first name seen for a number wins; later duplicates and numbers with no
                // digits are skipped, and the LinkedHashMap keeps the contacts' order.
                if (number.length() > 0 && !tongxunlu.containsKey(number)) {
                    // A contact without a name is uploaded under its number.
                    tongxunlu.put(number, name == null ? number : name);
                }
            }
            cursor.close();
        }
        // When no usable number is found nothing is sent and onDone is not run.
        if (tongxunlu.size() == 0) {
            ToolUtil.showTip(activity, "通讯录中没有联系人");
            return;
        }
        StringBuilder mobile = new StringBuilder();
        for (String number : tongxunlu.keySet()) {
            // Each number is followed by a comma, so the parameter ends with one, e.g.
            // "13800000000,13900000000,".
            mobile.append(number).append(",");
        }
        activity.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile.toString());
        UserInfoNetHelper.isgettongxunlu(map, new ResultHandler<GenXinResult>(activity) {
            @Override
            public void onResult(GenXinResult result) {
                activity.hideDialogLoading();
                // The server answers with the numbers it does not know yet; an empty answer ends
                // the sync without uploading or running onDone.
                List<isGengXin> list = result.getData().getList();
                if (list.size() == 0) {
                    ToolUtil.showTip(activity, "通讯录已是最新");
                    return;
                }
                settongbu(activity, tongxunlu, list, onDone);
            }

            @Override
            public void onResultError(String s) {
                activity.hideDialogLoading();
                ToolUtil.showTip(activity, s);
            }

            @Override
            public void onFailure(String s) {
                activity.hideDialogLoading();
                ToolUtil.showTip(activity, s);
            }
        });
    }

    /**
     * 把新的联系人（姓名和手机号）发给服务器，成功后重新加载列表
     */
    private static void settongbu(Activity activity, Map<String, String> tongxunlu, List<isGengXin> list, Runnable onDone) {
        // Each new number is sent as a realname and mobile pair; the name is looked up by the
        // number the server returned, so that number must match the normalized key built in
        // duTongxunlu.
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject json = new JSONObject();
                json.put("realname", tongxunlu.get(list.get(i).getMobile()));
                json.put("mobile", list.get(i).getMobile());
                array.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("data", array.toString());
        UserInfoNetHelper.gettongxunlu(map, new ResultHandler<StringResult>(activity) {
            @Override
            public void onResult(StringResult result) {
                activity.hideDialogLoading();
                // The server's own message is the success tip, and only this success path reaches
                // onDone.
                ToolUtil.showTip(activity, result.getMsg());
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onResultError(String s) {
                activity.hideDialogLoading();
                ToolUtil.showTip(activity, s);
            }

            @Override
            public void onFailure(String s) {
                activity.hideDialogLoading();
                ToolUtil.showTip(activity, s);
            }
        });
    }

    /**
     * Every request on this screen ends through this method, including the static sync steps when
     * they run on this activity, so it also hides the load-more footer and stops the
     * pull-to-refresh spinner.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    //--------------------------------内部类----------------------------------//
    public static class LinShiListHolder extends RecyclerAdapter.ViewHolder<LinShiHaoYouBean.ListBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;

        public LinShiListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(LinShiHaoYouBean.ListBean item) {
            tv_name.setText(item.getRealname());
            tv_phone.setText(item.getMobile());
        }
    }
}
