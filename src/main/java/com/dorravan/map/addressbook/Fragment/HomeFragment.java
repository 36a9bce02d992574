package com.dorravan.map.addressbook.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.Activity.HaoYouSousuoActivity;
import com.dorravan.map.addressbook.Activity.RenSouSuoActivity;
import com.dorravan.map.addressbook.Activity.XinXiListActivity;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.pojo.XiaoXiBeanResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Fragment;
import com.jalnonix.tong.net.ResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页: the searches and the count of unread messages.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by HomeFragment_ViewBinding and cleared to null by its unbind(). A rename here must be
     * made there as well.
     */
    @BindView(R.id.home_tv_xiaoxi)
    TextView home_tv_xiaoxi;
    @BindView(R.id.home_lay_rensousuo)
    LinearLayout home_lay_rensousuo;
    @BindView(R.id.home_lay_haoyousousuo)
    LinearLayout home_lay_haoyousousuo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        home_tv_xiaoxi.setOnClickListener(this);
        home_lay_rensousuo.setOnClickListener(this);
        home_lay_haoyousousuo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, so messages read in the list lower the count.
        getXiaoXi();
    }

    /**
     * 未读消息数
     */
    public void getXiaoXi() {
        // No parameters are added, so the map goes out empty.
        Map<String, String> map = new HashMap<>();
        UserInfoNetHelper.getXiaoXi(map, new ResultHandler<XiaoXiBeanResult>(mContext) {
            @Override
            public void onResult(XiaoXiBeanResult result) {
                // Shows the count as the server gives it. For example, a count of 3 reads
                // "未读消息：3".
                home_tv_xiaoxi.setText("未读消息：" + result.getData().getCount());
            }

            @Override
            public void onResultError(String error) {
                // Both a server error and a failed request only show a tip. The text keeps its
                // last value.
                ToolUtil.showTip(mContext, error);
            }

            @Override
            public void onFailure(String error) {
                ToolUtil.showTip(mContext, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            case R.id.home_tv_xiaoxi:
                XinXiListActivity.show(mContext);
                break;
            case R.id.home_lay_rensousuo:
                RenSouSuoActivity.show(mContext, "");
                break;
            case R.id.home_lay_haoyousousuo:
                HaoYouSousuoActivity.show(mContext, "");
                break;
        }
    }
}
