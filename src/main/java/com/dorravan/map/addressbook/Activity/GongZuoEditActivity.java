/*
 * An editor for a single work-history entry. When launched with a non-empty id, it loads that
 * entry and fills the form; otherwise it starts empty. Start and end months come from date-picker
 * dialogs. Company and industry are picked on GuanJianZisousuoActivity and come back as EventBus
 * events, which onDataSynEvent routes by their tag string. The activity registers with EventBus in
 * initData and unregisters in onDestroy. Submitting validates the fields in a fixed order, sends
 * them as a string map, with the id when editing, and closes the screen on success.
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
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.JingliBean;
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GongZuoEditActivity extends Activity implements View.OnClickListener {

  /**
   * Passing an empty string opens the form for a new entry; a non-empty id makes initData load
   * that entry, and submit then includes it as "id".
   */
  public static void show(Context context, String jingliID) {
    Intent intent = new Intent();
    intent.putExtra("jingliID",jingliID);
    intent.setClass(context, GongZuoEditActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.lay_ruzhi)
  LinearLayout lay_ruzhi;
  @BindView(R.id.lay_lizhi)
  LinearLayout lay_lizhi;
  @BindView(R.id.tv_ruTime)
  TextView tv_ruTime;
  @BindView(R.id.tv_liTime)
  TextView tv_liTime;
  @BindView(R.id.ed_zhiwei)
  EditText ed_zhiwei;
  @BindView(R.id.ed_jiesao)
  EditText ed_jiesao;
  @BindView(R.id.tv_danwei)
  TextView tv_danwei;
  @BindView(R.id.btn_login)
  TextView btn_login;
  @BindView(R.id.tv_hangye)
  TextView tv_hangye;

  /**
   * Both in-flight request handles are kept so a new submit or load first cancels the previous
   * call of the same kind.
   */
  private Call<ResponseBody> call_tijiao;
  private Call<ResponseBody> call_huoqu;
  String lizhiTiem="";
  String ruzhiTiem="";
  String jingliID="";
  List<ZhiWeiBean> HYlist=new ArrayList<>();


  @Override
  protected boolean initArgs(Bundle bundle) {
    jingliID=bundle.getString("jingliID");
    return super.initArgs(bundle);
  }

  @Override
  protected void initData() {
    super.initData();
    SysConstant.mContext=mContext.getApplicationContext();
    // Registration must stay paired with the unregister in onDestroy, or events from the search
    // screen stop arriving or the destroyed activity keeps receiving them.
    EventBus.getDefault().register(this);
    tv_danwei.setOnClickListener(this);
    lay_ruzhi.setOnClickListener(this);
    lay_lizhi.setOnClickListener(this);
    tv_hangye.setOnClickListener(this);
    btn_login.setOnClickListener(this);
    // Only an existing entry has data to fetch; for a new one the form keeps its layout defaults.
    if (!jingliID.equals("")){
      getData();
    }

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_login:
      // Checks run in this order and stop at the first failure with one tip, so the user fixes
      // fields one at a time. The end month is not checked; whatever it shows is sent as end_time.
      if (ed_zhiwei.getText().toString().equals("")){
          ToolUtil.showTip(mContext,"请输入职位");
          return;
        }

      if (ed_jiesao.getText().toString().equals("")){
        ToolUtil.showTip(mContext,"请输入描述");
        return;
      }

      if (tv_danwei.getText().toString().equals("")){
        ToolUtil.showTip(mContext,"请选择公司");
        return;
      }

      // The start month counts as unchosen while the view still shows the literal 入职时间.
      if (tv_ruTime.getText().toString().equals("入职时间")){
        ToolUtil.showTip(mContext,"请选择入职时间");
        return;
      }
      if (tv_hangye.getText().toString().equals("")){
        ToolUtil.showTip(mContext,"请选择行业");
        return;
      }


      setData();

      break;
      case R.id.lay_lizhi:
        // An end month is only offered after a start month exists, because it is validated against
        // the start.
        if (tv_ruTime.getText().equals("入职时间")){
          ToolUtil.showTip(mContext,"请先选择入职时间");
        }else {
          CustomDatePickerUtil.initDatePicker(mContext, "1960-01-01", "2050-01-01", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
              // The text is written before the comparison because comparetoTime reads it back from
              // the view. When it returns false, the end resets to 至今, which setData sends as "0".
              // A ParseException is only printed and leaves the picked month in place.
              tv_liTime.setText(getDateToString(timestamp,"yyyy-MM"));
              try {
                if (!ToolUtil.comparetoTime(tv_ruTime.getText().toString(),tv_liTime.getText().toString())) {
                  tv_liTime.setText("至今");
                  ToolUtil.showTip(mContext,"开始时间必须早于结束时间");
                }else {
                  lizhiTiem=getDateToString(timestamp,"yyyy-MM");
                }
              } catch (ParseException e) {
                e.printStackTrace();
              }
            }

          });
        }

        break;
      case R.id.lay_ruzhi:
        CustomDatePickerUtil.initDatePicker(mContext, "1960-01-01", "2050-01-01", new CustomDatePicker.Callback() {
          @Override
          public void onTimeSelected(long timestamp) {
            // Both pickers format to "yyyy-MM", so start and end strings share one format for
            // comparison and upload.
            ruzhiTiem=getDateToString(timestamp,"yyyy-MM");
            tv_ruTime.setText(getDateToString(timestamp,"yyyy-MM"));

          }

        });
        break;
      case R.id.tv_danwei:

        // The "gz_danweu" tag is how onDataSynEvent recognises the reply as the company choice; it
        // must match the string checked there.
        GuanJianZisousuoActivity.show(mContext,"0","gz_danweu");
        break;
      case R.id.tv_hangye:

        GuanJianZisousuoActivity.show(mContext,"2","gz_hangye");
        break;

    }

  }
  /**
   * Formats epoch milliseconds with the given pattern in the default time zone; for example, a
   * timestamp in March 2021 with "yyyy-MM" gives "2021-03". A new formatter is made on each call.
   */
  public static String getDateToString(long time,String pipei) {
    Date d = new Date(time);
    SimpleDateFormat sf = new SimpleDateFormat(pipei);
    return sf.format(d);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_gong_zuo_edit;
  }

  /**
   * Runs on the main thread so it can set text directly; events with any other tag are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(eventbus synEvent) {
    if (synEvent.getBiaoshi().equals("gz_danweu")){
      tv_danwei.setText(synEvent.getMsg());
    }
    if (synEvent.getBiaoshi().equals("gz_hangye")){
      tv_hangye.setText(synEvent.getMsg());
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  public void setData() {
    showLoading();
    if (call_tijiao != null && call_tijiao.isExecuted()) {
      call_tijiao.cancel();
    }
    final Map<String, String> map = new HashMap<>();
    map.put("type", "0");
    map.put("start_time", tv_ruTime.getText().toString());
    // The 至今 placeholder is sent as end_time "0"; getData maps "0" back to 至今 when loading.
    if (tv_liTime.getText().toString().equals("至今")){
      map.put("end_time", "0");
    }else {
      map.put("end_time", tv_liTime.getText().toString());
    }

    map.put("company_name", tv_danwei.getText().toString());
    map.put("industry_name", tv_hangye.getText().toString());
    map.put("desc", ed_jiesao.getText().toString());
    // Only an edit carries "id"; a new entry is submitted without one.
    if (!jingliID.equals("")){
      map.put("id", jingliID);
    }
    map.put("position_name", ed_zhiwei.getText().toString());
    // Every outcome hides the loading dialog and shows a message, but only a successful result
    // closes the screen, so on error the form stays filled for another try.
    call_tijiao = UserInfoNetHelper.getgongzuojinli(map, new ResultHandler<StringResult>(mContext) {
      @Override
      public void onResult(StringResult result) {
        hideDialogLoading();
        ToolUtil.showTip(mContext,result.getMsg());
        finish();
      }

      @Override
      public void onResultError(String errors) {
        hideDialogLoading();
        ToolUtil.showTip(mContext,errors);

      }

      @Override
      public void onFailure(String msg) {
        hideDialogLoading();
        ToolUtil.showTip(mContext,msg);

      }
    });
  }

  public void getData() {
    showLoading();
    if (call_huoqu != null && call_huoqu.isExecuted()) {
      call_huoqu.cancel();
    }
    final Map<String, String> map = new HashMap<>();
    map.put("id", jingliID);
    call_huoqu = UserInfoNetHelper.gethuoqujinli(map, new ResultHandler<JingliBeanResult>(mContext) {
      @Override
      public void onResult(JingliBeanResult result) {
        hideDialogLoading();
        // Fills the form from the loaded entry; the start month goes straight into the text view,
        // so it no longer reads 入职时间 and passes the submit check.
        JingliBean jingliBean=result.getData();
        ed_zhiwei.setText(jingliBean.getPosition_name());
        ed_jiesao.setText(jingliBean.getDesc());
        tv_danwei.setText(jingliBean.getCompany_name());
        tv_ruTime.setText(jingliBean.getStart_time());
        tv_hangye.setText(jingliBean.getIndustry_name());
        if (jingliBean.getEnd_time().equals("0")){
          tv_liTime.setText("至今");
        }else {
          tv_liTime.setText(jingliBean.getEnd_time());
        }

      }

      @Override
      public void onResultError(String errors) {
        hideDialogLoading();
        ToolUtil.showTip(mContext,errors);
      }

      @Override
      public void onFailure(String msg) {
        hideDialogLoading();
        ToolUtil.showTip(mContext,msg);
      }
    });
  }
}
