/*
 * Shows a paged list of notices. Pull-to-refresh and every onResume restart at page 1, and
 * scrolling to the very bottom fetches the next page. Tapping a row opens a detail screen with
 * that row's fields. The scroll listener, jiazai, getdata and the result callback share
 * currentPage, totalPage and list: jiazai resets them before a fetch, and a successful result
 * replaces or extends the list and then advances currentPage. The layout_loading footer also stops
 * page loads from overlapping, and hideDialogLoading hides it together with the dialog and the
 * refresh spinner.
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
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.XinXiListBean;
import com.dorravan.map.addressbook.pojo.XinXiListResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.dialog.LoadingDialog;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.widget.EmptyView;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class XinXiListActivity extends Activity {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.scrollLayout)
    NestedScrollView scrollLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    @BindView(R.id.layout_no_more)
    LinearLayout layout_no_more;
    /**
     * Number of the next page to request. It starts at 1 and rises only after a successful result,
     * so once page 1 has loaded it holds 2.
     */
    private int currentPage=1;
    /**
     * Paging limit until the server reports the real page count. jiazai restores this starting
     * value of 10.
     */
    private int totalPage=10;
    /**
     * Kept so that getdata can cancel the previous request before it starts a new one.
     */
    private Call<ResponseBody> call_getUserInfo;
    private RecyclerAdapter<XinXiListBean> adapter;

    /**
     * Opens this screen from any Context with an explicit intent that carries no extras.
     */
    public static void show(Context context){
        Intent intent=new Intent();
        intent.setClass(context,XinXiListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xin_xi_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pulling down restarts the list from page 1.
        refresh.setOnRefreshListener(()-> jiazai());
        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls can trigger a load, so scrolling back up never fetches a
                // page.
                if (scrollY > oldScrollY) {
                    // Load the next page once scrolled down to the very bottom
                    int viewHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() ;
                    if (scrollY == viewHeight) {
                        // A visible footer means a page request is still running, so a second one
                        // is skipped.
                        if (layout_loading.getVisibility()== View.VISIBLE){
                            return;
                        }
                        // With totalPage 3, currentPage is 4 once page 3 has loaded, so later
                        // bottom scrolls fetch nothing.
                        if (currentPage>totalPage) {
                            return;
                        }
                        // The footer is shown before the request, and hideDialogLoading hides it
                        // on success, error and failure alike.
                        layout_loading.setVisibility(View.VISIBLE);
                        getdata();

                    }
                }
            }
        });
        recycler.setAdapter(adapter =new RecyclerAdapter<XinXiListBean>(){
            @Override
            protected ViewHolder<XinXiListBean> onCreateViewHolder(View root, int viewType) {
                return new XinxiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, XinXiListBean xinXiListBean) {
                // Every row reports the notice cell layout id as its view type, so all rows share
                // one holder type.
                return R.layout.cell_notice_list_item;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<XinXiListBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, XinXiListBean xinXiListBean) {
                super.onItemClick(holder, xinXiListBean);
                String message = xinXiListBean.getMessage();
                String time = xinXiListBean.getTime();
                // Numeric fields are turned into strings by appending "" before they are passed to
                // the detail screen.
                String category =  xinXiListBean.getCategory()+"";
                String show_btn = xinXiListBean.getShow_btn()+"";
                String rec_id=xinXiListBean.getRec_id()+"";
                // Only category 2 sends a target id. Every other category sends an empty string.
                String target_id="";
                if (xinXiListBean.getCategory()==2){
                     target_id= xinXiListBean.getTarget_id()+"";
                }

                String title = xinXiListBean.getTitle()+"";
                XinXiDetailsActivity.show(mContext,message,time,title,target_id,category,show_btn,rec_id);
            }
        });
        // Hands the recycler to the EmptyView, which the result callback later switches with ok()
        // or error().
        empty.setView(recycler);
    }

    @Override
    protected void initData() {
        super.initData();
    }
    /**
     * Goes back to the first page: it restores both paging counters, hides both footers, empties
     * the loaded rows and fetches page 1.
     */
    public void jiazai(){
        currentPage=1;
        totalPage=10;
        layout_loading.setVisibility(View.GONE);
        layout_no_more.setVisibility(View.GONE);
        list.clear();
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again from page 1 each time the screen comes back, including after
        // returning from the detail screen.
        jiazai();
    }
    /**
     * Rows loaded so far. Page 1 replaces the whole list, and later pages are appended to it.
     */
    List<XinXiListBean> list=new ArrayList<>();
    public void getdata(){
        showLoading();
        // An earlier call that has already executed is cancelled before the new one starts.
        if (call_getUserInfo!=null&&call_getUserInfo.isExecuted()){
            call_getUserInfo.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // The page number is the only request parameter, and it is sent as a string.
        map.put("page", currentPage+"");
        call_getUserInfo = UserInfoNetHelper.getXinXiList(map, new ResultHandler<XinXiListResult>(mContext) {
            @Override
            public void onResult(XinXiListResult xinXiResult) {
                hideDialogLoading();
                BaseList<XinXiListBean> baseList = xinXiResult.getData();
                // For page 1 the list object from the server takes the place of the old list.
                // Later pages add their rows to the end.
                if (currentPage==1){
                    list.clear();
                    list=baseList.getList();
                }else {
                    list.addAll(baseList.getList());
                }
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
                // The server's page count replaces the starting value of 10 after every page.
                totalPage = baseList.getTotalPage();
                if (adapter.getItemCount()>0){
                    empty.ok();
                    // With totalPage 3 and currentPage 3, the last page has just arrived, so the
                    // "no more" footer is shown.
                    if (totalPage == currentPage){
                        layout_no_more.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A result with no rows at all puts the EmptyView into its error state.
                    empty.error();
                }
                // The counter advances only here, so after an error or a failure the next bottom
                // scroll asks for the same page again.
                currentPage++;
            }

            @Override
            public void onResultError(String msg) {
                // Both error paths show the message and clear the loading indicators, and they
                // leave the paging counters unchanged.
                ToolUtil.showTip(mContext,msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext,message);
            }
        });
    }

    @Override
    public void hideDialogLoading() {
        super.hideDialogLoading();
        layout_loading.setVisibility(View.GONE);
        LoadingDialog loadingDialog = mLoadingDialog;
        if (loadingDialog != null) {
            mLoadingDialog = null;
            loadingDialog.dismiss();
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }

    }

    /**
     * Row holder that shows title, message, time and a status icon. Its views are filled in by
     * XinXiListActivity$XinxiListHolder_ViewBinding.
     */
    public static class XinxiListHolder extends RecyclerAdapter.ViewHolder<XinXiListBean>{
        @BindView(R.id.tv_context)
        TextView tv_context;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.im_img)
        ImageView im_img;
        public XinxiListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(XinXiListBean xinXiListBean) {
            tv_title.setText(""+xinXiListBean.getTitle());
            tv_context.setText(xinXiListBean.getMessage());
            tv_time.setText(xinXiListBean.getTime());
            // Status 0 gets the xx_time icon and the text_text4 title colour. Any other status
            // gets xx_time1 and text_text3.
            if (xinXiListBean.getStatus()==0){
                im_img.setImageResource(R.mipmap.xx_time);
                tv_title.setTextColor(itemView.getResources().getColor(R.color.text_text4));
            }else {
                im_img.setImageResource(R.mipmap.xx_time1);
                tv_title.setTextColor(itemView.getResources().getColor(R.color.text_text3));
            }

        }
    }
}
