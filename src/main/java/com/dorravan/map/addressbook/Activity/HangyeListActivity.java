/*
 * Shows a searchable list of ZhiWeiBean items, loaded page by page from
 * UserInfoNetHelper.getzhengzhimianmao with the type, page and keyword parameters. The launch
 * extras come in through initArgs and are read by initWidget, initData and the row holder. Tapping
 * a row posts an eventbus event with biaoshi, the item's name and its id, then closes the screen.
 * Back posts biaoshi with a fixed label and an empty id. currentPage, totalPage, list and the
 * layout_loading visibility are shared between the scroll listener, getdata and its callbacks to
 * decide when the next page may be requested.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.dorravan.map.addressbook.mode.eventbus;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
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

/**
 * 所在行业列表
 */
public class HangyeListActivity extends Activity {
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
    @BindView(R.id.ed_tuxingma)
    EditText ed_tuxingma;
    @BindView(R.id.im_qingkong)
    ImageView im_qingkong;
    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;
    @BindView(R.id.im_back)
    LinearLayout im_back;
    @BindView(R.id.tv_gengduo)
    TextView tv_gengduo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    private RecyclerAdapter<ZhiWeiBean> adapter;
    private Call<ResponseBody> call_getUserInfo;

    /**
     * Number of the next page to request: set to 1 by each new search, refresh or clear, and
     * raised by one after every successful result.
     */
    private int currentPage = 1;

    /**
     * Static so the static XinxiListHolder can read it in onBind, which means every instance of
     * this activity shares the value last set by initArgs.
     */
    static String type="";

    String biaoshi="";
    String msg="";
    /**
     * Puts the three values into extras that initArgs reads back under the same keys.
     */
    public static void show(Context context, String type,String biaoshi,String msg) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("biaoshi", biaoshi);
            intent.putExtra("msg", msg);
            intent.setClass(context, HangyeListActivity.class);
            context.startActivity(intent);
    }
    @Override
    protected boolean initArgs(Bundle bundle) {
        // initData and getdata call equals on msg and type, so the launcher must supply these
        // extras as non-null strings.
        type=bundle.getString("type");
        biaoshi=bundle.getString("biaoshi");
        msg=bundle.getString("msg");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh runs the full initData path, which starts again from page 1.
        refresh.setOnRefreshListener(this::initData);
        //滑动到底部加载更多
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX
                , scrollY, oldScrollX, oldScrollY) -> {
            // scrollY是当前滚动的距离
            if (scrollY > oldScrollY) {
                // The view is at the bottom when scrollY equals the content height minus the
                // viewport height, e.g. content 2400 and viewport 1600 reaches the end at scrollY
                // 800.
                int scrollViewMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
                int scrollDiff = (scrollViewMeasuredHeight - v.getMeasuredHeight());
                if (scrollY == (scrollDiff)) {
                    // A visible loading footer means a page request is still running, so a second
                    // request is not sent.
                    if (layout_loading.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // totalPage holds the total page count; currentPage is past it once the last
                    // page is loaded.
                    if (currentPage > totalPage) {
                        layout_loading.setVisibility(View.GONE);
                    } else {
                        layout_loading.setVisibility(View.VISIBLE);
                        // The next page uses whatever keyword is currently in the edit box.
                        getdata(ed_tuxingma.getText().toString());
                    }
                }
            }
        });
        //显示列表
        recycler.setAdapter(adapter = new RecyclerAdapter<ZhiWeiBean>() {
            @Override
            protected ViewHolder<ZhiWeiBean> onCreateViewHolder(View root, int viewType) {
                return new XinxiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ZhiWeiBean zhiWeiBean) {
                //返回布局样式
                return R.layout.item_zhiwei;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ZhiWeiBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ZhiWeiBean> holder, ZhiWeiBean data) {
                super.onItemClick(holder, data);
                // The numeric id is sent as a string and the activity closes right after posting.
                EventBus.getDefault().post(new eventbus(biaoshi,data.getName(),""+data.getId()));
                finish();
            }
        });
        empty.setView(recycler);
        im_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box resets to page 1 and reloads the list with an empty keyword.
                ed_tuxingma.setText("");
                currentPage = 1;
                getdata("");
            }
        });
        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is reset before the empty check, so an empty keyword leaves currentPage
                // at 1 and sends no request.
                currentPage = 1;
                if (ed_tuxingma.getText().toString().equals("")) {
                    ToolUtil.showTip(mContext, "请输入关键字");
                    return;
                }
                getdata(ed_tuxingma.getText().toString());
                hideInputKeyboard(ed_tuxingma);//隐藏键盘

            }
        });

        tv_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same type and biaoshi, plus the current keyword, on to the other
                // search screen.
                QiYeSousuoActivity.show(mContext,type,biaoshi,ed_tuxingma.getText().toString());
            }
        });
        ed_tuxingma.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action or on an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With a key event, only ACTION_UP searches, so one key press triggers one
                    // search even though true consumes both the down and the up event.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        currentPage = 1;
                        if (ed_tuxingma.getText().toString().equals("")) {
                            ToolUtil.showTip(mContext, "请输入关键字");
                            return false;
                        }
                        getdata(ed_tuxingma.getText().toString());
                        hideInputKeyboard(ed_tuxingma);//隐藏键盘
                    }
                    return true;
                }
                return false;
            }
        });
        ed_tuxingma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tv_name mirrors the edit box text and is the value getdata1 checks.
                tv_name.setText(s.toString());
            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getdata1();
            }
        });

    }
    protected void hideInputKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    protected void initData() {
        super.initData();
        // Resets paging state and hides both footers and the more button before the first page
        // loads, so stale results from an earlier search are not shown.
        currentPage = 1;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        tv_gengduo.setVisibility(View.GONE);
        list.clear();
        // An empty msg loads the unfiltered list, while a non-empty msg is used as the initial
        // keyword and is also shown in the box.
        if (msg.equals("")) {
            getdata("");
            ed_tuxingma.setText("");
        } else {
            getdata(msg);
            ed_tuxingma.setText(msg);
        }
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports a fixed label with an empty id instead of a selected item.
                EventBus.getDefault().post(new eventbus(biaoshi,"所在行业",""));
                finish();
            }
        });
        // The block holding lay_1 is shown only for type "0".
        if (type.equals("0")){
            lay_1.setVisibility(View.VISIBLE);
        } else {
            lay_1.setVisibility(View.GONE);
        }
    }

    public void getdata(String keyword) {
        showLoading();
        // A previous call that has already been executed is cancelled before the new request is
        // built.
        if (call_getUserInfo != null)
            if (call_getUserInfo.isExecuted()) {
                call_getUserInfo.cancel();
            }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "" + currentPage);
        map.put("keyword", keyword);
        this.call_getUserInfo = UserInfoNetHelper.getzhengzhimianmao(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult data) {
                hideDialogLoading();//取消loading
                BaseList<ZhiWeiBean> baseList = data.getData();
                List<ZhiWeiBean> listPage = baseList.getList();
                // Page 1 replaces list with the page's own list object, and later pages append to
                // it, e.g. 20 items on page 1 plus 20 on page 2 gives 40 rows.
                if (currentPage == 1) {
                    list.clear();
                    list = listPage;
                } else {
                    list.addAll(listPage);
                }
                totalPage = baseList.getTotalPage();
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();

                if (adapter.getItemCount() > 0) {
                    // 如果有数据，那么就显示
                    empty.ok();
                    // Equality with the server total marks the last page, which shows the no-more
                    // footer and, for type "0", the more button.
                    if (baseList.getTotalPage() == currentPage) {
                        layout_no_more.setVisibility(View.VISIBLE);
                        if (type.equals("0")){
                            tv_gengduo.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //显示空页面
                    empty.error();
                }
                // Incremented even when the page was empty. The error callbacks leave it
                // unchanged, so the next scroll asks for the same page again.
                currentPage++;
            }

            @Override
            public void onResultError(String message) {
                ToolUtil.showTip(mContext, message);
                hideDialogLoading();//取消loading
            }

            @Override
            public void onFailure(String message) {
                hideDialogLoading();//取消loading
                ToolUtil.showTip(mContext, message);
            }
        });
    }

    public void getdata1() {
        // Text shorter than three characters only shows a tip and returns.
        if (tv_name.getText().toString().length() < 3) {
            ToolUtil.showTip(mContext, "请输入三个以上关键字");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("company_name", tv_name.getText().toString());

    }

    /**
     * Row holder that always shows the name; the description is shown only when the shared static
     * type is "2", otherwise it is hidden.
     */
    public static class XinxiListHolder extends RecyclerAdapter.ViewHolder<ZhiWeiBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;

        public XinxiListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ZhiWeiBean data) {

            tv_name.setText(data.getName());
            if (type.equals("2")) {
                tv_miaoshu.setText(data.getDesc());
                tv_miaoshu.setVisibility(View.VISIBLE);
            } else
                tv_miaoshu.setVisibility(View.GONE);

        }

    }

    @Override
    public void hideDialogLoading() {
        // Besides the dialog, this also hides the footer spinner and stops the refresh indicator,
        // which re-enables scroll paging after each result or error.
        super.hideDialogLoading();
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    /**
     * Total page count from the latest response; it stays 0 until the first result arrives.
     */
    int totalPage = 0;
    /**
     * Handed to the adapter with setDataList after each page and cleared by initData.
     */
    List<ZhiWeiBean> list = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hangye_list;
    }
}
