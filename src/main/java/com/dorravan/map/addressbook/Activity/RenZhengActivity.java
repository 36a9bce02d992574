/*
 * Takes a real name and an 18-character ID number, checks them on the device, and submits them
 * through UserInfoNetHelper.getRenzheng. show() starts the screen with a "type" extra, which
 * initArgs reads and which later decides where a successful submission leads. initData installs
 * the click handler on btn_xiayibu. When SysConstant already holds an ID card, initData shows the
 * stored name and ID read-only and hides the button, so no submission can start from this screen.
 * The handler calls getData only after every check passes, and each of getData's callbacks hides
 * the loading dialog before showing a result.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.dialog.TipsDialog;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.pojo.MyInfoResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RenZhengActivity extends Activity {
    /**
     * Passes the caller's type string as the "type" extra; the value "denglu" makes a successful
     * submission continue to HomeActivity.
     */
    public static void show(Context mContext, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(mContext, RenZhengActivity.class);
        mContext.startActivity(intent);
    }
    @BindView(R.id.btn_xiayibu)
    TextView btn_xiayibu;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_shenfenID)
    EditText ed_shenfenID;
/**
 * Hold the trimmed inputs captured on the last click, so getData and its success callback use the
 * values that passed validation.
 */
String name="";
    String type="";
    String shengfenid="";
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Reads the extra set by show().
        type=bundle.getString("type");
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stores the application's context, not this screen, as the shared context in SysConstant.
        SysConstant.mContext=mContext.getApplicationContext();
        btn_xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure with a tip: empty name, then
                // empty ID, then length. For example, a trimmed ID of 17 characters fails the
                // third check, and getData is never called.
                name=ed_name.getText().toString().trim();
                shengfenid=ed_shenfenID.getText().toString().trim();
                if(name.equals("")){
                    ToolUtil.showTip(mContext,"请输入真实姓名");
                    return;
                }
                if(shengfenid.equals("")){
                    ToolUtil.showTip(mContext,"请输入身份证号");
                    return;
                }
                // Only the length is tested, so any 18 characters pass.
                if(shengfenid.length()!=18){
                    ToolUtil.showTip(mContext,"请输入正确身份证号");
                    return;
                }
                getData();
            }
        });

        // The stored ID card alone decides which branch runs; the stored user name is copied into
        // the form alongside it without being checked.
        if (!SysConstant.getId_card().equals("")){
            // 已认证
            ed_name.setText(SysConstant.getUserName());
            ed_shenfenID.setText(SysConstant.getId_card());

            ed_name.setEnabled(false);// 设置用户名编辑框为不可编辑状态
            ed_shenfenID.setEnabled(false);// 设置身份证号编辑框为不可编辑状态

            btn_xiayibu.setVisibility(View.GONE);
        }else {
            // 未认证
            btn_xiayibu.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Most recent request, kept so a repeat submission can cancel the earlier one.
     */
    private Call<ResponseBody> call_getRenzheng;
    public void getData() {
        //提交数据到后台
        showLoading();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("realname", name);
        stringMap.put("id_card", shengfenid);
        // A previous call is cancelled only if it has already executed; otherwise it is simply
        // replaced by the new request.
        if (call_getRenzheng != null && call_getRenzheng.isExecuted()) {
            call_getRenzheng.cancel();
        }
        call_getRenzheng = UserInfoNetHelper.getRenzheng(stringMap, new ResultHandler<MyInfoResult>(mContext) {
            @Override
            public void onResult(MyInfoResult result) {
                hideDialogLoading();
                // The Runnable given to TipsDialog picks the next step. On the "denglu" path it
                // saves the name to SysConstant.xingming and opens HomeActivity; otherwise it only
                // finishes this screen.
                new TipsDialog(mContext,null,"认证成功", new Runnable() {
                    @Override
                    public void run() {
                        //判断是否是登录过来
                        if (type.equals("denglu")){
                            SysConstant.xingming=name;
                            HomeActivity.show(mContext);
                            finish();
                        }else {
                            finish();
                        }
                    }
                }).show();
            }

            @Override
            public void onResultError(String msg) {
                // The error and failure paths both hide the loading dialog and show the handler's
                // message, leaving the inputs as entered so the user can submit again.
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
