/*
 * Shows a paged, searchable list of friends, filtered by a horizontal row of type tabs, with
 * pull-to-refresh, loading more on scroll to the bottom, and delete after confirmation. initData
 * loads the tabs once. onResume calls jiazai, which resets paging and fetches page 1. Every list
 * fetch goes through getdata, which reads the shared fields currentPage, totalPage, type and
 * keyword. A tab tap, a search, clearing the search and a successful delete each reset currentPage
 * to 1 before calling getdata. Every network callback calls hideDialogLoading, which also hides
 * the footer spinner and stops the refresh animation.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.dialog.TipsDialog;
import com.dorravan.map.addressbook.holder.ChaosAdapter;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.HaoYouListBean;
import com.dorravan.map.addressbook.mode.StringBean;
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.dorravan.map.addressbook.pojo.HaoyouBeanResult;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ChaosRecyclerView;
import com.dorravan.map.addressbook.uitl.OnItemDeleteListener;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.EmptyView;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

//好友列表页面
public class HaoYouListActivity extends Activity {

    //搜索
    @BindView(R.id.ed_sousuo)
    EditText ed_sousuo;
    @BindView(R.id.img_tianjia)
    ImageView img_tianjia;
    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;
    @BindView(R.id.im_qingkong)
    ImageView im_qingkong;

    //滚动的父控件
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    //加载更多
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    //没有更多
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;

    //下拉刷新
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    //内容
    @BindView(R.id.recycler)
    ChaosRecyclerView recycler;
    //空数据页面
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * Replaced by a new adapter each time a page of results arrives.
     */
    ChaosAdapter adapter;
    /**
     * Rows of the main list. A page-1 answer makes this field refer to the server's list, and
     * later pages are appended to it.
     */
    List<HaoYouListBean.ListBean> haoyouList = new ArrayList<>();
    /**
     * Next page to request, counted from 1. It is raised by one after each successful answer, so
     * it is one past the last page loaded.
     */
    private int currentPage = 1;
    /**
     * Page count from the last answer. It holds 10 after each reset until an answer sets it, and
     * scroll paging stops once currentPage exceeds it.
     */
    private int totalPage = 10;
    /**
     * Each request kind keeps its own Call, so starting one kind cancels only an earlier call of
     * that same kind.
     */
    private Call<ResponseBody> call_getLieBiao;
    private Call<ResponseBody> call_getLiedel;
    private Call<ResponseBody> call_getType;

    @BindView(R.id.recycler_title)
    RecyclerView recycler_title;
    private RecyclerAdapter<ZhiWeiBean> adapter_type;
    /**
     * Tab entries. The first is the "全部好友" entry created locally with id -1.
     */
    List<ZhiWeiBean> TypeList = new ArrayList<>();
    /**
     * Id of the selected tab as text, sent as the "type" parameter. It stays "0" until a tab is
     * tapped.
     */
    String type = "0";
    /**
     * Search text sent as "keyword". It is empty until a search is made and again after the clear
     * button.
     */
    String keyword = "";

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HaoYouListActivity.class);
        context.startActivity(intent);
    }

    //--------------------------------初始化----------------------------------//
    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh runs the same full reload as onResume.
        refresh.setOnRefreshListener(this::jiazai);
        /**
         * scrollLayout监听，滚动到底部时加载下一页
         * 没有更多时不再加载
         *
         */
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only downward scrolls can load more. A scroll back up never triggers a fetch.
            if (scrollY > oldScrollY) {
                // 向下滚动，是否滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The visible footer works as the in-flight guard. While it shows, further
                    // bottom hits start no second request for the same page. hideDialogLoading
                    // hides it when the request ends.
                    if (layout_loading.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // After the last page currentPage is past totalPage. For example, with
                    // pagecount 3, loading page 3 leaves currentPage at 4, and 4 > 3 stops
                    // loading.
                    if (currentPage > totalPage) {
                        return;
                    }
                    // The footer is shown before the request starts, so the guard above holds from
                    // this point.
                    layout_loading.setVisibility(View.VISIBLE);
                    getdata();
                }
            }
        });
        // The first adapter wraps the still-empty list. Each answer in getdata replaces it.
        adapter = new ChaosAdapter(HaoYouListActivity.this, haoyouList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The empty view is tied to the recycler and is switched by ok() and error() in getdata.
        empty.setView(recycler);
        recycler.setOnItemDeleteListener(new OnItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                // The confirmation dialog runs the Runnable only when the user confirms. The row
                // is read again from haoyouList at that moment by the same position.
                new TipsDialog(mContext, "好友删除", "是否删除好友\"" + haoyouList.get(position).getRealname() + "\"?", new Runnable() {
                    @Override
                    public void run() {
                        // The numeric user id is sent as text.
                        getdel(haoyouList.get(position).getUser_id() + "");
                    }
                }).show();
            }
        });

        // Horizontal strip of type tabs. Its data arrives in getType.
        recycler_title.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycler_title.setAdapter(adapter_type = new RecyclerAdapter<ZhiWeiBean>() {
            @Override
            protected ViewHolder<ZhiWeiBean> onCreateViewHolder(View root, int viewType) {
                return new HaoYouTypeHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ZhiWeiBean zhiWeiBean) {
                return R.layout.item_haoyou_type;
            }
        });
        adapter_type.setListener(new RecyclerAdapter.AdapterListenerImpl<ZhiWeiBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ZhiWeiBean> holder, ZhiWeiBean data) {
                super.onItemClick(holder, data);
                // Every tab is cleared, then each tab whose id equals the tapped one is marked, so
                // one tab is highlighted when ids are unique.
                for (int i = 0; i < TypeList.size(); i++) {
                    TypeList.get(i).setSelect(false);
                    if (TypeList.get(i).getId() == data.getId()) {
                        TypeList.get(i).setSelect(true);
                    }
                }
                adapter_type.notifyDataSetChanged();
                // For example, tapping a tab with id 3 sends type "3", and the "全部好友" tab sends
                // "-1".
                type = data.getId() + "";
                // Paging restarts, and the keyword is kept, so the tab filter combines with the
                // current search. The page-1 answer replaces the rows.
                currentPage = 1;
                totalPage = 10;
                getdata();
            }
        });
        img_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the relation edit screen with fixed arguments to add a friend.
                GuanxiEditActivity.show(mContext, "5", "", "linshi", "");
            }
        });
        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a tip. keyword and the list stay as they were.
                if (ed_sousuo.getText().toString().equals("")) {
                    ToolUtil.showTip(mContext, "请输入关键字");
                    return;
                }
                keyword = ed_sousuo.getText().toString();
                currentPage = 1;
                totalPage = 10;
                // The footers are hidden so a "no more" marker from the previous query does not
                // carry over to the new one.
                layout_loading.setVisibility(View.GONE);
                layout_no_more.setVisibility(View.GONE);
                getdata();
                hideInputKeyboard(img_sousuo);
            }
        });
        ed_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//修改回车键功能
                    // For Enter, only the key-up event runs the search, so one press searches
                    // once. IME actions come with a null event and run at once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        if (ed_sousuo.getText().toString().equals("")) {
                            ToolUtil.showTip(mContext, "请输入关键字");
                            // Returning false leaves the action unconsumed when the box is empty.
                            return false;
                        }
                        keyword = ed_sousuo.getText().toString();
                        currentPage = 1;
                        totalPage = 10;
                        layout_loading.setVisibility(View.GONE);
                        layout_no_more.setVisibility(View.GONE);
                        getdata();
                        hideInputKeyboard(ed_sousuo);
                    }
                    // The event is consumed, including the key-down half of Enter, which starts no
                    // search.
                    return true;
                }
                return false;
            }
        });
        im_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the keyword and reloads page 1 unfiltered, while the selected
                // tab stays.
                ed_sousuo.setText("");
                keyword = "";
                currentPage = 1;
                totalPage = 10;
                layout_loading.setVisibility(View.GONE);
                layout_no_more.setVisibility(View.GONE);
                getdata();
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    protected void hideInputKeyboard(View editText) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the tabs load here. The first list fetch comes from onResume through jiazai.
        getType();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hao_you_list;
    }

    //--------------------------------接口操作----------------------------------//

    public void jiazai() {
        // Besides resetting paging and footers, it empties the rows and notifies the adapter at
        // once, so old rows are not shown while page 1 loads.
        currentPage = 1;
        totalPage = 10;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        haoyouList.clear();
        adapter.notifyDataSetChanged();
        getdata();
    }

    /**
     * 返回列表，重新加载页面数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        jiazai();
    }

    public void getdata() {
        showLoading();
        // A request still running for an earlier page, tab or keyword is cancelled, so its late
        // answer cannot be taken for the new one.
        if (call_getLieBiao != null && call_getLieBiao.isExecuted()) {
            call_getLieBiao.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // Pages are numbered from 1 and sent as text.
        map.put("page", currentPage + "");
        map.put("type", type);
        map.put("keyword", keyword);
        call_getLieBiao = UserInfoNetHelper.getHaoyouList(map, new ResultHandler<HaoyouBeanResult>(mContext) {
            @Override
            public void onResult(HaoyouBeanResult result) {
                hideDialogLoading();
                HaoYouListBean data = result.getData();
                List<HaoYouListBean.ListBean> list = data.getList();
                // Each answer overwrites totalPage with the server's page count.
                totalPage = data.getPagecount();
                // Page 1 replaces the rows and later pages append. For example, 20 rows on page 1
                // plus 20 on page 2 gives 40 rows.
                if (currentPage == 1) {
                    haoyouList.clear();
                    // From here haoyouList is the very list object from the response, and later
                    // pages are added to it.
                    haoyouList = list;
                } else if (currentPage > 1) {
                    haoyouList.addAll(list);
                }
                // A fresh adapter and layout manager are set on every answer, so the recycler
                // shows whatever list haoyouList now refers to.
                adapter = new ChaosAdapter(mContext, haoyouList);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Any rows hide the empty page. Zero rows show it through error().
                if (adapter.getItemCount() > 0) {
                    //有数据后 隐藏错误布局
                    empty.ok();
                    // For example, with pagecount 2, after page 2 currentPage equals 2, so "no
                    // more" shows before currentPage is raised to 3.
                    if (totalPage == currentPage) {
                        //查询完
                        layout_no_more.setVisibility(View.VISIBLE);
                    }
                } else {
                    empty.error();
                }
                //每获取一页数据 当前页+1
                currentPage++;
            }

            @Override
            public void onResultError(String s) {
                // currentPage is not raised on an error, so the next bottom hit asks for the same
                // page again.
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                // On a network failure currentPage is also left as it was, so the same page is
                // requested again.
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    /**
     * 删除好友
     *
     * @param userId 要删除的好友id
     */
    public void getdel(String userId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        if (call_getLiedel != null && call_getLiedel.isExecuted()) {
            call_getLiedel.cancel();
        }
        call_getLiedel = UserInfoNetHelper.getHaoyouDel(map, new ResultHandler<HaoyouBeanResult>(mContext) {
            @Override
            public void onResult(HaoyouBeanResult result) {
                hideDialogLoading();
                // After a delete the list reloads from page 1 without first clearing it. The
                // page-1 answer then replaces the rows.
                currentPage = 1;
                totalPage = 10;
                getdata();
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    /**
     * 获取好友类型
     */
    public void getType() {
        showLoading();
        if (call_getType != null && call_getType.isExecuted()) {
            call_getType.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // A fixed type value is sent for this tab query.
        map.put("type", "5");
        call_getType = UserInfoNetHelper.getHaoyouType(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult result) {
                hideDialogLoading();
                BaseList data = result.getData();
                List<ZhiWeiBean> list = data.getList();
                // The tabs are rebuilt from scratch, so calling this again adds no duplicate tabs.
                TypeList.clear();
                ZhiWeiBean bean = new ZhiWeiBean();
                // The local "all friends" tab has id -1, starts selected and comes before the
                // server's tabs.
                bean.setId(-1);
                bean.setName("全部好友");
                bean.setSelect(true);
                TypeList.add(bean);
                TypeList.addAll(list);
                adapter_type.setDataList(TypeList);
                adapter_type.notifyDataSetChanged();
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // The footer and the refresh spinner are ended here, so every finished request clears all
        // three loading indicators.
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    //--------------------------------内部类----------------------------------//
    public class StaffNoticeListHolder extends RecyclerAdapter.ViewHolder<HaoYouListBean.ListBean> {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zhiwei)
        TextView tv_zhiwei;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_danwei)
        TextView tv_danwei;
        @BindView(R.id.AutoFlowLayout_item)
        AutoFlowLayout AutoFlowLayout_item;
        @BindView(R.id.recycler_biaoqian)
        RecyclerView recycler_biaoqian;

        /**
         * A new tag adapter is made on each bind.
         */
        private RecyclerAdapter<StringBean> adapter_biaoqian;

        /**
         * Held by the holder and emptied at each bind, so a recycled holder shows only the tags of
         * the item bound last.
         */
        List<StringBean> list_biaoqian = new ArrayList<>();

        public StaffNoticeListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HaoYouListBean.ListBean item) {
            list_biaoqian.clear();
            tv_name.setText(item.getRealname());
            tv_zhiwei.setText(item.getPosition_name());
            tv_danwei.setText(item.getCompany_name());
            tv_phone.setText(item.getMobile());
            // The avatar loads from head_pic through GlideUtil into the circular image.
            GlideUtil.displayImage(mView.getContext(), item.getHead_pic(), img);
            recycler_biaoqian.setAdapter(adapter_biaoqian = new RecyclerAdapter<StringBean>() {
                @Override
                protected ViewHolder<StringBean> onCreateViewHolder(View root, int viewType) {
                    return new BiaoqianListHolder(root);
                }

                @Override
                protected int getItemViewType(int position, StringBean bean) {
                    return R.layout.cell_guanxi;
                }
            });
            adapter_biaoqian.setListener(new RecyclerAdapter.AdapterListenerImpl<StringBean>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<StringBean> holder, StringBean data) {
                    super.onItemClick(holder, data);
                    // Tapping a tag opens the details screen of this row's friend.
                    HaoYouDetailsActivity.show(HaoYouListActivity.this.mContext, item.getUser_id() + "");
                }
            });

            // Real tags appear only when is_finish is 1 and there is at least one relation.
            // Otherwise a single "待完善" placeholder tag is shown.
            if (item.getIs_finish() == 1 && item.getRelationlist().size() > 0) {
                for (int i = 0; i < item.getRelationlist().size(); i++) {
                    StringBean bean = new StringBean();
                    // Tag ids are list positions as text, such as "0", "1" and "2".
                    bean.setId(i + "");
                    bean.setName(item.getRelationlist().get(i).getName());
                    list_biaoqian.add(bean);
                }
                //流布局
                AutoFlowLayout_item.setMultiChecked(true);
                // Old tag views are removed first, so a recycled holder does not keep the previous
                // item's tags.
                AutoFlowLayout_item.clearViews();
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    // The tag view is inflated without a parent. The flow layout receives it
                    // through addView below.
                    final View tagView = LayoutInflater.from(mView.getContext()).inflate(R.layout.cell_guanxi1, null);
                    TextView textView = tagView.findViewById(R.id.tv_name);
                    LinearLayout lay_bg = tagView.findViewById(R.id.lay_bg);
                    StringBean person = list_biaoqian.get(i);
                    textView.setText(person.getName());

                    // A tag named "待完善" gets gray text on btn_small_btn_1, and any other tag gets
                    // white text on btn_small_btn_5. A relation with that exact name is styled the
                    // same gray way.
                    if (person.getName().equals("待完善")) {
                        textView.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                        lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
                    } else {
                        textView.setTextColor(itemView.getResources().getColor(R.color.white));
                        lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
                    }
                    AutoFlowLayout_item.addView(tagView);
                }
                //设置监听
                AutoFlowLayout_item.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // Every tag opens the same friend's details, whatever position was tapped.
                        HaoYouDetailsActivity.show(HaoYouListActivity.this.mContext, item.getUser_id() + "");
                    }
                });
            } else {
                // The placeholder takes id "0" and the gray style below.
                StringBean bean = new StringBean();
                bean.setId("0");
                bean.setName("待完善");
                list_biaoqian.add(bean);
                //流布局
                AutoFlowLayout_item.setMultiChecked(true);
                AutoFlowLayout_item.clearViews();
                for (int i = 0; i < list_biaoqian.size(); i++) {
                    final View tagView = LayoutInflater.from(mView.getContext()).inflate(R.layout.cell_guanxi1, null);
                    TextView textView = tagView.findViewById(R.id.tv_name);
                    LinearLayout lay_bg = tagView.findViewById(R.id.lay_bg);
                    StringBean person = list_biaoqian.get(i);
                    textView.setText(person.getName());
                    if (person.getName().equals("待完善")) {
                        textView.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                        lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
                    } else {
                        textView.setTextColor(itemView.getResources().getColor(R.color.white));
                        lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
                    }
                    AutoFlowLayout_item.addView(tagView);
                }
                //设置监听
                AutoFlowLayout_item.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {

                    }
                });
            }
        }
    }

    /**
     * Static holder for one type tab. It needs no activity state.
     */
    public static class HaoYouTypeHolder extends RecyclerAdapter.ViewHolder<ZhiWeiBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_line)
        View tv_line;

        public HaoYouTypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ZhiWeiBean item) {
            tv_title.setText(item.getName());
            // The selected tab shows blue text and a blue underline. The others show gray text
            // with a text_text colored line.
            if (item.isSelect()) {
                tv_title.setTextColor(itemView.getResources().getColor(R.color.app_blue));
                tv_line.setBackgroundResource(R.color.app_blue);
            } else {
                tv_title.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                tv_line.setBackgroundResource(R.color.text_text);
            }
        }
    }

    /**
     * Holder for one tag in a RecyclerView strip, styled like the flow-layout tags.
     */
    public static class BiaoqianListHolder extends RecyclerAdapter.ViewHolder<StringBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.lay_bg)
        LinearLayout lay_bg;

        public BiaoqianListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(StringBean bean) {
            tv_name.setText(bean.getName());
            // The same rule as the flow tags: "待完善" is gray on btn_small_btn_1, and any other name
            // is white on btn_small_btn_5.
            if (bean.getName().equals("待完善")) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.white));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
            }
        }
    }

}
