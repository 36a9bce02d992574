/*
 * Shows the people along one chain, fetched by route and keyword, and lets the user save the chain
 * or rate a saved one. The four extras read in initArgs drive the screen: route and keyword go
 * with the list and save requests, type picks which button is shown, and str carries a saved
 * chain's id and rating flag. After a successful rating str is rewritten to the rated form. Each
 * request shows the loading dialog, and every one of its callbacks hides it before anything else.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.dialog.PingJiaDialog;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.RenSouSuoBena;
import com.dorravan.map.addressbook.pojo.FangANBeanResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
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

/**
 * 方案详情: the people along one chain (route). Found by a search (type "ziyuan") it can be saved
 * to favourites; opened from favourites (type "shoucang", str "id,is_evaluate") it can be rated
 * while not rated yet.
 */
public class FangAnDetailsActivity extends Activity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    private RecyclerAdapter<RenSouSuoBena> adapter;
    /**
     * Replaced by the server's list object on each load rather than refilled.
     */
    List<RenSouSuoBena> list = new ArrayList<>();
    String route = "";
    String keyword = "";
    String type = "";
    String str = "";

    public static void show(Context context, String route, String keyword, String type, String str) {
        Intent intent = new Intent();
        intent.putExtra("route", route);
        intent.putExtra("keyword", keyword);
        intent.putExtra("type", type);
        intent.putExtra("str", str);
        intent.setClass(context, FangAnDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // All four extras default to an empty string instead of null, so the later equals,
        // endsWith and split calls never receive null.
        route = bundle.getString("route", "");
        keyword = bundle.getString("keyword", "");
        type = bundle.getString("type", "");
        str = bundle.getString("str", "");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fang_an_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recycler.setAdapter(adapter = new RecyclerAdapter<RenSouSuoBena>() {
            @Override
            protected ViewHolder<RenSouSuoBena> onCreateViewHolder(View root, int viewType) {
                return new RenListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, RenSouSuoBena bean) {
                return R.layout.item_fangan_item;
            }
        });
        empty.setView(recycler);
        // From favourites: saved already; "id,is_evaluate" tells whether it may still be rated.
        if (type.equals("shoucang")) {
            tv_shoucang.setVisibility(View.GONE);
            // Example: str "57,1" hides the rate button, while "57,0" or "57" shows it.
            tv_pingjia.setVisibility(str.endsWith(",1") ? View.GONE : View.VISIBLE);
        } else {
            tv_shoucang.setVisibility(View.VISIBLE);
            // Any other type, including an empty one, offers saving and never rating.
            tv_pingjia.setVisibility(View.GONE);
        }
        tv_shoucang.setOnClickListener(v -> shoucang());
        // A new dialog is created on each tap, and its callback hands the score and comment to
        // pingjia.
        tv_pingjia.setOnClickListener(v -> new PingJiaDialog(tv_pingjia, (score, comment) -> pingjia(score, comment)));
    }

    @Override
    protected void initData() {
        super.initData();
        getdata();
    }

    public void getdata() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("route", route);
        map.put("key_word", keyword);
        UserInfoNetHelper.getFananList(map, new ResultHandler<FangANBeanResult>(mContext) {
            @Override
            public void onResult(FangANBeanResult result) {
                hideDialogLoading();
                // The adapter must be given the new list object before notifying, because the old
                // one is no longer the list shown.
                list = result.getData().getList();
                adapter.setDataList(list);
                adapter.notifyDataSetChanged();
                empty.ok();
            }

            @Override
            public void onResultError(String err) {
                hideDialogLoading();
                empty.error();
                // A server-reported error also hides the save button, so a chain that failed to
                // load cannot be saved; a transport failure leaves the button.
                tv_shoucang.setVisibility(View.GONE);
                ToolUtil.showTip(mContext, err);
            }

            @Override
            public void onFailure(String err) {
                hideDialogLoading();
                empty.error();
                ToolUtil.showTip(mContext, err);
            }
        });
    }

    /**
     * Saves this chain to favourites with the keyword it was found by.
     */
    public void shoucang() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The chain is saved by the same route and keyword that loaded it; no id is sent.
        map.put("route", route);
        map.put("key_word", keyword);
        UserInfoNetHelper.getFananShouCang(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, result.getMsg());
                // Disabling instead of hiding keeps the confirmation in view and blocks a second
                // save.
                tv_shoucang.setText("已收藏");
                tv_shoucang.setEnabled(false);
            }

            @Override
            public void onResultError(String err) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, err);
            }

            @Override
            public void onFailure(String err) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, err);
            }
        });
    }

    /**
     * Rates the saved chain whose id leads str; once rated the button goes.
     */
    public void pingjia(String score, String comment) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Only the part before the first comma is sent as the id; with str "57,0" that is "57".
        map.put("id", str.split(",")[0]);
        map.put("score", score);
        map.put("content", comment);
        UserInfoNetHelper.getPingjia(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, result.getMsg());
                // Marks the chain as rated in str, e.g. "57,0" becomes "57,1", so str agrees with
                // the hidden button for as long as the screen stays open.
                str = str.split(",")[0] + ",1";
                tv_pingjia.setVisibility(View.GONE);
            }

            @Override
            public void onResultError(String err) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, err);
            }

            @Override
            public void onFailure(String err) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, err);
            }
        });
    }

    /**
     * One person of the chain: the relation from the person before (none for the first), then the
     * name, picture, company and position.
     */
    public class RenListHolder extends RecyclerAdapter.ViewHolder<RenSouSuoBena> {
        @BindView(R.id.tv_guanxi)
        TextView tv_guanxi;
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_gongsi)
        TextView tv_gongsi;

        public RenListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RenSouSuoBena bean) {
            // The position is read at bind time, so a row rebound at another position shows or
            // hides the relation to match it.
            int i = getAdapterPosition();
            if (i == 0) {
                tv_guanxi.setVisibility(View.GONE);
            } else {
                tv_guanxi.setVisibility(View.VISIBLE);
                // A null or empty relation is shown as 好友, giving "↓ 好友".
                String relation = bean.getRelation() == null || bean.getRelation().equals("") ? "好友" : bean.getRelation();
                tv_guanxi.setText("↓ " + relation);
            }
            tv_name.setText(bean.getRealname());
            String company = bean.getCompany_name() == null ? "" : bean.getCompany_name();
            String position = bean.getPosition_name() == null ? "" : bean.getPosition_name();
            // Missing parts become empty and trim removes the space left over: company "A" with no
            // position shows "A", and neither shows an empty line.
            tv_gongsi.setText((company + " " + position).trim());
            GlideUtil.displayImage(mView.getContext(), bean.getHead_pic(), img);
        }
    }
}
