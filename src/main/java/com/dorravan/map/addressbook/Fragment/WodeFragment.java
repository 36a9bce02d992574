package com.dorravan.map.addressbook.Fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.Activity.AddLinShiHaoyouActivity;
import com.dorravan.map.addressbook.Activity.GeRenZhuYeActivity;
import com.dorravan.map.addressbook.Activity.HaoYouListActivity;
import com.dorravan.map.addressbook.Activity.ShezhiActivity;
import com.dorravan.map.addressbook.Activity.ShouCangActivity;
import com.dorravan.map.addressbook.Activity.YiJianFanKuiActivity;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.myInfo;
import com.dorravan.map.addressbook.pojo.MyInfoResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Fragment;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的: the user's name, phone and avatar, and the rows that open the user's screens.
 */
public class WodeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by WodeFragment_ViewBinding and cleared to null by its unbind(). A rename here must be
     * made there as well.
     */
    @BindView(R.id.wode_im_head)
    CircleImageView wode_im_head;
    @BindView(R.id.wode_tv_name)
    TextView wode_tv_name;
    @BindView(R.id.wode_tv_phone)
    TextView wode_tv_phone;
    @BindView(R.id.wode_lay_zhuye)
    LinearLayout wode_lay_zhuye;
    @BindView(R.id.wode_lay_haoyou)
    LinearLayout wode_lay_haoyou;
    @BindView(R.id.wode_lay_linshi)
    LinearLayout wode_lay_linshi;
    @BindView(R.id.wode_lay_shoucang)
    LinearLayout wode_lay_shoucang;
    @BindView(R.id.wode_lay_fankui)
    LinearLayout wode_lay_fankui;
    @BindView(R.id.wode_lay_shezhi)
    LinearLayout wode_lay_shezhi;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_wode;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Only the six rows get this listener. The avatar, name and phone have none, so they never
        // reach onClick.
        wode_lay_zhuye.setOnClickListener(this);
        wode_lay_haoyou.setOnClickListener(this);
        wode_lay_linshi.setOnClickListener(this);
        wode_lay_shoucang.setOnClickListener(this);
        wode_lay_fankui.setOnClickListener(this);
        wode_lay_shezhi.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, so changes made on the opened screens show.
        getData();
    }

    public void getData() {
        // No parameters are added, so the map goes out empty.
        Map<String, String> map = new HashMap<>();
        UserInfoNetHelper.getmyInfo(map, new ResultHandler<MyInfoResult>(mContext) {
            @Override
            public void onResult(MyInfoResult result) {
                myInfo data = result.getData();
                // The real name once given, the nickname before that.
                wode_tv_name.setText(TextUtils.isEmpty(data.getRealname()) ? data.getNickname() : data.getRealname());
                wode_tv_phone.setText(data.getMobile());
                // Kept for other screens. SysConstant.getUserName() returns this, so it holds the
                // real name only, even when the nickname is shown.
                SysConstant.xingming = data.getRealname();
                // setId_card stores null as "".
                SysConstant.setId_card(data.getId_card());
                // With no picture, the avatar keeps what it already shows: the layout's image or
                // the last loaded one.
                if (!TextUtils.isEmpty(data.getHead_pic())) {
                    GlideUtil.displayImage(mContext, data.getHead_pic(), wode_im_head);
                }
            }

            @Override
            public void onResultError(String error) {
                // On either error only a tip shows. The texts and the SysConstant values keep
                // their last values.
                ToolUtil.showTip(mContext, error);
            }

            @Override
            public void onFailure(String error) {
                ToolUtil.showTip(mContext, error);
            }
        });
    }

    /**
     * The rows' clicks: each screen's row gets its case here.
     */
    @Override
    public void onClick(View v) {
        // The row ids must match the layout's. A row with no case here does nothing.
        switch (v.getId()) {
            case R.id.wode_lay_zhuye:
                GeRenZhuYeActivity.show(mContext);
                break;
            case R.id.wode_lay_haoyou:
                HaoYouListActivity.show(mContext);
                break;
            case R.id.wode_lay_linshi:
                AddLinShiHaoyouActivity.show(mContext);
                break;
            case R.id.wode_lay_fankui:
                YiJianFanKuiActivity.show(mContext);
                break;
            case R.id.wode_lay_shezhi:
                ShezhiActivity.show(mContext);
                break;
            case R.id.wode_lay_shoucang:
                ShouCangActivity.show(mContext);
                break;
            default:
                break;
        }
    }
}
