/*
 * Shows a paged list of entries from UserInfoNetHelper.getShouCangList, each row with a name, head
 * picture and a five-slot star row. onResume and pull-to-refresh call jiazai, which resets paging
 * and calls getdata; scrolling to the bottom calls getdata again while no load is shown and pages
 * remain. currentPage, totalPage and list are shared by the scroll listener, getdata and the
 * dialog callbacks. Clicking a row or a star of an entry whose is_evaluate is not 1 opens
 * PingJiaDialog; the choice is stored in score, comment and itemID, pingjia submits it, and a
 * successful submit reloads the list through getdata.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.dialog.PingJiaDialog;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.ShouCangBean;
import com.dorravan.map.addressbook.pojo.ShouCangListResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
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

public class ShouCangActivity extends Activity {
    /**
     * Each request handle is kept so that starting a new request cancels a previous one that was
     * already executed.
     */
    private Call<ResponseBody> call_getUserInfo;
    private Call<ResponseBody> call_tijiao;

    /**
     * currentPage is the page the next getdata response is treated as; totalPage stays 10 until a
     * response reports the real count.
     */
    private int currentPage = 1;
    private int totalPage = 10;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;
    private RecyclerAdapter<ShouCangBean> adapter;

    /**
     * Replaced by the first page's item list on page 1, so later pages append into that returned
     * list object.
     */
    List<ShouCangBean> list = new ArrayList<>();
    /**
     * score, comment and itemID are filled by a dialog callback just before pingjia reads them.
     */
    String score = "";
    String comment = "";
    String itemID = "";

    public static void show(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, ShouCangActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shou_cang;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        refresh.setOnRefreshListener(this::jiazai);
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 向下滚动且已到底部时加载下一页
            if (scrollY > oldScrollY) {
                View contentView = view.getChildAt(0);
                // Exact bottom test: with content 2400 px tall in a 1600 px viewport, it only
                // matches at scrollY 800.
                if (scrollY == contentView.getMeasuredHeight() - view.getMeasuredHeight()) {
                    // A visible layout_loading marks a load in flight; hideDialogLoading hides it
                    // on every getdata response path.
                    if (layout_loading.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // Stops after the last page: once page 3 of 3 has loaded, currentPage is 4,
                    // which is greater than 3.
                    if (currentPage > totalPage) {
                        return;
                    }
                    layout_loading.setVisibility(View.VISIBLE);
                    getdata();
                }
            }
        });

        recycler.setAdapter(adapter = new RecyclerAdapter<ShouCangBean>() {
            @Override
            protected ViewHolder<ShouCangBean> onCreateViewHolder(View root, int viewType) {
                return new ShouCangListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ShouCangBean bean) {
                return R.layout.item_shoucang_item;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ShouCangBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ShouCangBean> holder, ShouCangBean itemBean) {
                super.onItemClick(holder, itemBean);
                // Entries with is_evaluate 1 ignore the click; every other value opens the rating
                // dialog.
                if (itemBean.getIs_evaluate() == 1) {

                } else {
                    new PingJiaDialog(recycler, new PingJiaDialog.CallBack() {
                        @Override
                        public void select(String n, String c) {
                            score = n;
                            comment = c;
                            itemID = itemBean.getId() + "";
                            // Resetting paging makes the getdata call that follows a successful
                            // pingjia treat its response as page 1 and replace the list.
                            currentPage = 1;
                            totalPage = 10;
                            pingjia();
                        }
                    });
                }
            }
        });
        empty.setView(recycler);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the activity returns to the foreground, including the
        // first start.
        jiazai();
    }

    /**
     * Resets paging, hides both footers and empties the list before fetching; also serves as the
     * pull-to-refresh callback.
     */
    public void jiazai() {
        currentPage = 1;
        totalPage = 10;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        list.clear();
        getdata();
        // Stores the application context, not the activity, in the static SysConstant.mContext.
        SysConstant.mContext = mContext.getApplicationContext();
    }

    public void getdata() {
        showLoading();
        // A call is cancelled only if it was executed; an unexecuted one is simply replaced.
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        call_getUserInfo = UserInfoNetHelper.getShouCangList(new ResultHandler<ShouCangListResult>(mContext) {
            @Override
            public void onResult(ShouCangListResult body) {
                hideDialogLoading();
                BaseList<ShouCangBean> page = body.getData();
                List<ShouCangBean> items = page.getList();
                // totalPage is updated from every response, replacing the starting value of 10.
                totalPage = page.getTotalPage();
                // Page 1 replaces the list with the returned items; later pages append, so 10
                // items plus a second page of 10 gives 20.
                if (currentPage == 1) {
                    list.clear();
                    list = items;
                    adapter.setDataList(list);
                } else if (currentPage > 1) {
                    list.addAll(items);
                    adapter.setDataList(list);
                }
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() > 0) {
                    empty.ok();
                    // With totalPage 2, the no-more footer appears after the second response,
                    // before currentPage moves on to 3.
                    if (totalPage == currentPage) {
                        layout_no_more.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty adapter after the update switches the EmptyView to error.
                    empty.error();
                }
                // Incremented only on success, so after an error the next bottom scroll asks for
                // the same page again.
                currentPage++;
            }

            @Override
            public void onResultError(String errorTip) {
                // Both failure paths stop the spinners and show the message without changing the
                // paging state.
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorTip);
            }

            @Override
            public void onFailure(String errorTip) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorTip);
            }
        });
    }

    /**
     * Sends the chosen item id, score and the comment from the dialog.
     */
    public void pingjia() {
        // A newer submission cancels an older executed one.
        if (call_tijiao != null && call_tijiao.isExecuted()) {
            call_tijiao.cancel();
        }
        // The request carries the fields id, score and content, all taken from the last dialog
        // selection.
        Map<String, String> data = new HashMap<>();
        data.put("id", itemID);
        data.put("score", score);
        data.put("content", comment);
        call_tijiao = UserInfoNetHelper.getPingjia(data, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult body) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, body.getMsg());
                // Reloads with currentPage already set to 1 by the dialog callback, so the list is
                // replaced rather than appended.
                getdata();
            }

            @Override
            public void onResultError(String errorTip) {
                ToolUtil.showTip(mContext, errorTip);
            }

            @Override
            public void onFailure(String errorTip) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorTip);
            }
        });
    }

    /**
     * Besides the base dialog, also hides the bottom loading footer and stops the pull-to-refresh
     * indicator if it is running.
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }

    }


    /**
     * Row holder: shows name and head picture, opens details from tv_xiangqing, and builds a
     * nested star list from the entry's score.
     */
    public class ShouCangListHolder extends RecyclerAdapter.ViewHolder<ShouCangBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xiangqing)
        TextView tv_xiangqing;
        @BindView(R.id.tv_pingjia)
        TextView tv_pingjia;
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.recycler_item)
        RecyclerView recycler_item;
        private RecyclerAdapter<String> adapter_item;

        public ShouCangListHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(ShouCangBean bean) {
            tv_name.setText(bean.getRealname());
            tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id and the evaluation flag joined by a comma, for example "12,0".
                    String id_evaluate = bean.getId() + "," + bean.getIs_evaluate();
                    FangAnDetailsActivity.show(mContext, mData.getRoute(), bean.getKey_word(), "shoucang", id_evaluate);
                }
            });
            GlideUtil.displayImage(mView.getContext(), bean.getHead_pic(), img);
            tv_pingjia.setText("评价：");
            // Builds one "1" per score point, then pads with "2" up to five; a score of 3 gives
            // 1,1,1,2,2 and a score of 0 gives five "2" values.
            List<String> pingjia = new ArrayList<>();
            for (int i = 0; i < bean.getScore(); i++) {
                pingjia.add("1");
            }
            // A score above 5 adds more than five "1" slots and no padding.
            if (pingjia.size() < 5) {
                int len = 5 - pingjia.size();
                for (int i = 0; i < len; i++) {
                    pingjia.add("2");
                }
            }

            // A new star adapter is created on every bind, so recycled rows never keep an old star
            // list.
            recycler_item.setAdapter(adapter_item = new RecyclerAdapter<String>() {
                @Override
                protected ViewHolder<String> onCreateViewHolder(View root, int viewType) {
                    return new StarListHolder(root);
                }

                @Override
                protected int getItemViewType(int position, String star) {
                    return R.layout.item_img;
                }
            });
            adapter_item.setDataList(pingjia);
            adapter_item.notifyDataSetChanged();
            adapter_item.setListener(new RecyclerAdapter.AdapterListenerImpl<String>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder<String> holder, String data) {
                    super.onItemClick(holder, data);
                    // A star click behaves like a row click: nothing for evaluated entries,
                    // otherwise the rating dialog.
                    if (bean.getIs_evaluate() == 1) {

                    } else {
                        new PingJiaDialog(recycler, new PingJiaDialog.CallBack() {
                            @Override
                            public void select(String n, String c) {
                                score = n;
                                comment = c;
                                itemID = bean.getId() + "";
                                currentPage = 1;
                                totalPage = 10;
                                pingjia();
                            }
                        });
                    }

                }
            });
        }

    }

    /**
     * Star holder: a "1" shows sc_xing2 and any other value shows sc_xing1.
     */
    public class StarListHolder extends RecyclerAdapter.ViewHolder<String> {

        @BindView(R.id.img2)
        ImageView img2;

        public StarListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String data) {
            if (data.equals("1")) {
                img2.setImageResource(R.mipmap.sc_xing2);
            } else {
                img2.setImageResource(R.mipmap.sc_xing1);
            }
        }
    }

}
