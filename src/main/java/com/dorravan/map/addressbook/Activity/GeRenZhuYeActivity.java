/*
 * Loads the signed-in user's profile through UserInfoNetHelper.getGeRenZhuYe and fills the header
 * fields, the tag flow and two lists from the one GeRenZhuYeBean it returns. The load runs from
 * onResume, so it runs on first display and again on every return from an editor. The work and
 * education lists use two RecyclerAdapters whose rows reuse JingLiDetailsActivity's holders. Taps
 * go to onClick, which opens an editor, the detail list or the contribution screen. A tapped row
 * opens its editor with that row's id. Only the latest request is held in call_getData, and a new
 * load cancels an earlier one.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.GZbean;
import com.dorravan.map.addressbook.mode.GeRenZhuYeBean;
import com.dorravan.map.addressbook.mode.JLbean;
import com.dorravan.map.addressbook.pojo.GeRenBeanResult;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 个人主页: the signed-in user's profile, relation tags and first work and education entries,
 * reloaded each time the screen comes back from an edit screen. It also keeps the user's picture,
 * name, phone and contribution in SysConstant for GongXianActivity.
 */
public class GeRenZhuYeActivity extends Activity implements View.OnClickListener {

    /**
     * Takes no extras, because the profile request is sent with an empty parameter map and so
     * needs no user id.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GeRenZhuYeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_xingbei)
    TextView tv_xingbei;
    @BindView(R.id.tv_gongxian)
    TextView tv_gongxian;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    @BindView(R.id.tv_gongzuobianji)
    TextView tv_gongzuobianji;
    @BindView(R.id.tv_jiben)
    TextView tv_jiben;
    @BindView(R.id.tv_jiaoyuBianji)
    TextView tv_jiaoyuBianji;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.lay_gzjl)
    LinearLayout lay_gzjl;
    @BindView(R.id.lay_jl_gengduo)
    LinearLayout lay_jl_gengduo;
    @BindView(R.id.lay_jy_gengduo)
    LinearLayout lay_jy_gengduo;
    @BindView(R.id.lay_jyjl)
    LinearLayout lay_jyjl;
    @BindView(R.id.lay_biaoqiankong)
    LinearLayout lay_biaoqiankong;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.recycler_gzjl)
    RecyclerView recycler_gzjl;
    @BindView(R.id.recycler_jyjl)
    RecyclerView recycler_jyjl;
    @BindView(R.id.AutoFlowLayout_item)
    AutoFlowLayout AutoFlowLayout_item;

    /**
     * The most recent profile request. It is kept so that getData can cancel it before it starts
     * another one.
     */
    private Call<ResponseBody> call_getData;
    /**
     * Built in initWidget and filled by each successful getData. The response callback calls
     * setDataList on it, so it must exist before the first response arrives.
     */
    private RecyclerAdapter<GZbean> adapter_job;
    private RecyclerAdapter<JLbean> adapter_education;
    /**
     * Replaced by the job and education lists of each response. These initial empty lists only
     * stand until the first load succeeds.
     */
    List<GZbean> list_job = new ArrayList<>();
    List<JLbean> list_education = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ge_ren_zhu_ye;
    }

    /**
     * Routes the six clickable views to onClick and sets both adapters before onResume starts a
     * load that will fill them.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("个人主页");
        tv_bianji.setOnClickListener(this);
        tv_gongzuobianji.setOnClickListener(this);
        tv_jiaoyuBianji.setOnClickListener(this);
        lay_jl_gengduo.setOnClickListener(this);
        lay_jy_gengduo.setOnClickListener(this);
        tv_gongxian.setOnClickListener(this);
        // Work rows use JingLiDetailsActivity's GongzuoListHolder with cell_gerenxinxi_item. A
        // change to that holder or layout also changes this list.
        recycler_gzjl.setAdapter(adapter_job = new RecyclerAdapter<GZbean>() {
            @Override
            protected ViewHolder<GZbean> onCreateViewHolder(View root, int viewType) {
                return new JingLiDetailsActivity.GongzuoListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, GZbean gZbean) {
                return R.layout.cell_gerenxinxi_item;
            }
        });
        // Tapping a work row opens its editor with the row id turned into text. For example, id 12
        // is sent as "12".
        adapter_job.setListener(new RecyclerAdapter.AdapterListenerImpl<GZbean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, GZbean gZbean) {
                GongZuoEditActivity.show(mContext, gZbean.getId() + "");
            }
        });
        // Education rows reuse educationBeanListHolder with the cell_jiaoyujingli layout.
        recycler_jyjl.setAdapter(adapter_education = new RecyclerAdapter<JLbean>() {
            @Override
            protected ViewHolder<JLbean> onCreateViewHolder(View root, int viewType) {
                return new JingLiDetailsActivity.educationBeanListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, JLbean jLbean) {
                return R.layout.cell_jiaoyujingli;
            }
        });
        // As with work rows, the education row's numeric id is passed to JiaoYuEditActivity as a
        // string.
        adapter_education.setListener(new RecyclerAdapter.AdapterListenerImpl<JLbean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, JLbean jLbean) {
                JiaoYuEditActivity.show(mContext, jLbean.getId() + "");
            }
        });
    }

    /**
     * Reloading here means changes saved in any screen opened from this page show up once the user
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Dispatches on the clicked view's id. Ids without a case do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji:
                GeRenEditActivity.show(mContext);
                break;
            case R.id.tv_gongzuobianji:
                // An empty id opens the screen for a new entry.
                GongZuoEditActivity.show(mContext, "");
                break;
            case R.id.tv_jiaoyuBianji:
                JiaoYuEditActivity.show(mContext, "");
                break;
            // The mode string tells JingLiDetailsActivity which full list to show: "gongzuo" for
            // work history and "jiaoyu" for education.
            case R.id.lay_jl_gengduo:
                JingLiDetailsActivity.show(mContext, "gongzuo");
                break;
            case R.id.lay_jy_gengduo:
                JingLiDetailsActivity.show(mContext, "jiaoyu");
                break;
            case R.id.tv_gongxian:
                GongXianActivity.show(mContext);
                break;
        }
    }

    /**
     * Sends an empty parameter map, fills every field from the response, caches four values in
     * SysConstant and rebuilds the tags and both lists. Both error callbacks only hide the loading
     * dialog and show the message text.
     */
    public void getData() {
        // An earlier request that has already been started is cancelled before the new call
        // replaces it in call_getData.
        if (call_getData != null && call_getData.isExecuted()) {
            call_getData.cancel();
        }
        call_getData = UserInfoNetHelper.getGeRenZhuYe(new HashMap<>(), new ResultHandler<GeRenBeanResult>(mContext) {
            @Override
            public void onResult(GeRenBeanResult result) {
                hideDialogLoading();
                GeRenZhuYeBean data = result.getData();
                tv_name.setText(data.getRealname());
                tv_nicheng.setText(data.getNickname());
                tv_zhiwei.setText(data.getPosition_name());
                tv_dizhi.setText(data.getAddress());
                tv_gongsi.setText(data.getCompany_name());
                tv_jianjie.setText(data.getMyself_introduce());
                tv_phone.setText(data.getMobile());
                // Maps the sex code to text. 1 gives 男, 2 gives 女, and any other value, such as 0,
                // leaves the field empty.
                tv_xingbei.setText(data.getSex() == 1 ? "男" : data.getSex() == 2 ? "女" : "");
                tv_gongxian.setText(data.getContribution());
                // The picture is only loaded for a non-empty URL. Otherwise img keeps whatever it
                // last showed.
                if (!TextUtils.isEmpty(data.getHead_pic())) {
                    GlideUtil.displayImage(mContext, data.getHead_pic(), img);
                }
                // Read by GongXianActivity, which has no request of its own.
                SysConstant.Image_url = data.getHead_pic();
                SysConstant.xingming = data.getRealname();
                SysConstant.telphone = data.getMobile();
                SysConstant.GongxianNum = data.getContribution();
                showBiaoqian(data.getRelationlist());
                // The list reference is swapped for the response's list, and the section is hidden
                // when it has no entries. For example, 0 jobs sets lay_gzjl to GONE and 2 jobs
                // shows it.
                list_job = data.getJob();
                adapter_job.setDataList(list_job);
                adapter_job.notifyDataSetChanged();
                lay_gzjl.setVisibility(list_job.size() > 0 ? View.VISIBLE : View.GONE);
                // Education follows the same rule: an empty list hides lay_jyjl.
                list_education = data.getEducation();
                adapter_education.setDataList(list_education);
                adapter_education.notifyDataSetChanged();
                lay_jyjl.setVisibility(list_education.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultError(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);
            }

            @Override
            public void onFailure(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);
            }
        });
    }

    /**
     * One tag per relation; with none, lay_biaoqiankong says so instead.
     */
    private void showBiaoqian(List<GeRenZhuYeBean.Relation> relations) {
        // Clearing first keeps repeated onResume loads from stacking duplicate tags.
        AutoFlowLayout_item.clearViews();
        if (relations == null || relations.size() == 0) {
            AutoFlowLayout_item.setVisibility(View.GONE);
            lay_biaoqiankong.setVisibility(View.VISIBLE);
            return;
        }
        AutoFlowLayout_item.setVisibility(View.VISIBLE);
        lay_biaoqiankong.setVisibility(View.GONE);
        for (int i = 0; i < relations.size(); i++) {
            // Inflating against AutoFlowLayout_item with attachToRoot false applies the cell's
            // layout parameters without attaching it, so the addView below adds each tag exactly
            // once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.gr_cell_biaoqian, AutoFlowLayout_item, false);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(relations.get(i).getName());
            AutoFlowLayout_item.addView(view);
        }
    }
}
