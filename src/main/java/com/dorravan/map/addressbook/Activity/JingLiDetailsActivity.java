/*
 * Shows one paged list of either job entries or education entries, chosen by the "type" extra
 * passed to show. Every onResume and every pull-to-refresh calls shuaxin, which resets to page 1
 * and calls getData. Scrolling to the bottom calls getData for the next page. getData sends the
 * page number and the chosen type code, then fills the matching adapter and shows that card.
 * currentPage, totalPage and the loading footer are shared by the scroll listener and the result
 * callbacks: the footer's visibility acts as the in-flight flag, and hideDialogLoading clears it
 * on every outcome.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.GZbean;
import com.dorravan.map.addressbook.mode.JLbean;
import com.dorravan.map.addressbook.pojo.GzResult;
import com.dorravan.map.addressbook.pojo.JLResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class JingLiDetailsActivity extends Activity {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;
    @BindView(R.id.recycler_gzjl)
    RecyclerView recycler_gzjl;
    @BindView(R.id.recycler_jyjl)
    RecyclerView recycler_jyjl;
    @BindView(R.id.cv_jingli)
    CardView cv_jingli;
    @BindView(R.id.cv_jiaoyu)
    CardView cv_jiaoyu;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Backing list given to adapter_job. A page-1 result replaces the reference with the server's
     * list, and later pages append to that list.
     */
    List<GZbean> list_job = new ArrayList<>();
    private RecyclerAdapter<GZbean> adapter_job;
    private Call<ResponseBody> call_getUserInfo;
    /**
     * "gongzuo" selects job entries (request type "0"). Any other value selects education entries
     * (type "1").
     */
    String type = "";
    List<JLbean> list_education = new ArrayList<>();
    private RecyclerAdapter<JLbean> adapter_education;
    /**
     * Next page to request, counted from 1. It goes up only after a successful result, so after a
     * failure the same page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Placeholder limit until the first result overwrites it with the server's total page count.
     */
    private int totalPage = 10;

    /**
     * Starts this screen with the given type stored under the "type" extra, which initArgs reads
     * back.
     */
    public static void show(Context context, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, JingLiDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    protected boolean initArgs(Bundle bundle) {

        type = bundle.getString("type");
        return super.initArgs(bundle);
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Pull-to-refresh runs the same reset-and-reload as onResume.
        refresh.setOnRefreshListener(this::shuaxin);
        scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Paging is checked only while scrolling down.
            if (scrollY > oldScrollY) {
                // Bottom is reached when scrollY equals content height minus viewport height. For
                // example, with content 2000 and viewport 800, the bottom is at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A visible loading footer means a request is already running, so another
                    // bottom event does not start a second one.
                    if (layout_loading.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        // After the last page loads, currentPage is one past totalPage. For
                        // example, with totalPage 3, loading page 3 leaves currentPage at 4, so 4
                        // > 3 stops further requests.
                        if (currentPage > totalPage) {
                            return;
                        }
                        layout_loading.setVisibility(View.VISIBLE);
                        getData();
                    }


                }


            }


        });
        // Every job row uses one layout, and that layout id also serves as the view type.
        recycler_gzjl.setAdapter(adapter_job = new RecyclerAdapter<GZbean>() {
            @Override
            protected ViewHolder<GZbean> onCreateViewHolder(View root, int viewType) {
                return new GongzuoListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, GZbean gZbean) {
                return R.layout.cell_gerenxinxi_item;
            }

        });
        adapter_job.setListener(new RecyclerAdapter.AdapterListenerImpl<GZbean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<GZbean> holder, GZbean gZbean) {
                super.onItemClick(holder, gZbean);
                // Opens the edit screen for the tapped entry, passing its id as a string.
                GongZuoEditActivity.show(mContext, gZbean.getId() + "");
            }
        });
        recycler_jyjl.setAdapter(adapter_education = new RecyclerAdapter<JLbean>() {
            @Override
            protected ViewHolder<JLbean> onCreateViewHolder(View root, int viewType) {
                return new educationBeanListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, JLbean jiaoyubean) {
                return R.layout.cell_jiaoyujingli;
            }
        });
        adapter_education.setListener(new RecyclerAdapter.AdapterListenerImpl<JLbean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<JLbean> holder, JLbean jlbean) {
                super.onItemClick(holder, jlbean);
                JiaoYuEditActivity.show(mContext, jlbean.getId() + "");
            }
        });


    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the front, so changes made on the
        // edit screens show up.
        shuaxin();

    }

    /**
     * 刷新列表，从第一页重新加载
     */
    public void shuaxin() {
        // Clears both lists and resets paging and footers, so getData requests page 1.
        list_job.clear();
        list_education.clear();
        currentPage = 1;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        getData();
    }

    /**
     * 获取经历列表
     */
    public void getData() {

        // A previous call that was already executed is cancelled before call_getUserInfo is
        // replaced by the new request.
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // Both branches send the same "type" and "page" keys. They differ in the type code, the
        // endpoint, and which list, adapter and card they update.
        if (type.equals("gongzuo")) {
            map.put("type", "0");
            map.put("page", currentPage + "");
            call_getUserInfo = UserInfoNetHelper.getjingli(map, new ResultHandler<GzResult>(mContext) {
                @Override
                public void onResult(GzResult result) {
                    // Hides the loading footer and stops the refresh spinner. The same call runs
                    // on success, on error and on failure.
                    hideDialogLoading();
                    BaseList<GZbean> list = result.getData();
                    tv_title.setText("工作经历");
                    // Only the card for the loaded kind is shown, and the other is hidden.
                    cv_jingli.setVisibility(View.VISIBLE);
                    cv_jiaoyu.setVisibility(View.GONE);
                    // Page 1 replaces the list. Later pages append to it, for example 10 rows plus
                    // the next 10 gives 20.
                    if (currentPage == 1) {
                        list_job.clear();
                        list_job = list.getList();

                    } else {
                        list_job.addAll(list.getList());
                    }
                    adapter_job.setDataList(list_job);
                    adapter_job.notifyDataSetChanged();
                    // When the page just loaded equals the total, the no-more footer is shown. The
                    // increment that follows pushes currentPage past totalPage, which the scroll
                    // listener checks.
                    totalPage = list.getTotalPage();
                    if (totalPage == currentPage) {
                        layout_no_more.setVisibility(View.VISIBLE);
                    }
                    currentPage++;

                }

                @Override
                public void onResultError(String msg) {
                    hideDialogLoading();

                    // Error text from the server is shown as a tip, and paging state is left
                    // unchanged.
                    ToolUtil.showTip(mContext, msg);
                }

                @Override
                public void onFailure(String msg) {
                    hideDialogLoading();
                    ToolUtil.showTip(mContext, msg);

                }
            });
        } else {
            map.put("type", "1");
            map.put("page", currentPage + "");
            // Education branch. It mirrors the job branch but uses request type "1" and the
            // education list, adapter and card.
            call_getUserInfo = UserInfoNetHelper.getjiaoyuList(map, new ResultHandler<JLResult>(mContext) {
                @Override
                public void onResult(JLResult result) {
                    hideDialogLoading();
                    tv_title.setText("教育经历");
                    cv_jiaoyu.setVisibility(View.VISIBLE);
                    cv_jingli.setVisibility(View.GONE);
                    BaseList<JLbean> list = result.getData();
                    if (currentPage == 1) {
                        list_education.clear();
                        list_education = list.getList();

                    } else {
                        list_education.addAll(list.getList());
                    }
                    adapter_education.setDataList(list_education);
                    adapter_education.notifyDataSetChanged();
                    totalPage = list.getTotalPage();
                    if (totalPage == currentPage) {
                        layout_no_more.setVisibility(View.VISIBLE);
                    }
                    currentPage++;
                }

                @Override
                public void onResultError(String msg) {
                    hideDialogLoading();
                    ToolUtil.showTip(mContext, msg);
                }

                @Override
                public void onFailure(String msg) {
                    hideDialogLoading();
                    ToolUtil.showTip(mContext, msg);

                }
            });

        }
    }

    /**
     * Row for a job entry. The fields are filled by
     * JingLiDetailsActivity$GongzuoListHolder_ViewBinding, and onBind copies the bean's values
     * into them.
     */
    public static class GongzuoListHolder extends RecyclerAdapter.ViewHolder<GZbean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zhiwei)
        TextView tv_zhiwei;
        @BindView(R.id.tv_dizhi)
        TextView tv_dizhi;
        @BindView(R.id.tv_jiesao)
        TextView tv_jiesao;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public GongzuoListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(GZbean bean) {
            tv_name.setText(bean.getPosition_name());
            tv_zhiwei.setText(bean.getIndustry_name());
            // The period is shown as start and end joined by "~".
            tv_time.setText(bean.getStart_time() + "~" + bean.getEnd_time());
            tv_dizhi.setText(bean.getCompany_name());
            tv_jiesao.setText(bean.getDesc());


        }
    }

    /**
     * Row for an education entry. Its four fields are filled by
     * JingLiDetailsActivity$educationBeanListHolder_ViewBinding.
     */
    public static class educationBeanListHolder extends RecyclerAdapter.ViewHolder<JLbean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xueli)
        TextView tv_xueli;
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public educationBeanListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(JLbean bean) {
            tv_name.setText(bean.getCompany_name());
            tv_xueli.setText(bean.getEducation_name());
            tv_time.setText(bean.getStart_time() + "~" + bean.getEnd_time());
            tv_miaoshu.setText(bean.getDesc());


        }
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        // Hiding the footer here re-enables bottom-scroll paging, because the scroll listener
        // treats a visible footer as a request in progress.
        layout_loading.setVisibility(View.GONE);
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }


    /**
     * 获取页面
     */
    @Override
    protected int getContentLayoutId() {
        // Layout inflated for this screen. It must contain every id bound in
        // JingLiDetailsActivity_ViewBinding.
        return R.layout.activity_jing_li_details;
    }
}
