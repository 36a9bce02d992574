/*
 * Shows one friend's card, looked up by the user_id extra, and reloads it on every onResume.
 * getData sends user_id to getHaoYouDetails, fills the text views and renders the relation and
 * detail tag lists through biaoqian. It also stores the card's bind_id. The edit link passes
 * user_id and the latest bind_id to HaoYouEditActivity. The relation link opens GuanxiEditActivity
 * with "5" and the same user_id.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.HaoYouBean;
import com.dorravan.map.addressbook.pojo.HaoYouDetailsResult;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

//好友详情页面：名片、关系标记和细节标记；可编辑名片、设置关系
public class HaoYouDetailsActivity extends Activity {
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.AutoFlowLayout_guanxi)
    AutoFlowLayout AutoFlowLayout_guanxi;
    @BindView(R.id.AutoFlowLayout_xijie)
    AutoFlowLayout AutoFlowLayout_xijie;
    @BindView(R.id.tv_bianji)
    TextView tv_bianji;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;

    /**
     * Read from the "user_id" extra in initArgs. It is empty when the extra is missing, and it is
     * sent unchanged with every load.
     */
    String user_id = "";
    /**
     * The registered user the friend is bound to, "0" until the card has loaded.
     */
    String bind_id = "0";
    private Call<ResponseBody> call_getData;

    /**
     * Puts the id under "user_id", the key that initArgs reads back.
     */
    public static void show(Context context, String user_id) {
        Intent intent = new Intent();
        intent.putExtra("user_id", user_id);
        intent.setClass(context, HaoYouDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        user_id = bundle.getString("user_id", "");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hao_you_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this is tapped before the first load finishes, bind_id is still "0".
                HaoYouEditActivity.show(mContext, user_id, "", bind_id);
            }
        });
        tv_guanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "5" as the first argument along with this friend's user_id and two empty
                // strings.
                GuanxiEditActivity.show(mContext, "5", user_id, "", "");
            }
        });
    }

    /**
     * 从编辑或设置关系返回时重新加载名片
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        // The loading dialog opened here is closed in each of the three callbacks.
        showLoading();
        // An earlier request that has already started is cancelled before it is replaced.
        if (call_getData != null && call_getData.isExecuted()) {
            call_getData.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        call_getData = UserInfoNetHelper.getHaoYouDetails(map, new ResultHandler<HaoYouDetailsResult>(mContext) {
            @Override
            public void onResult(HaoYouDetailsResult result) {
                hideDialogLoading();
                HaoYouBean bean = result.getData();
                // The numeric bind id is kept as text for the edit link. For example, 37 becomes
                // "37".
                bind_id = bean.getBind_id() + "";
                // The picture is requested whatever the value of head_pic.
                GlideUtil.displayImage(mContext, bean.getHead_pic(), img);
                tv_name.setText(bean.getRealname());
                tv_phone.setText(bean.getMobile());
                tv_sex.setText(bean.getSex() == 1 ? "男" : bean.getSex() == 2 ? "女" : "");
                tv_gongsi.setText(bean.getCompany_name());
                tv_zhiwei.setText(bean.getPosition_name());
                tv_hangye.setText(bean.getIndustry_name());
                // Province and city are joined with no separator. For example, "广东" and "深圳" show
                // as "广东深圳".
                tv_diqu.setText(bean.getProvince_name() + bean.getCity_name());
                tv_address.setText(bean.getAddress());
                // The same helper fills both the relation flow and the detail flow.
                biaoqian(AutoFlowLayout_guanxi, bean.getRelationlist());
                biaoqian(AutoFlowLayout_xijie, bean.getReldetaillist());
            }

            @Override
            public void onResultError(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }

            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });
    }

    //标签：没有标记时显示“待完善”
    private void biaoqian(AutoFlowLayout layout, List<HaoYouBean.RelationBean> list) {
        // Clears old tags first so a reload does not append to the tags from the previous load.
        layout.clearViews();
        // An empty list gets one grey tag with a different background in place of real tags.
        if (list.size() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cell_guanxi1, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText("待完善");
            tv_name.setTextColor(getResources().getColor(R.color.text_gray));
            view.findViewById(R.id.lay_bg).setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
            layout.addView(view);
            return;
        }
        // One cell_guanxi1 tag per entry, added in list order.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cell_guanxi1, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(list.get(i).getName());
            layout.addView(view);
        }
    }
}
