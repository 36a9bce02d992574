/*
 * Shows the relationship plans returned by a search as a list, one row per plan. show() packs the
 * search values into intent extras and initArgs reads them back into fields. initData calls
 * getdata, which sends first_user to the search endpoint and replaces the adapter's list with the
 * parsed result. Each row builds a chain of alternating name and relation chips in an
 * AutoFlowLayout. Clicking either the row or any chip opens FangAnDetailsActivity with that plan's
 * route and the search keyword.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.mode.BaseBean;
import com.dorravan.map.addressbook.mode.GuanXibean;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GuanxiDetailsActivity extends com.jalnonix.tong.app.Activity {
    private Call<ResponseBody> call_getUserInfo;
    /**
     * These defaults are overwritten in initArgs, and Bundle.getString returns null for a missing
     * or null extra, so the fields can end up null rather than empty.
     */
    String route = "";
    String keyword = "";
    String type = "";
    String str = "";
    String first_user = "";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RecyclerAdapter<GuanXibean.ResultBean> adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guanxi_details;
    }

    /**
     * Writes the extras under the same five keys that initArgs reads back, so renaming a key here
     * means renaming it there too.
     */
    public static void show(Context context, String route, String keyword, String type, String str, String first_user) {
        Intent intent = new Intent();
        intent.putExtra("route", route);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        intent.putExtra("str", str);
        intent.putExtra("first_user", first_user);
        intent.setClass(context, GuanxiDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        route = bundle.getString("route");
        keyword = bundle.getString("keyword");
        type = bundle.getString("type");
        str = bundle.getString("str");
        first_user = bundle.getString("first_user");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter is kept in a field because the click listener below and the getdata callback
        // both reach it later.
        recycler.setAdapter(adapter = new RecyclerAdapter<GuanXibean.ResultBean>() {
            @Override
            protected ViewHolder<GuanXibean.ResultBean> onCreateViewHolder(View root, int viewType) {
                // Every row receives the activity's current keyword, so a chip click inside the
                // row can pass it on.
                return new XinxiListHolder(root, keyword);
            }

            @Override
            protected int getItemViewType(int position, GuanXibean.ResultBean resultBean) {
                // The layout id doubles as the view type, so all rows share the single
                // item_guanxi_item layout.
                return R.layout.item_guanxi_item;
            }
        });
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<GuanXibean.ResultBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<GuanXibean.ResultBean> holder, GuanXibean.ResultBean resultBean) {
                super.onItemClick(holder, resultBean);
                // A row click opens the details screen with this plan's route, the search keyword,
                // the fixed type "ziyuan" and an empty last argument.
                FangAnDetailsActivity.show(mContext, resultBean.getRoute(), keyword, "ziyuan", "");

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getdata();
    }

    //获取搜索到的关系方案
    public void getdata() {
        showLoading();
        // For example, first_user "12" gives "&first_user=12"; a null first_user is concatenated
        // as the text "null".
        String request_params = "&first_user=" + first_user;

        HttpUtil.getPageListRequest(mContext, "api/index/getSearchData", request_params, new RequestCallback() {
            @Override
            public void onSuccess(String responseBody) {
                hideDialogLoading();
                // The body is parsed once as BaseBean only to check msg, then parsed again as
                // GuanXibean for the list.
                BaseBean baseBean = new Gson().fromJson(responseBody, BaseBean.class);
                // The server signals an empty result through this message text, so the screen
                // closes instead of showing an empty list.
                if ("未搜索到相关资源".equals(baseBean.msg)) {
                    ToolUtil.showTip(mContext, "未搜索到相关资源");
                    finish();
                    return;
                }
                GuanXibean guanXibean = new Gson().fromJson(responseBody, GuanXibean.class);

                // The list is replaced wholesale on each load.
                List<GuanXibean.ResultBean> list = guanXibean.getResult();
                // Setting the list replaces the old rows, and notifyDataSetChanged redraws every
                // row, including the 1-based plan numbers.
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessFalse(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
                // 没有关系方案时同样关闭页面
                if ("未搜索到相关资源".equals(msg)) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "网络异常，请稍后重试");
            }
        });
    }


    /**
     * Renders one plan: its number, member count, avatar and a flow of chips. Each chip click
     * opens the same route as a row click.
     */
    public static class XinxiListHolder extends RecyclerAdapter.ViewHolder<GuanXibean.ResultBean> {
        @BindView(R.id.tv_fangan)
        TextView tv_fangan;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.img)
        CircleImageView img;

        @BindView(R.id.AutoFlowLayout_item)
        AutoFlowLayout AutoFlowLayout_item;
        List<Map<String, String>> listitem;
        String keyword = "";

        public XinxiListHolder(View itemView, String keyword) {
            super(itemView);
            this.keyword = keyword;
        }

        @Override
        protected void onBind(GuanXibean.ResultBean bean) {
            // The plan number comes from the row position rather than the data, e.g. position 0 is
            // shown as "方案1:".
            int i = getAdapterPosition() + 1;
            tv_fangan.setText("方案" + i + ":");
            tv_num.setText(bean.getUser_sum() + "人");
            GlideUtil.displayImage(mView.getContext(), bean.getHead_pic(), img);
            // A fresh list on each bind keeps a recycled row from carrying the chips of the plan
            // it showed before.
            listitem = new ArrayList<>();

            // 姓名与关系交替排列：每个人后面跟下一个人的关系
            for (int listint = 0; listint < bean.getRounts().size(); listint++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("type", "1");
                map.put("name", bean.getRounts().get(listint).getRealname());
                listitem.add(map);
                if (bean.getRounts().size() > listint + 1) {

                    if (!bean.getRounts().get(listint + 1).getRelation().equals("")) {
                        Map<String, String> map1 = new HashMap<String, String>();
                        map1.put("type", "2");
                        map1.put("name", bean.getRounts().get(listint + 1).getRelation());
                        listitem.add(map1);
                    } else {

                        if (bean.getRounts().get(listint + 1).getRelation().equals("") && bean.getRounts().size() - 1 != listint) {
                            Map<String, String> map1 = new HashMap<String, String>();
                            map1.put("type", "2");
                            map1.put("name", "");
                            listitem.add(map1);
                        }
                    }
                }
            }
            AutoFlowLayout_item.setMultiChecked(true);
            // Views from the previous bind are removed before adding, since holders are reused for
            // other plans.
            AutoFlowLayout_item.clearViews();
            for (int i1 = 0; i1 < listitem.size(); i1++) {
                // A new chip layout is inflated with no parent for each entry, then attached by
                // addView below.
                final View views = LayoutInflater.from(mView.getContext()).inflate(R.layout.item_guanxi_item1, null);
                LinearLayout lay_xingming = views.findViewById(R.id.lay_xingming);
                TextView tv_name = views.findViewById(R.id.tv_name);
                LinearLayout lay_guanxi = views.findViewById(R.id.lay_guanxi);
                LinearLayout lay_guanxi1 = views.findViewById(R.id.lay_guanxi1);
                TextView tv_guanxi = views.findViewById(R.id.tv_guanxi);
                ImageView img = views.findViewById(R.id.img);
                Map<String, String> map = listitem.get(i1);
                // Type "1" shows the name block only. Type "2" shows the relation block and hides
                // its inner lay_guanxi1 when the text is empty, leaving a connector with no label.
                if (map.get("type").equals("1")) {
                    lay_xingming.setVisibility(View.VISIBLE);
                    lay_guanxi.setVisibility(View.GONE);
                    tv_name.setText(map.get("name"));
                } else {
                    lay_guanxi.setVisibility(View.VISIBLE);
                    lay_xingming.setVisibility(View.GONE);
                    if (map.get("name").equals("")) {
                        lay_guanxi1.setVisibility(View.GONE);
                    } else {
                        lay_guanxi1.setVisibility(View.VISIBLE);
                        tv_guanxi.setText(map.get("name"));
                    }
                }
                AutoFlowLayout_item.addView(views);
            }

            // The listener is replaced on each bind and ignores position, so every chip opens the
            // route of the plan bound most recently.
            AutoFlowLayout_item.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    FangAnDetailsActivity.show(itemView.getContext(), bean.getRoute(), keyword, "ziyuan", "");
                }
            });

        }


    }

    /**
     * Renders one entry map of the same shape that XinxiListHolder builds, with "type" and "name"
     * keys, using the same visibility rules as the inline chip code.
     */
    public static class XinxiListHolder_item extends RecyclerAdapter.ViewHolder<Map<String, String>> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_guanxi)
        TextView tv_guanxi;
        @BindView(R.id.lay_xingming)
        LinearLayout lay_xingming;
        @BindView(R.id.lay_guanxi)
        LinearLayout lay_guanxi;
        @BindView(R.id.lay_guanxi1)
        LinearLayout lay_guanxi1;

        public XinxiListHolder_item(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Map<String, String> bean) {
            // Like the chip code, any type other than "1" is treated as a relation, and an empty
            // name hides only the inner lay_guanxi1 block.
            if (bean.get("type").equals("1")) {
                lay_xingming.setVisibility(View.VISIBLE);
                lay_guanxi.setVisibility(View.GONE);
                tv_name.setText(bean.get("name"));
            } else {
                lay_guanxi.setVisibility(View.VISIBLE);
                lay_xingming.setVisibility(View.GONE);
                if (bean.get("name").equals("")) {
                    lay_guanxi1.setVisibility(View.GONE);
                } else {
                    lay_guanxi1.setVisibility(View.VISIBLE);
                    tv_guanxi.setText(bean.get("name"));
                }

            }


        }
    }
}
