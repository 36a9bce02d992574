/*
 * Runs the password reset or change screen; the "type" extra only picks the title, and both modes
 * run the same flow. On start and on each tap of the image, it fetches a graph code from
 * api/index/getVerify, shows the decoded picture and keeps its rand_code. Asking for an SMS code
 * sends the phone, the upper-cased graph code and that rand_code to api/index/sendSms, and the
 * MyCount timer then locks the send button for 60 seconds. Confirming checks the form and posts
 * phone, SMS code and both passwords through UserInfoNetHelper.getXiuGaiMiMa, and a positive
 * status closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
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

/**
 * 忘记密码（type "wanji"）/ 修改密码（type "xiugai"）
 */
public class WangJiMimaActivity extends Activity {
    @BindView(R.id.im_back)
    LinearLayout im_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_tuxingma)
    EditText ed_tuxingma;
    @BindView(R.id.im_tuxingma)
    ImageView im_tuxingma;
    @BindView(R.id.ed_yanzhengma)
    EditText ed_yanzhengma;
    @BindView(R.id.tv_huoqu)
    TextView tv_huoqu;
    @BindView(R.id.ed_mima)
    EditText ed_mima;
    @BindView(R.id.ed_mima2)
    EditText ed_mima2;
    @BindView(R.id.btn_queding)
    TextView btn_queding;

    /**
     * Base64 image text from the last getVerify answer; if parsing fails before content is read,
     * the previous value is decoded again.
     */
    String tuxingmaBase64 = "";
    //随机数
    String rand_code = "";
    /**
     * Form values copied from the inputs on each send or confirm tap; getPhoneCode and xiugai read
     * them from these fields, not from arguments.
     */
    String phone = "";
    String tuxingma = "";
    String yanzhengma = "";
    String password = "";
    String repassword = "";
    /**
     * Set only from the launch intent; "xiugai" selects the change-password title, and any other
     * value, a missing extra included, shows the forgot-password title.
     */
    String type = "";

    /**
     * Starts the screen with the given mode string under the "type" extra, which initArgs reads
     * back.
     */
    public static void show(Context mContext, String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(mContext, WangJiMimaActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * A missing extra yields "" rather than null, so the equals call on type in initData cannot
     * throw.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        type = bundle.getString("type", "");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wang_ji_mima;
    }

    @Override
    protected void initData() {
        super.initData();
        if (type.equals("xiugai")) {
            tv_title.setText("修改密码");
        } else {
            tv_title.setText("忘记密码");
        }
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        im_tuxingma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTuxingma();
            }
        });
        // Send-code tap: checks the phone first, then the graph code, and stops with a tip at the
        // first empty one.
        tv_huoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = ed_phone.getText().toString().trim();
                if (phone.equals("")) {
                    ToolUtil.showTip(mContext, "请输入手机号");
                    return;
                }
                // The code is upper-cased with the default locale before the length check and
                // before it is sent, so "ab12" goes out as "AB12"; only exactly 4 characters start
                // the request, while "ab1" shows the error tip.
                tuxingma = ZiMuZhuanHuan(ed_tuxingma.getText().toString().trim());
                if (tuxingma.equals("")) {
                    ToolUtil.showTip(mContext, "请输入图形码");
                    return;
                }
                if (tuxingma.length() == 4) {
                    getPhoneCode();
                } else {
                    ToolUtil.showTip(mContext, "图形码错误");
                }
            }
        });
        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiugai();
            }
        });

        getTuxingma();
    }

    /**
     * Replaces both tuxingmaBase64 and rand_code with the server's new pair and redraws the image;
     * it runs at start and on every image tap.
     */
    private void getTuxingma() {
        showLoading();
        HttpUtil.getRequest(mContext, "api/index/getVerify", "", new RequestCallback() {
            @Override
            public void onSuccess(String datas) {
                hideDialogLoading();
                try {
                    // Reads result.content and then result.rand_code; a JSONException is only
                    // printed, which leaves any field not yet assigned at its earlier value.
                    JSONObject result = new JSONObject(datas);
                    JSONObject data = result.getJSONObject("result");
                    tuxingmaBase64 = data.getString("content");
                    rand_code = data.getString("rand_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure and redraws from whatever tuxingmaBase64 now
                // holds.
                Bitmap bitmap = ToolUtil.stringToBitmap(tuxingmaBase64);
                im_tuxingma.setImageBitmap(bitmap);
            }

            @Override
            public void onSuccessFalse(String message) {
                ToolUtil.showTip(mContext, message);
                hideDialogLoading();
            }

            // A transport failure only closes the loading dialog; the user gets no tip.
            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Upper-cases with the default locale; in this class it is used only on the send-code path, so
     * xiugai checks the raw text.
     */
    public String ZiMuZhuanHuan(String daxie_1) {
        return daxie_1.toUpperCase();
    }

    private void getPhoneCode() {
        showLoading();
        // Query built by hand: phone and graph code are URI-encoded, type is fixed at 1, and
        // rand_code is appended as stored.
        String params = "&mobile=" + Uri.encode(phone) + "&type=1&graph_code=" + Uri.encode(tuxingma) + "&rand_code=" + rand_code;
        HttpUtil.getRequest(mContext, "api/index/sendSms", params, new RequestCallback() {
            @Override
            public void onSuccess(String datas) {
                hideDialogLoading();
                // The timer is made once, on the first successful send, and restarted by later
                // sends: 60000 ms in total, ticking every 1000 ms.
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
     * Created lazily by getPhoneCode and cancelled in onDestroy.
     */
    private MyCount mTimeCount;

    private Call<ResponseBody> call_xiugai;

    /**
     * Checks phone, graph code, SMS code, both passwords and then that the passwords match,
     * stopping with a tip at the first failure; the graph code is only checked for presence and
     * does not go into the request.
     */
    public void xiugai() {
        phone = ed_phone.getText().toString().trim();
        tuxingma = ed_tuxingma.getText().toString().trim();
        yanzhengma = ed_yanzhengma.getText().toString().trim();
        password = ed_mima.getText().toString().trim();
        repassword = ed_mima2.getText().toString().trim();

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
        if (password.equals("") || repassword.equals("")) {
            ToolUtil.showTip(mContext, "请输入密码");
            return;
        }
        if (!password.equals(repassword)) {
            ToolUtil.showTip(mContext, "两次密码不一致");
            return;
        }
        showLoading();
        // An earlier request that has already been executed is cancelled before the new one is
        // built.
        if (call_xiugai != null && call_xiugai.isExecuted())
            call_xiugai.cancel();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", yanzhengma);
        params.put("password", password);
        params.put("repassword", repassword);
        call_xiugai = UserInfoNetHelper.getXiuGaiMiMa(params, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult stringResult) {
                // A status above 0 counts as success and closes the screen; zero or below shows
                // the server's msg and keeps the form.
                hideDialogLoading();
                // POST 的回答不论 status 都到这里
                if (stringResult.getStatus() > 0) {
                    ToolUtil.showTip(mContext, "密码修改成功");
                    finish();
                } else {
                    ToolUtil.showTip(mContext, stringResult.getMsg());
                }
            }

            @Override
            public void onResultError(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }

            @Override
            public void onFailure(String strMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, strMsg);
            }
        });
    }

    /**
     * Counts down the resend lock on tv_huoqu: each tick keeps the button disabled, and onFinish
     * enables it again with a resend label.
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
            // Whole seconds come from integer division, so 59999 ms left shows "(59)秒后重发".
            tv_huoqu.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick or finish touches tv_huoqu after the screen is
        // destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
