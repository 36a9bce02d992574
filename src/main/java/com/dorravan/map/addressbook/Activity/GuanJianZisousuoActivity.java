/*
 * Lets the user pick an entry from a server list filtered by keyword and loaded page by page, or
 * save the typed text as a new company name. Either way it posts an eventbus event tagged with
 * biaoshi, then closes. show passes type and biaoshi as extras, initArgs reads them, initWidget
 * wires the listeners, and initData loads page one with an empty keyword. getdata is the only
 * fetch path for the list; pull-to-refresh, clear, search, keyboard and scroll-to-bottom all reach
 * it. Its success callback advances currentPage and sets totalPage, which the scroll listener
 * reads to decide whether another page exists.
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
import com.dorravan.map.addressbook.mode.qiyeBean;
import com.dorravan.map.addressbook.pojo.QiyeBeanResult;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GuanJianZisousuoActivity extends Activity {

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
    @BindView(R.id.tv_gengduo)
    TextView tv_gengduo;
    @BindView(R.id.tv_baocun)
    TextView tv_baocun;
    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Renders list; a row click posts the chosen entry and closes the screen.
     */
    private RecyclerAdapter<ZhiWeiBean> adapter;

    /**
     * Holds the latest request from either getdata or addQiYeName; each new request overwrites it.
     */
    private Call<ResponseBody> call_getUserInfo;
    /**
     * Next page to request: reset to 1 by initData and by the search, clear and keyboard actions,
     * and incremented after every successful page.
     */
    private int currentPage = 1;

    /**
     * Static, so the static XinxiListHolder reads it in onBind, and it is also sent with every
     * list request; initArgs overwrites it from the intent, so the last instance started sets it
     * for all rows.
     */
    static String type = "";
    /**
     * The total page count from getTotalPage(); paging stops once currentPage has gone past it.
     */
    int totalPage=0;
    /**
     * Rows on screen; page one replaces it with the received page's list, and later pages are
     * appended.
     */
    List<ZhiWeiBean> list=new ArrayList<>();
   /**
    * Tag from the intent, carried in every eventbus event this screen posts and passed on to
    * QiYeSousuoActivity.
    */
   String biaoshi="";
    /**
     * The two extras are read back by initArgs under the same keys.
     */
    public static void show(Context context, String type,String biaoshi) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("biaoshi", biaoshi);
        intent.setClass(context, GuanJianZisousuoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        type = bundle.getString("type");
        biaoshi= bundle.getString("biaoshi");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        EventBus.getDefault().register(this);
        // Pull-to-refresh reruns initData, which reloads page one with an empty keyword whatever
        // the box holds.
        refresh.setOnRefreshListener(this::initData);
        // The bottom is reached when scrollY equals the child's height minus the viewport's; a
        // 2400-pixel list in a 1600-pixel view triggers at scrollY 800, and only while scrolling
        // down.
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //在Y轴距离大于前一次的情况下滚动距离满足要求触发加载更多
            if (scrollY > oldScrollY && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                //正在加载时不触发
                if (layout_loading.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Stop paging once the last page is loaded (currentPage is then past totalPage).
                if(currentPage>totalPage){
                    // Example: with totalPage 3, currentPage is 4 after pages 1 to 3 loaded, so
                    // nothing more is requested; totalPage 0 stops paging after the first load.
                    layout_loading.setVisibility(View.GONE);
                    return;
                }
                //正式触发查询
                layout_loading.setVisibility(View.VISIBLE);
                // The same text as the search button and the IME action send for page one.
                getdata(ed_tuxingma.getText().toString());
            }
        });
        recycler.setAdapter(adapter = new RecyclerAdapter<ZhiWeiBean>() {

            @Override
            protected ViewHolder<ZhiWeiBean> onCreateViewHolder(View root, int viewType) {
                return new XinxiListHolder(root);
            }


            @Override
            protected int getItemViewType(int position, ZhiWeiBean o) {
                return R.layout.item_zhiwei;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ZhiWeiBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ZhiWeiBean> holder, ZhiWeiBean o) {
                // The id is turned into text because the event carries strings: tag, name, id.
                super.onItemClick(holder, o);
                //  发布选中结果后销毁当前页面
                EventBus.getDefault().post(new eventbus(biaoshi,o.getName(),o.getId()+""));
                finish();
            }
        });

        // Lets the empty view switch between the recycler and its empty state when getdata calls
        // ok or error.
        empty.setView(recycler);
        //输入过程监听
        ed_tuxingma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit is mirrored into tv_name, which is the text addQiYeName submits.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容实时同步到tv_name
                tv_name.setText(s.toString());
            }
        });
        // Tapping the mirrored text and tapping tv_baocun both save the typed text as a new
        // company name.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQiYeName();
            }
        });
        tv_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQiYeName();
            }
        });
        im_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box also empties tv_name through the watcher; the list then reloads
                // page one unfiltered.
                ed_tuxingma.setText("");
                currentPage = 1;
                getdata("");
            }
        });
        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is reset even when the keyword is empty and no request is sent.
                currentPage = 1;
                if (ed_tuxingma.getText().toString().equals("")) {
                    ToolUtil.showTip(mContext, "请输入关键字");
                } else {
                    getdata(ed_tuxingma.getText().toString());
                    hideInputKeyboard(img_sousuo);
                }

            }
        });
        tv_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text trimmed, while the other searches send it untrimmed.
                QiYeSousuoActivity.show(mContext,type,biaoshi,ed_tuxingma.getText().toString().trim());
            }
        });
        //控制虚拟键盘搜索键
        ed_tuxingma.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME send action and a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // For a key event only the release runs the search; the press is consumed with
                    // true.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {

                        return true;

                    } else {

                        currentPage = 1;
                        if (ed_tuxingma.getText().toString().equals("")) {
                            ToolUtil.showTip(mContext, "请输入关键字");
                        } else {
                            hideInputKeyboard(ed_tuxingma);

                            //查询列表等
                            getdata(ed_tuxingma.getText().toString());

                            return true;
                        }

                    }
                }
                // Reached for other actions and for an empty keyword, leaving the event to default
                // handling.
                return false;
            }
        });

    }
    public void addQiYeName() {
        // At least three characters are needed: "ab" is refused with a tip, "abc" is sent.
        if(tv_name.getText().toString().length()<3){
            ToolUtil.showTip(mContext, "请输入三个以上关键字");
            return;
        }
        this.showLoading();
        Map<String, String> temp = new HashMap<String, String>();
        temp.put("company_name", tv_name.getText().toString());
        // The reply carries the stored company's id and name, which are posted with biaoshi before
        // the screen closes, as for a picked row.
        call_getUserInfo = UserInfoNetHelper.addQiYeName(temp, new ResultHandler<QiyeBeanResult>(mContext) {
            @Override
            public void onResult(QiyeBeanResult result) {
                GuanJianZisousuoActivity.this.hideDialogLoading();
                qiyeBean conBean = result.getData();

                String id = conBean.getId() + "";
                String qiyeName = conBean.getName();
                EventBus.getDefault().post(new eventbus(biaoshi,qiyeName,id));
                finish();
            }

            @Override
            public void onResultError(String errorMessage) {
                ToolUtil.showTip(mContext, errorMessage);
                GuanJianZisousuoActivity.this.hideDialogLoading();
            }

            @Override
            public void onFailure(String strMsg) {
                GuanJianZisousuoActivity.this.hideDialogLoading();
                ToolUtil.showTip(mContext, strMsg);
            }
        });

    }



    /**
     * 关闭虚拟键盘
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }/**
     * 从服务器获取相关信息
     */
    @Override
    protected void initData() {
        super.initData();
        // Resets paging and hides both footers and the more button before loading page one with no
        // keyword.
        currentPage = 1;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        tv_gengduo.setVisibility(View.GONE);
        list.clear();
        getdata("");
        // Only type "0" shows lay_1; getdata likewise shows the more button for type "0" once the
        // last page arrives.
        if(type.equals("0")){
            lay_1.setVisibility(View.VISIBLE);
        }else {
            lay_1.setVisibility(View.GONE);
        }
    }

    /**
     * Sends type, page and keyword; the page is currentPage as it stands, and the success callback
     * increments it afterwards.
     */
    public void getdata(String name) {
        this.showLoading();
        Map<String, String> temp = new HashMap<>();
        temp.put("type", type);
        temp.put("page", currentPage + "");
        temp.put("keyword", name);
          call_getUserInfo = UserInfoNetHelper.getzhengzhimianmao(temp, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult result) {
                GuanJianZisousuoActivity.this.hideDialogLoading();
                BaseList data = result.getData();
                List<ZhiWeiBean> listPage = data.getList();
                // Page one replaces the rows, so a new search drops the old results; later pages
                // append.
                if (currentPage == 1) {
                     list.clear();
                    list=listPage;
                } else {
                    list.addAll(listPage);
                }
                totalPage = data.getTotalPage();
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
                // Example: totalPage 2 with currentPage 2 means the last page just arrived, so the
                // no-more footer shows (plus the more button for type "0"); currentPage then
                // becomes 3, which stops the scroll listener.
                if (adapter.getItemCount() > 0) {
                    empty.ok();
                    if (data.getTotalPage() == currentPage) {
                        layout_no_more.setVisibility(View.VISIBLE);
                        if(type.equals("0")) {
                            tv_gengduo.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // No rows at all shows the empty state and the more button for every type.
                    empty.error();
                    tv_gengduo.setVisibility(View.VISIBLE);
                }
                currentPage++;
            }


            @Override
            public void onResultError(String errorMessage) {
                ToolUtil.showTip(mContext, errorMessage);
                GuanJianZisousuoActivity.this.hideDialogLoading();
            }

            @Override
            public void onFailure(String strMsg) {
                GuanJianZisousuoActivity.this.hideDialogLoading();
                ToolUtil.showTip(mContext, strMsg);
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
     * Fills a row with the name, and with the description only when the static type is "2".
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
        protected void onBind(ZhiWeiBean con) {

            tv_name.setText(con.getName());
            if(type.equals("2")) {
                tv_miaoshu.setText(con.getDesc());
                tv_miaoshu.setVisibility(View.VISIBLE);
            }else {
                tv_miaoshu.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Delivered on the main thread; an event carrying either of the two tags closes this screen,
     * and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(eventbus event) {

        if(event.getBiaoshi().equals("gz_danweu")){
            finish();
        }
        if(event.getBiaoshi().equals("haoyou_gongsi")){
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initWidget, so the bus stops delivering to this destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guan_jian_zisousuo;
    }
}
