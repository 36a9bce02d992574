/*
 * Searches a paged list of `qiyeBean` entries by keyword and hands the chosen one back through
 * EventBus. The keyword comes from the `msg` extra or from the search box. `getdata` requests page
 * `currentPage` with that keyword, fills `list` with entries that have a name, and advances the
 * page. Scrolling to the bottom loads the next page only while `status` is "1". Tapping a row
 * posts an event carrying `biaoshi`, the row's name and its id, then closes the screen.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.eventbus;
import com.dorravan.map.addressbook.mode.qiyeBean;
import com.dorravan.map.addressbook.pojo.QiyeListResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.widget.EmptyView;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class QiYeSousuoActivity extends Activity {
    /**
     * Static, so every instance shares it and each launch overwrites it.
     */
    static String type;
    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;
    @BindView(R.id.ed_tuxingma)
    EditText ed_tuxingma;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.im_qingkong)
    ImageView im_qingkong;
    private RecyclerAdapter<qiyeBean> adapter;
    /**
     * The next page to request. It is reset to 1 for a new search and increased after each
     * successful load.
     */
    private int currentPage = 1;
    int totalPage = 0;
    List<qiyeBean> list = new ArrayList<>();
    String biaoshi = "";
    /**
     * "" before any result, "1" when more pages remain, "2" once the last page has loaded, and "0"
     * after the server rejected the keyword stored in `statusMsg`.
     */
    String status = "";
    String statusMsg = "";
    String msg = "";

    @Override
    protected boolean initArgs(Bundle bundle) {
        // `biaoshi` goes back unchanged as the first value of the posted event, and a non-empty
        // `msg` starts a search as soon as the screen opens.
        type = bundle.getString("type");
        biaoshi = bundle.getString("biaoshi");
        msg = bundle.getString("msg");
        return super.initArgs(bundle);
    }

    public static void show(Context mContext, String type, String biaoshi, String msg) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("biaoshi", biaoshi);
        intent.putExtra("msg", msg);
        intent.setClass(mContext, QiYeSousuoActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh runs `shuju`, which starts again from page 1.
        refresh.setOnRefreshListener(this::shuju);
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height. For example, 3,000 px of content in an 1,800 px view gives a
                // bottom offset of 1,200. Only downward scrolls are checked.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A visible loading row means a page request is already in flight, so a second
                    // one is not started.
                    if (layout_loading.getVisibility() == View.VISIBLE) {
                        return;
                    } else if (!status.equals("1")) {
                        return;
                    } else {
                        layout_loading.setVisibility(View.VISIBLE);
                        getdata();
                    }
                }
            }
        });
        // Every row uses `R.layout.item_zhiwei` and is bound by `XinxiListHolder`.
        recycler.setAdapter(adapter = new RecyclerAdapter<qiyeBean>() {
            @Override
            protected ViewHolder<qiyeBean> onCreateViewHolder(View root, int ViewType) {
                return new XinxiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, qiyeBean listData) {
                return R.layout.item_zhiwei;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<qiyeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<qiyeBean> holder, qiyeBean listData) {
                super.onItemClick(holder, listData);
                // The id is converted to a string by concatenation before being posted.
                EventBus.getDefault().post(new eventbus(biaoshi, listData.getName(), "" + listData.getId()));
                finish();
            }
        });
        empty.setView(recycler);
        im_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text and the page number are reset. The current list stays on screen
                // until the next search replaces it.
                ed_tuxingma.setText("");
                currentPage = 1;
            }
        });

        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 1 makes `onResult` replace the list instead of appending to
                // it.
                currentPage = 1;
                if (ed_tuxingma.getText().toString().equals("")) {
                    ToolUtil.showTip(mContext, "请输入关键字");
                } else {
                    msg = ed_tuxingma.getText().toString();
                    getdata();
                    hideInputKeyboard(img_sousuo);
                }
            }
        });
        ed_tuxingma.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's send action and a hardware Enter key. For key events
                // only the key-up runs the search, so one press does not search twice. Returning
                // true consumes both the down and the up event.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        currentPage = 1;
                        if (ed_tuxingma.getText().toString().equals("")) {
                            ToolUtil.showTip(mContext, "请输入关键字");
                        } else {
                            msg = ed_tuxingma.getText().toString();
                            getdata();
                            hideInputKeyboard(ed_tuxingma);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Closes the soft keyboard attached to the given view's window.
     */
    protected void hideInputKeyboard(View V) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(V.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        super.initData();
        currentPage = 1;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        list.clear();
        // When the screen is opened with a keyword, the search starts at once and the box is
        // filled with that keyword.
        if (!msg.equals("")) {
            getdata();
            ed_tuxingma.setText(msg);
        }

    }

    /**
     * Clears the list, the page number and both footer rows, then loads page 1 again.
     */
    public void shuju() {
        currentPage = 1;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        list.clear();
        getdata();
    }


    public void getdata() {
        // Hiding first also clears the loading row and the refresh spinner, so an early return
        // below never leaves them showing.
        hideDialogLoading();
        // Keywords shorter than two characters are refused locally. For example, "a" only shows
        // the tip.
        if (msg.length() < 2) {
            ToolUtil.showTip(mContext, "请输入两个以上关键字");
            return;
        }
        showLoading();
        // A keyword that has just been rejected is not sent again until a different keyword has
        // been searched.
        if (status.equals("0") && (msg.equals(statusMsg))) {
            ToolUtil.showTip(mContext, "换个关键词试试");
            hideDialogLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("keyword", msg);
        call_getUserInfo = UserInfoNetHelper.getQiYeList(params, new ResultHandler<QiyeListResult>(mContext) {
            @Override
            public void onResult(QiyeListResult result) {
                // Set to "1" first, then lowered to "2" below if this was the last page.
                status = "1";
                hideDialogLoading();
                BaseList<qiyeBean> data = result.getData();
                List<qiyeBean> listPage = data.getList();
                // Page 1 replaces the list and later pages append to it. Entries whose name is
                // null are skipped in both cases.
                if (currentPage == 1) {
                    list.clear();
                    for (int i = 0; i < listPage.size(); i++) {
                        if (listPage.get(i).getName() != null) {
                            list.add(listPage.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < listPage.size(); i++) {
                        if (listPage.get(i).getName() != null) {
                            list.add(listPage.get(i));
                        }
                    }
                }
                totalPage = data.getTotalPage();
                // 已到最后一页时不再加载
                if (currentPage >= totalPage) {
                    status = "2";
                }
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();

                //判断状态显示相应的页面
                if (status.equals("1")) {  // 还能加载，加载成功了
                    empty.ok();
                    layout_no_more.setVisibility(View.GONE);
                } else {
                    // 加载成功没有更多内容

                    empty.ok();
                    layout_no_more.setVisibility(View.VISIBLE);
                }
                // Advanced only after a success, so a failed page is requested again on the next
                // scroll.
                currentPage++;
            }

            @Override
            public void onResultError(String message) {
                ToolUtil.showTip(mContext, message);
                // Remembers the rejected keyword for the check in `getdata`.
                status = "0";
                statusMsg = msg;
                hideDialogLoading();

            }

            @Override
            public void onFailure(String message) {
                // A transport failure leaves `status` unchanged, so paging resumes when the user
                // scrolls again.
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }
        });
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }


    /**
     * Shows only the entry's name in each row, and the description view is always hidden.
     */
    public static class XinxiListHolder extends RecyclerAdapter.ViewHolder<qiyeBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;

        public XinxiListHolder(View v) {
            super(v);
        }

        @Override
        protected void onBind(qiyeBean listData) {
            tv_name.setText(listData.getName());
            tv_miaoshu.setVisibility(View.GONE);
        }
    }

    private Call<ResponseBody> call_getUserInfo;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_qi_ye_sousuo;
    }

}
