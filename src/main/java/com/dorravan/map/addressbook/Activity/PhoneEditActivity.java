/*
 * Lets the user enter a phone number, an image code and an SMS code, then either changes the
 * account's phone number (when `type` is empty) or registers and binds the number through
 * `api/index/register` (any other `type`). `initData` sets the title, wires the buttons and loads
 * the image code at once. `getTuxingma` stores `rand_code` in a field, and both the SMS request
 * and the final submit send it back. Tapping `tv_huoqu` sends the SMS and starts a 60-second
 * countdown that keeps the button disabled. `btn_login` runs `zhaohui`, which checks the three
 * inputs and submits them.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PhoneEditActivity extends Activity {
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_tuxingma)
    EditText ed_tuxingma;
    @BindView(R.id.ed_yanzhengma)
    EditText ed_yanzhengma;

    @BindView(R.id.tv_huoqu)
    TextView tv_huoqu;
    @BindView(R.id.im_tuxingma)
    ImageView im_tuxingma;
    String tuxingmaBase64 = "";
    //随机数
    String rand_code = "";
    //电话号码
    String phone = "";
    //图形码
    String tuxingma = "";
    //验证码
    String yanzhengma = "";
    String type = "";

    @Override
    protected boolean initArgs(Bundle bundle) {
        // `show` always puts this extra. An empty string selects the change-number mode and any
        // other value selects the bind mode.
        type = bundle.getString("type");
        return super.initArgs(bundle);
    }

    /**
     * Starts this screen from any `Context`. `type` is passed through unchanged and read back in
     * `initArgs`.
     */
    public static void show(Context mContext, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(mContext, PhoneEditActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        if (type.equals("")) {
            tv_title.setText("修改手机号");
        } else {
            tv_title.setText("绑定手机号");
        }
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhaohui();
            }
        });
        im_tuxingma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTuxingma();
            }
        });
        tv_huoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit-text values are copied into the fields here, so `getPhoneCode` sends
                // exactly what was on screen at the moment of the tap.
                phone = ed_phone.getText().toString().trim();
                if (phone.equals("")) {
                    ToolUtil.showTip(mContext, "请输入手机号");
                    return;
                }
                tuxingma = ed_tuxingma.getText().toString().trim();
                // Only the length of the upper-cased code is checked. For example, "ab3d" becomes
                // "AB3D" with length 4 and goes on, while "abc" shows the error tip. The code in
                // `tuxingma` is sent as typed.
                String daxie = ZiMuZhuanHuan(tuxingma);
                if (daxie.length() == 4) {
                    getPhoneCode();
                } else {
                    ToolUtil.showTip(mContext, "图形码错误");
                }
            }
        });

        // The image is loaded at start so that `rand_code` is already set before the first SMS or
        // submit request.
        getTuxingma();
    }

    /**
     * Fetches a new image code. The response's `result.content` is decoded into the bitmap shown
     * in `im_tuxingma`, and `result.rand_code` is kept for the later requests. Tapping the image
     * calls this again to replace both.
     */
    private void getTuxingma() {
        showLoading();
        HttpUtil.getRequest(mContext, "api/index/getVerify", "", new RequestCallback() {
            @Override
            public void onSuccess(String datas) {
                hideDialogLoading();
                try {
                    JSONObject result = new JSONObject(datas);
                    JSONObject data = result.getJSONObject("result");
                    tuxingmaBase64 = data.getString("content");
                    // If parsing fails, both fields keep their previous values, so the image below
                    // is rebuilt from the earlier content.
                    rand_code = data.getString("rand_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = ToolUtil.stringToBitmap(tuxingmaBase64);
                im_tuxingma.setImageBitmap(bitmap);
            }

            @Override
            public void onSuccessFalse(String message) {
                ToolUtil.showTip(mContext, message);
                hideDialogLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Upper-cases the text using the default locale. `tv_huoqu` uses it only for its length check.
     */
    public String ZiMuZhuanHuan(String daxie_1) {
        return daxie_1.toUpperCase();
    }

    private void getPhoneCode() {
        showLoading();
        // The phone and image code are URI-encoded, `type` is fixed at 0 here, and `rand_code` is
        // added as received from `getVerify`.
        String params = "&mobile=" + Uri.encode(phone) + "&type=0&graph_code=" + Uri.encode(tuxingma) + "&rand_code=" + rand_code;
        HttpUtil.getRequest(mContext, "api/index/sendSms", params, new RequestCallback() {
            @Override
            public void onSuccess(String datas) {
                hideDialogLoading();
                // The timer is created once and reused, so each successful send restarts the same
                // 60,000 ms countdown with 1,000 ms ticks.
                if (mTimeCount == null) {
                    mTimeCount = new MyCount(60000, 1000);
                }
                mTimeCount.start();
            }

            @Override
            public void onSuccessFalse(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Created lazily by `getPhoneCode` and cancelled in `onDestroy`.
     */
    private MyCount mTimeCount;

    /**
     * Reads all three inputs, stops at the first empty one in the order phone, image code, SMS
     * code, and then submits along the path chosen by `type`.
     */
    public void zhaohui() {
        phone = ed_phone.getText().toString().trim();
        tuxingma = ed_tuxingma.getText().toString().trim();
        yanzhengma = ed_yanzhengma.getText().toString().trim();

        if (phone.equals("")) {
            ToolUtil.showTip(mContext, "请输入手机号");
            return;
        }
        if (tuxingma.equals("")) {
            ToolUtil.showTip(mContext, "请输入图形码");
            return;
        }
        if (yanzhengma.equals("")) {
            ToolUtil.showTip(mContext, "请输入验证码");
            return;
        }
        showLoading();
        // A change request still held from an earlier tap is cancelled before a new one starts, so
        // only the latest submission reports back.
        if (call_getphone != null && call_getphone.isExecuted())
            call_getphone.cancel();
        if (type.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("sms_code", yanzhengma);
            params.put("graph_code", tuxingma);
            params.put("rand_code", rand_code);
            call_getphone = UserInfoNetHelper.getphone( params, new ResultHandler<StringResult>(mContext) {
                @Override
                public void onResult(StringResult customerMessages) {
                    hideDialogLoading();
                    // On success the screen closes and returns to the one that opened it.
                    finish();
                }

                @Override
                public void onResultError(String message) {
                    ToolUtil.showTip(mContext, message);
                    hideDialogLoading();
                }

                @Override
                public void onFailure(String strMsg) {
                    hideDialogLoading();
                    ToolUtil.showTip(mContext, strMsg);
                }
            });
        } else {
            // `type` is appended directly after `rand_code` without a separator of its own, so
            // whatever the caller passed is added to the query as it is.
            String params = "&mobile=" + Uri.encode(phone) + "&sms_code=" + Uri.encode(yanzhengma) + "&graph_code=" + Uri.encode(tuxingma) + "&rand_code=" + rand_code + type;
            HttpUtil.getRequest(mContext, "api/index/register", params, new RequestCallback() {
                @Override
                public void onSuccess(String datas) {
                    hideDialogLoading();
                    try {
                        JSONObject result = new JSONObject(datas);
                        JSONObject data = result.getJSONObject("result");
                        String token = data.getString("token");
                        String mobile = data.getString("mobile");
                        // The returned token becomes the session id and the returned mobile the
                        // stored phone number. The token is also saved through `AccountInfo`
                        // before `HomeActivity` opens, and this screen itself is not finished.
                        SysConstant.sessionId = token;
                        SysConstant.telphone = mobile;
                        AccountInfo.saveUserInfo(token);
                        HomeActivity.show(mContext);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccessFalse(String message) {
                    ToolUtil.showTip(mContext, message);
                    hideDialogLoading();
                }

                @Override
                public void onFailure(Throwable error) {
                    hideDialogLoading();
                }
            });
        }
    }

    /**
     * Drives the resend button: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with the resend text.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_huoqu.setEnabled(true);
            tv_huoqu.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_huoqu.setEnabled(false);
            // Integer division drops the fraction, so 59,400 ms left shows as 59.
            tv_huoqu.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
        }
    }

    /**
     * Set only in the change-number mode, and used by `zhaohui` to cancel a pending change
     * request.
     */
    private Call<ResponseBody> call_getphone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_edit;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating `tv_huoqu` after the screen is
        // gone.
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
