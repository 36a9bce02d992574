/*
 * Runs the sign-up screen: it fetches an image code from api/index/getVerify on start, asks
 * api/index/sendSms for a text-message code once the phone and image code are filled in, and posts
 * the whole form to api/index/register. The rand_code returned with each image is kept in a field
 * and sent with both later requests, so the SMS request and the registration carry the token of
 * the most recently fetched image. A 60-second countdown disables the send button after each
 * accepted SMS request and is cancelled in onDestroy. After a successful registration the token is
 * stored and the next screen opens.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.LoginActivity;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuCeActivity extends Activity {
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.tv_denglu)//登录
    TextView tv_denglu;
    @BindView(R.id.tv_huoqu)//获取
     TextView tv_huoqu;
    @BindView(R.id.tv_1)//勾选用户协议
     TextView tv_1;
    @BindView(R.id.tv_2)//用户协议
     TextView tv_2;
    @BindView(R.id.ed_phone)//手机号输入框
     EditText ed_phone;
    @BindView(R.id.ed_tuxingma)//图形码输入框
     EditText ed_tuxingma;
    @BindView(R.id.ed_yanzhengma)//验证码输入框
    EditText ed_yanzhengma;
    @BindView(R.id.ed_mima)//密码输入框
    EditText ed_mima;
    @BindView(R.id.ed_ZCmima)//确认密码输入框
    EditText ed_ZCmima;
    @BindView(R.id.ed_yaoqingma)//邀请码输入框
    EditText ed_yaoqingma;
    @BindView(R.id.lay_xieyi)//协议布局
    LinearLayout lay_xieyi;
    @BindView(R.id.danxuan)//单选框
    RadioButton danxuan;
    @BindView(R.id.im_tuxingma)//图形码
    ImageView im_tuxingma;

    @BindView(R.id.im_mi1)//密码显示切换
    ImageView im_mi1;
    @BindView(R.id.im_mi2)//确认密码显示切换
    ImageView im_mi2;


    /**
     * Base64 image data from the last getVerify reply; it is decoded into im_tuxingma.
     */
    String tuxingmaBase64="";
    /**
     * Server token paired with the image currently shown; it is replaced on each refresh, so a
     * code typed for an earlier image is sent with the newer token.
     */
    String  rand_code="";


    /**
     * These fields are refilled from the inputs, trimmed, on each click that uses them.
     */
    String phone="";//手机号
    String tuxingma="";//图形码
    String yanzhengma="";//验证码
    String mima="";//密码
    String ZCmima="";//确认密码
    String yaoqingma="";//邀请码





    /**
     * Created on the first accepted SMS request and reused for later ones.
     */
    private MyCount mTimeCount;

    /**
     * 1 when the agreement is ticked, 0 otherwise; zuce refuses to submit while it is 0.
     */
    int agreed=0;

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZhuCeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        // The icon flips ed_mima between masked and plain text. Only an input type equal to
        // exactly TEXT|PASSWORD counts as masked; any other value is treated as visible, so a
        // click then masks it.
        im_mi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ed_mima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    im_mi1.setImageResource(R.mipmap.xianshi1);
                    ed_mima.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    im_mi1.setImageResource(R.mipmap.xianshi2);
                    ed_mima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }


            }
        });
        // Same toggle for the confirm field, with its own icon.
        im_mi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ed_ZCmima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    ed_ZCmima.setInputType(InputType.TYPE_CLASS_TEXT);
                    im_mi2.setImageResource(R.mipmap.xianshi1);
                } else {

                    ed_ZCmima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    im_mi2.setImageResource(R.mipmap.xianshi2);
                }

            }
        });
        //注册
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // zuce does all validation before anything is sent.
                zuce();

            }
        });
        //协议
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                XieYiWebViewActivity.show(mContext,"");

            }
        });
        //登录
        tv_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing this screen means Back from login does not return to sign-up.
                LoginActivity.show(mContext);
                finish();

            }
        });

            //获取验证码
        tv_huoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked here and stored in the field that getPhoneCode reads.
                phone=ed_phone.getText().toString().trim();
                if(phone.equals("")){
                    ToolUtil.showTip(mContext,"请输入手机号");
                    return;
                }
                tuxingma=ed_tuxingma.getText().toString().trim();

                if(tuxingma.equals("")){
                    ToolUtil.showTip(mContext,"请输入图形码");
                    return;
                }

                // The check passes only for exactly four characters, e.g. 'ab3d' becomes 'AB3D'
                // and goes on, while 'ab3' shows the error; the raw typed value, not the
                // upper-cased one, goes into the request.
                String TuXingMazimu=ZiMuZhuanHuan(tuxingma);

                //图形码随短信请求发给服务端校验
                if(TuXingMazimu.length()==4){

                    getPhoneCode();
                }else {
                    ToolUtil.showTip(mContext,"图形码错误");
                }






            }
        });



        // Loads the first image as soon as the screen is set up; tapping the image fetches a new
        // one with a new rand_code.
        getTuxingma();

        //刷新图形码
        im_tuxingma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getTuxingma();

            }
        });

        //单选框
        danxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag, not the button's own state, decides the toggle, and setChecked keeps
                // the button matching it; a RadioButton alone would not uncheck on a second tap.
                if(agreed==1){

                    agreed=0;
                    danxuan.setChecked(false);

                }else {

                    agreed=1;
                    danxuan.setChecked(true);


                }


            }
        });

        // Tapping the agreement text toggles the same flag as the button.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(agreed==1){

                    agreed=0;
                    danxuan.setChecked(false);

                }else {

                    agreed=1;
                    danxuan.setChecked(true);


                }

            }
        });


    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zhu_ce;
    }

    //注册
    public void zuce(){

          // Every field is read again here, so edits made after the SMS request are what gets
          // submitted.
          phone = ed_phone.getText().toString().trim();
          tuxingma=ed_tuxingma.getText().toString().trim();
          yanzhengma=ed_yanzhengma.getText().toString().trim();
          mima=ed_mima.getText().toString().trim();
          ZCmima=ed_ZCmima.getText().toString().trim();
          yaoqingma=ed_yaoqingma.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a tip; the invite code is
        // the only field allowed to be empty.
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
        if (mima.equals("")) {
            ToolUtil.showTip(mContext, "请输入密码");
            return;
        }
        if (ZCmima.equals("")) {
            ToolUtil.showTip(mContext, "请输入确认密码");
            return;
        }

        // Compared after trimming, so 'abc ' and 'abc' match.
        if(!mima.equals(ZCmima)){

            ToolUtil.showTip(mContext, "确认密码错误");
            return;

        }

        if (agreed==0){
            ToolUtil.showTip(mContext, "请阅读用户协议及隐私政策");
            return;
        }


        // The loading overlay is hidden in each of the three callbacks.
        showLoading();

        // oauth, nickname and openid are sent as empty strings from this screen.
        HashMap<String, Object> p = new HashMap<>();
        p.put("mobile", phone);
        p.put("oauth", "");
        p.put("sms_code", yanzhengma);
        p.put("graph_code", tuxingma);
        p.put("rand_code", rand_code);
        p.put("invite", yaoqingma);
        p.put("password", mima);
        p.put("nickname", "");
        p.put("openid", "");

        HttpUtil.postRequest(mContext, "api/index/register", p, new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                hideDialogLoading();

                try {
                    // Expects result.token, nickname, mobile and head_pic; getString throws if any
                    // key is missing, and the catch only logs it, so nothing is stored and no
                    // screen opens.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    String token = resultObject.getString("token");
                    String nickname = resultObject.getString("nickname");//昵称
                    String mobile = resultObject.getString("mobile");//手机号
                    String head_pic = resultObject.getString("head_pic");//头像



                    // The token is kept both in the static SysConstant fields and through
                    // AccountInfo.saveUserInfo.
                    SysConstant.sessionId = token;
                    SysConstant.telphone = mobile;


                    AccountInfo.saveUserInfo(token);


                    // This screen is not finished here, so Back returns to it.
                    WanXanXinXiActivity.show(mContext,head_pic);



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessFalse(String result) {
                // Server rejections show the returned text; onFailure below only hides the
                // overlay, with no tip.
                ToolUtil.showTip(mContext,result);
                hideDialogLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });

    }


    /**
     * Fetches a new image and rand_code; tapping the image repeats this.
     */
    private void getTuxingma() {

        showLoading();
        HttpUtil.getRequest(mContext, "api/index/getVerify", "", new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                hideDialogLoading();


                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                     // Both values are updated from the same reply so the token matches the
                     // displayed image.
                     tuxingmaBase64 = resultObject.getString("content");
                    rand_code = resultObject.getString("rand_code");




                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Decoding sits outside the try, so on a parse error the previously stored Base64
                // is shown again.
                Bitmap bitmap= ToolUtil.stringToBitmap(tuxingmaBase64);

                im_tuxingma.setImageBitmap(bitmap);




            }

            @Override
            public void onSuccessFalse(String result) {
                ToolUtil.showTip(mContext,result);
                hideDialogLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });


    }


    /**
     * Upper-cases with the default locale; it throws on null, though the caller passes trimmed
     * text.
     */
    public String ZiMuZhuanHuan(String name){

        return name.toUpperCase();

    }


    /**
     * Asks for an SMS code with the phone and image code; the countdown starts only when the
     * server accepts, so a rejected image code leaves the button usable.
     */
    private void getPhoneCode() {
        showLoading();

        // Phone and image code are URL-encoded since they come from user input; rand_code is
        // appended as received. E.g. phone 5551234 and code ab3d give
        // '&mobile=5551234&type=0&graph_code=ab3d&rand_code=...'.
        String p = "&mobile="+Uri.encode(phone)+"&type=0&graph_code="+Uri.encode(tuxingma)+"&rand_code="+rand_code;


        HttpUtil.getRequest(mContext, "api/index/sendSms", p, new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                hideDialogLoading();

                // One timer is reused; start() runs it again from 60 s.
                if (mTimeCount == null) {
                    mTimeCount = new MyCount(60000, 1000);
                }
                mTimeCount.start();



            }

            @Override
            public void onSuccessFalse(String result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext,result);
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Drives tv_huoqu while waiting to resend: disabled with a seconds count during the 60 s, then
     * enabled again with the resend text.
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
            //防止计时过程中重复点击
            tv_huoqu.setEnabled(false);
            // Integer division truncates: 59400 ms left shows (59).
            tv_huoqu.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any tick or finish from touching views after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
