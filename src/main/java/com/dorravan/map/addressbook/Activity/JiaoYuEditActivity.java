/*
 * Lets the user add or edit one education entry (degree, school, major, start and end month,
 * description) and sends it to the server. The screen opens through show with an entry id: an
 * empty id means a new entry, and any other id makes getData fill the form from the server first.
 * Degree, school and major are chosen in GuanJianZisousuoActivity, which replies through an
 * EventBus event carrying the tag it was given. For that reason the activity stays registered from
 * initData until onDestroy. Month pickers fill the two date fields, and onClick checks the form
 * before setData submits it as one map and closes the screen on success.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.JingliBean;
import com.dorravan.map.addressbook.mode.eventbus;
import com.dorravan.map.addressbook.pojo.JingliBeanResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.widget.picker.CustomDatePicker;
import com.jalnonix.tong.widget.picker.CustomDatePickerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class JiaoYuEditActivity extends Activity implements View.OnClickListener{

@BindView(R.id.tv_xueli)
TextView tv_xueli;
@BindView(R.id.tv_xuexiao)
TextView tv_xuexiao;
@BindView(R.id.tv_zhuanye)
TextView tv_zhuanye;
@BindView(R.id.tv_ruTime)
TextView tv_ruTime;
@BindView(R.id.tv_liTime)
TextView tv_liTime;
@BindView(R.id.tv_tijiao)
TextView tv_tijiao;
@BindView(R.id.ed_jiesao)
EditText ed_jiesao;
@BindView(R.id.lay_ruTime)
LinearLayout lay_ruTime;
@BindView(R.id.lay_liTime)
LinearLayout lay_liTime;
    /**
     * Holds the latest request. Submitting and loading both store their call here, so starting
     * either one cancels an earlier call that has already started.
     */
    private Call<ResponseBody> call_gettijiao;
    private Call<ResponseBody> call_gethouQu;
    /**
     * Holds the id of the entry being edited. An empty value means a new entry, and it decides
     * both whether getData runs and whether setData sends an id.
     */
    String jingliID="";
    /**
     * Puts the id into the "jingliID" extra, which initArgs reads back.
     */
    public static void show(Context context,String id) {
        Intent intent = new Intent();
        intent.putExtra("jingliID",id);
        intent.setClass(context, JiaoYuEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {

        jingliID=bundle.getString("jingliID");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_jiao_yu_edit;
    }
    /**
     * Registers with EventBus here, and onDestroy unregisters. Registration must happen before any
     * picker screen opens, so that its reply event is not missed.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        tv_xueli.setOnClickListener(this);
        tv_xuexiao.setOnClickListener(this);
        tv_zhuanye.setOnClickListener(this);
        lay_ruTime.setOnClickListener(this);
        lay_liTime.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        if (!jingliID.equals("")){
            getData();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay_liTime:
                if(tv_ruTime.getText().equals("入学时间")){
                    ToolUtil.showTip(mContext,"请先选择入学时间");
                    return;
                }
                // Limits the picker to 1960-01-01 through 2050-01-01. The callback receives the
                // chosen time in epoch milliseconds.
                CustomDatePickerUtil.initDatePicker(mContext, "1960-01-01", "2050-01-01", new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        try {
                            tv_liTime.setText(getDateToString(timestamp, "yyyy-MM"));
                            // If ToolUtil.comparetoTime rejects the start and end pair, the end
                            // field falls back to the ongoing label and a tip says the start must
                            // be earlier. A ParseException is only logged, and the chosen month
                            // stays shown.
                            if (!ToolUtil.comparetoTime(tv_ruTime.getText().toString(), tv_liTime.getText().toString())) {
                                tv_liTime.setText("至今");
                                ToolUtil.showTip(mContext, "开始时间必须早于结束时间");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.lay_ruTime:
                CustomDatePickerUtil.initDatePicker(mContext, "1960-01-01", "2050-01-01", new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        tv_ruTime.setText(getDateToString(timestamp, "yyyy-MM"));
                    }
                });
                break;
            // Runs the checks in this order and stops at the first failure with a tip. The end
            // month is not checked here.
            case R.id.tv_tijiao:
                if(tv_xueli.getText().toString().equals("")){
                    ToolUtil.showTip(mContext,"请选择学历");
                    return;
                }
                if(tv_xuexiao.getText().toString().equals("")){
                    ToolUtil.showTip(mContext,"请选择学校");
                    return;
                }
                if(tv_zhuanye.getText().toString().equals("")){
                    ToolUtil.showTip(mContext,"请选择专业");
                    return;
                }
                if(tv_ruTime.getText().equals("入学时间")){
                    ToolUtil.showTip(mContext,"请先选择入学时间");
                    return;
                }
                if(ed_jiesao.getText().toString().equals("")){
                    ToolUtil.showTip(mContext,"请输入描述");
                    return;
                }
                setData();
                break;
            case R.id.tv_xueli:
                // Passes the second argument through unchanged. The third is the tag that
                // onDataSynEvent matches to decide which field receives the choice.
                GuanJianZisousuoActivity.show(mContext,"8","jy_xueli");
                break;
            case R.id.tv_xuexiao:
                GuanJianZisousuoActivity.show(mContext,"1","jy_xuexiao");
                break;
            case R.id.tv_zhuanye:
                GuanJianZisousuoActivity.show(mContext,"7","jy_zhuanye");
                break;

            default:
                break;
        }

    }

    /**
     * Builds the request from the displayed text. The dates go as shown, for example "2019-09", or
     * as loaded by getData. The id key is present only when editing an existing entry.
     */
    public void setData() {
        showLoading();
        if (call_gettijiao != null && call_gettijiao.isExecuted()) {
            call_gettijiao.cancel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        map.put("start_time", tv_ruTime.getText().toString());
        // "0" marks an entry that is still ongoing
        if(tv_liTime.getText().toString().equals("至今")){
            map.put("end_time","0");
        }else{
            map.put("end_time", tv_liTime.getText().toString());

        }
        map.put("education_name", tv_xueli.getText().toString());
        map.put("company_name", tv_xuexiao.getText().toString());
        map.put("major_name", tv_zhuanye.getText().toString());
        map.put("desc", ed_jiesao.getText().toString());
        if (!jingliID.equals("")){
            map.put("id", jingliID);
        }




        // On success the screen closes. On either error path the loading dialog is hidden and the
        // message is shown, which leaves the form filled in for another try.
        call_gettijiao = UserInfoNetHelper.getjiaoyujinli(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "添加成功");
                finish();
            }

            @Override
            public void onResultError(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }
        });


    }

    /**
     * Formats in the device's default time zone and locale. For example, with "yyyy-MM" a
     * timestamp in mid-March 2021 gives "2021-03".
     */
    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }
    /**
     * Runs on the main thread so it can set text directly. Each tag updates only its own field,
     * and events with any other tag change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(eventbus event) {
        if (event.getBiaoshi().equals("jy_xueli")){
            tv_xueli.setText(event.getMsg());
        }
        if (event.getBiaoshi().equals("jy_xuexiao")){
            tv_xuexiao.setText(event.getMsg());
        }
        if (event.getBiaoshi().equals("jy_zhuanye")){
            tv_zhuanye.setText(event.getMsg());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Stores its call in the same field as setData, so loading cancels a running submit and the
     * reverse.
     */
    public void getData() {
        showLoading();
        if (call_gettijiao != null && call_gettijiao.isExecuted()) {
            call_gettijiao.cancel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("id",jingliID);

        call_gettijiao = UserInfoNetHelper.gethuoqujinli(map, new ResultHandler<JingliBeanResult>(mContext) {
            @Override
            public void onResult(JingliBeanResult result) {
                hideDialogLoading();
                JingliBean data = result.getData();
                ed_jiesao.setText(data.getDesc());
                tv_ruTime.setText(data.getStart_time());
                tv_xueli.setText(data.getEducation_name());
                tv_xuexiao.setText(data.getCompany_name());
                tv_zhuanye.setText(data.getMajor_name());
                // Reverses setData's encoding: "0" shows the ongoing label, and any other value is
                // shown exactly as received.
                if(data.getEnd_time().equals("0")){
                    tv_liTime.setText("至今");
                }else{
                    tv_liTime.setText(data.getEnd_time());
                }
            }

            @Override
            public void onResultError(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }
        });


    }
}
