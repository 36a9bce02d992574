/*
 * Runs the sign-in screen, which has two modes: phone plus password, and phone plus an SMS code
 * that needs the text from an image fetched from the server. It also offers QQ and SendAuth
 * sign-in through MyApp's Tencent clients. initData picks the mode and also decides whether to
 * skip the screen: a stored token goes straight to HomeActivity, otherwise it fetches the image
 * and checks for an app update. onClick validates input into the shared string fields, which
 * getPhoneCode, getLogin and QQLogin then send to the api/index endpoints. A successful login
 * saves the returned token through AccountInfo and SysConstant before opening HomeActivity.
 */
package com.dorravan.map.addressbook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorravan.map.addressbook.Activity.HomeActivity;
import com.dorravan.map.addressbook.Activity.PhoneEditActivity;
import com.dorravan.map.addressbook.Activity.WangJiMimaActivity;
import com.dorravan.map.addressbook.Activity.XieYiWebViewActivity;
import com.dorravan.map.addressbook.Activity.ZhuCeActivity;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.NetCallBack;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.VersionInfo;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.app.Application;
import com.jalnonix.tong.upApp.UpAppManager;
import com.jalnonix.tong.util.AppInfoUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.permission.AndPermission;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * ButterKnife fills these fields from the ids in activity_login, and initData uses them
     * without null checks, so binding must already have happened when initData runs.
     */
    @BindView(R.id.login_midenglu)
    TextView login_midenglu;
    @BindView(R.id.login_denglu)
    TextView login_denglu;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    /**
     * lay_mima and lay_txm are always shown opposite each other: lay_mima in password mode and
     * lay_txm in SMS mode.
     */
    @BindView(R.id.lay_mima)
    LinearLayout lay_mima;
    @BindView(R.id.lay_txm)
    LinearLayout lay_txm;
    @BindView(R.id.im_tuxingma)
    ImageView im_tuxingma;
    @BindView(R.id.wangjimima)
    TextView wangjimima;
    @BindView(R.id.login_phnoe)
    EditText login_phnoe;
    @BindView(R.id.login_mima)
    EditText login_mima;
    @BindView(R.id.login_txm)
    EditText login_txm;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.tv_zhuce)
    TextView tv_zhuce;
    @BindView(R.id.tv_huoqu)
    TextView tv_huoqu;

    /**
     * Holds the last encoded image string from api/index/getVerify, and ToolUtil.stringToBitmap
     * decodes it into im_tuxingma.
     */
    String tuxingmaBase64 = "";

    String phone = "";
    String yanzhengma = "";
    String password = "";
    /**
     * "1" selects password mode and "0" selects SMS mode, and the value is sent as login_mode. It
     * starts as "0", but initData sets it to "1", so the screen opens in password mode.
     */
    String YZtype = "0";
    /**
     * Comes back with each image from getVerify and is sent with both sendSms and login, so
     * fetching a new image replaces it for later requests.
     */
    String rand_code = "";

    /**
     * Set only by the tv_huoqu branch of onClick, so getLogin sends whatever value that branch
     * last stored, or "" if it never ran.
     */
    String tuxingma = "";

    String login_mode = "";
    String openid = "";//QQ的openid，作为服务端的用户唯一标识
    String name = "";
    String iconurl = "";
    String unid = "";

    /**
     * Opens this screen from any Context with an explicit intent and no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * Attaches the click listeners first, then routes by stored token, then sets password mode as
     * the starting state.
     */
    @Override
    protected void initData() {
        super.initData();

        tv_huoqu.setOnClickListener(this);
        login.setOnClickListener(this);
        login_midenglu.setOnClickListener(this);
        tv_zhuce.setOnClickListener(this);
        wangjimima.setOnClickListener(this);
        lay_weixin.setOnClickListener(this);
        lay_qq.setOnClickListener(this);
        login_denglu.setOnClickListener(this);
        im_tuxingma.setOnClickListener(this);

        // getToken is compared with equals, so it must not return null. A non-empty token becomes
        // the session id before the screen is skipped.
        if (!AccountInfo.getToken().equals("")) {
            SysConstant.sessionId = AccountInfo.getToken();
        }

        // Only a signed-out user gets the image request and the update check.
        if (AccountInfo.getToken().equals("")) {
            getTuxingma();
            upAPP();
        } else {
            HomeActivity.show(mContext);
            // finish() does not return from initData, so the mode setup below still runs on an
            // activity that is closing.
            finish();
        }

        YZtype = "1";
        login_midenglu.setTextColor(getResources().getColor(R.color.app_blue));
        login_denglu.setTextColor(getResources().getColor(R.color.text_gray));
        lay_mima.setVisibility(View.VISIBLE);
        lay_txm.setVisibility(View.GONE);

        // In password mode the SMS row and the third-party login row are hidden, so QQ and
        // SendAuth sign-in can only be reached after switching to SMS mode.
        login_yzm_layout.setVisibility(View.GONE);
        lay_sanfan.setVisibility(View.GONE);

        v_line1.setVisibility(View.GONE);
        v_line2.setVisibility(View.GONE);
        v_line3.setVisibility(View.VISIBLE);

        // agreed holds the agreement state, and setChecked mirrors it. This lets a second tap
        // clear the RadioButton, which a plain RadioButton click would not do.
        danxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreed == 1) {
                    agreed = 0;
                    danxuan.setChecked(false);
                } else {
                    agreed = 1;
                    danxuan.setChecked(true);
                }

            }
        });

        // The tv_1 label toggles the same flag and button, so tapping the text acts like tapping
        // danxuan.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed == 1) {
                    agreed = 0;
                    danxuan.setChecked(false);
                } else {
                    agreed = 1;
                    danxuan.setChecked(true);
                }

            }
        });

        // tv_2 opens XieYiWebViewActivity, passing an empty string.
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiWebViewActivity.show(mContext, "");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Every case except tv_huoqu and login only navigates
        // or switches the layout.
        switch (view.getId()) {
            case R.id.im_tuxingma://获取图形码
                getTuxingma();
                break;
            case R.id.lay_qq://QQ登录
                Log.e("weixin", "vvvvvv");
                qqLogin();
                break;
            case R.id.lay_weixin://微信登录
                Log.e("weixin", "qqqqq");
                toWXLogin();
                break;
            case R.id.tv_zhuce:
                ZhuCeActivity.show(mContext);
                break;
            case R.id.wangjimima:
                WangJiMimaActivity.show(mContext, "wanji");
                break;
            // Switches to SMS mode. This is the exact reverse of the login_midenglu case below,
            // which also matches the state initData sets.
            case R.id.login_denglu:
                YZtype = "0";
                login_midenglu.setTextColor(getResources().getColor(R.color.text_gray));
                login_denglu.setTextColor(getResources().getColor(R.color.app_blue));
                lay_mima.setVisibility(View.GONE);
                lay_txm.setVisibility(View.VISIBLE);
                login_yzm_layout.setVisibility(View.VISIBLE);
                lay_sanfan.setVisibility(View.VISIBLE);
                v_line1.setVisibility(View.VISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                v_line3.setVisibility(View.GONE);
                break;
            case R.id.login_midenglu:
                YZtype = "1";
                login_midenglu.setTextColor(getResources().getColor(R.color.app_blue));
                login_denglu.setTextColor(getResources().getColor(R.color.text_gray));
                lay_mima.setVisibility(View.VISIBLE);
                lay_txm.setVisibility(View.GONE);
                login_yzm_layout.setVisibility(View.GONE);
                lay_sanfan.setVisibility(View.GONE);

                v_line1.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                v_line3.setVisibility(View.VISIBLE);
                break;
            // Checks run in this order: phone, then raw image text, then the trimmed and
            // upper-cased text, which catches whitespace-only input. For example, "ab3d" becomes
            // "AB3D" with length 4 and sends the SMS request, while "ab3" shows the error tip.
            case R.id.tv_huoqu:
                phone = login_phnoe.getText().toString().trim();
                if (phone.length() == 0) {
                    ToolUtil.showTip(mContext, "请输入手机号");
                    return;
                }
                if (login_txm.getText().length() == 0) {
                    ToolUtil.showTip(mContext, "请输入图形码");
                    return;
                }
                tuxingma = ZiMuZhuanHuan(login_txm.getText().toString().trim());
                if (tuxingma.equals("")) {
                    ToolUtil.showTip(mContext, "请输入图形码");
                    return;
                }
                if (tuxingma.length() == 4) {
                    getPhoneCode();
                } else {
                    ToolUtil.showTip(mContext, "图形码错误");
                }
                break;
            // Checks the phone, then only the field for the current mode, then the agreement flag.
            // getLogin runs only after all three pass.
            case R.id.login:
                phone = login_phnoe.getText().toString().trim();
                if (phone.length() == 0) {
                    ToolUtil.showTip(mContext, "请输入手机号");
                    return;
                }
                if (YZtype.equals("1")) {
                    password = login_mima.getText().toString().trim();
                    if (password.length() == 0) {
                        ToolUtil.showTip(mContext, "请输入密码");
                        return;
                    }
                } else {
                    yanzhengma = login_yzm.getText().toString().trim();
                    if (yanzhengma.length() == 0) {
                        ToolUtil.showTip(mContext, "请输入验证码");
                        return;
                    }
                }
                if (agreed == 0) {
                    ToolUtil.showTip(mContext, "请阅读用户协议及隐私政策");
                    return;
                }
                getLogin();
                break;
        }
    }

    /**
     * Builds an auth request with a user-info scope and a fixed state string and sends it through
     * MyApp.mWxApi. Nothing in this class handles the reply.
     */
    private void toWXLogin() {
        Log.e("weixin", "111111111111");
        SendAuth.Req req = new SendAuth.Req();
        // 应用授权作用域，如获取用户信息
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MyApp.mWxApi.sendReq(req);
    }


    /**
     * Created on the first successful SMS request and then reused, so calling start again restarts
     * the same 60-second countdown.
     */
    private MyCount mTimeCount;

    /**
     * The phone number and image text are URI-encoded into a GET query string with type=0. Only a
     * successful response starts the resend countdown, so a rejected request leaves tv_huoqu
     * enabled.
     */
    private void getPhoneCode() {
        showLoading();
        String parameter = "&mobile=" + Uri.encode(phone) + "&type=0&graph_code=" + Uri.encode(tuxingma) + "&rand_code=" + rand_code;
        HttpUtil.getRequest(mContext, "api/index/sendSms", parameter, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                if (mTimeCount == null) {
                    mTimeCount = new MyCount(60000, 1000);
                }
                mTimeCount.start();

            }

            @Override
            public void onSuccessFalse(String response) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, response);
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Locks the resend button while the countdown runs. At 59000 ms remaining, onTick shows 59000
     * / 1000 = 59 seconds. onFinish enables the button again with resend text.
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
            tv_huoqu.setText("(" + millisUntilFinished / 1000 + ")秒后重发");
        }
    }

    /**
     * Posts every credential field whatever the mode, and login_mode tells the server which ones
     * apply. Fields not used in the current mode carry their last or initial values.
     */
    private void getLogin() {
        showLoading();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("mobile", phone);
        parameter.put("login_mode", YZtype);
        parameter.put("password", login_mima.getText().toString());
        parameter.put("sms_code", yanzhengma);
        parameter.put("graph_code", tuxingma);
        parameter.put("rand_code", rand_code);
        HttpUtil.postRequest(mContext, "api/index/login", parameter, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                // getString and getInt throw if a key is missing, and the catch only prints the
                // error. If "step" is missing, the token is already saved but no navigation
                // happens, so the user stays on this screen.
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectresult = jsonObject.getJSONObject("result");
                    String token = jsonObjectresult.getString("token");
                    String nickname = jsonObjectresult.getString("nickname");
                    String mobile = jsonObjectresult.getString("mobile");
                    SysConstant.sessionId = token;
                    SysConstant.telphone = mobile;
                    AccountInfo.saveUserInfo(token);
                    int step = jsonObjectresult.getInt("step");
                    jindu(step);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessFalse(String response) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, response);
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    // 登录后跳转首页，注册进度暂不区分
    public void jindu(int step) {
        HomeActivity.show(mContext);
        finish();
    }

    /**
     * Permission scope string passed to MyApp.mTencent.login.
     */
    private static final String SCOPE = "get_user_info,add_t";

    @BindView(R.id.lay_sanfan)
    LinearLayout lay_sanfan;
    @BindView(R.id.lay_qq)
    LinearLayout lay_qq;
    @BindView(R.id.lay_weixin)
    LinearLayout lay_weixin;
    @BindView(R.id.tv_1)

    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.login_yzm_layout)
    LinearLayout login_yzm_layout;
    @BindView(R.id.login_yzm)
    EditText login_yzm;
    @BindView(R.id.danxuan)
    RadioButton danxuan;
    /**
     * 0 means the agreement is not accepted and 1 means it is. It starts at 0, so login stays
     * blocked until danxuan or tv_1 is tapped.
     */
    int agreed = 0;

    // 用户登录
    public void qqLogin() {
        // The listener is created once and reused on later taps. onActivityResult also passes the
        // same instance to Tencent, so it must exist before any login result comes back.
        if (mIUiListener == null) {
            mIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object jsonObject) {
                    // An auth result that is not a JSONObject is ignored, and no message is shown.
                    if (jsonObject instanceof JSONObject) {
                        JSONObject authResult = (JSONObject) jsonObject;
                        //得到token、expires、openid等参数
                        openid = authResult.optString("openid");//openid是一般用于校验用户的唯一标识的参数，以便作为后台交互的用户唯一标识
                        String accessToken = authResult.optString("access_token");
                        String expires = authResult.optString("expires_in");

                        //设置Token
                        MyApp.mTencent.setOpenId(openid);
                        // The openid and token have to be set on the shared Tencent instance
                        // before getQQToken, because the UserInfo request below is built from that
                        // token.
                        MyApp.mTencent.setAccessToken(accessToken, expires);

                        QQToken qqToken = MyApp.mTencent.getQQToken();
                        //获取用户信息
                        final UserInfo mInfo = new UserInfo(getApplicationContext(), qqToken);
                        mInfo.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object object) {
                                if (!(object instanceof JSONObject)) {
                                    return;
                                }
                                JSONObject jsonObject = (JSONObject) object;

                                String nickName = jsonObject.optString("nickname");//昵称
                                String headUrl = jsonObject.optString("figureurl_qq");//头像地址
                                // Both values are URL-encoded before they go into the query
                                // string; for example, the nickname "a b" becomes "a+b". If
                                // encoding throws, the raw values are sent.
                                try {
                                    headUrl = URLEncoder.encode(headUrl, "UTF-8");
                                    nickName = URLEncoder.encode(nickName, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // Uses the openid field that the outer callback stored, not a
                                // local copy.
                                QQLogin(openid, nickName, headUrl);
                            }

                            @Override
                            public void onError(UiError uiError) {
                                Log.d("TEST", "onError");
                            }

                            @Override
                            public void onCancel() {
                                Log.d("TEST", "onError");
                            }
                        });
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.d("TEST", "onError");
                }

                @Override
                public void onCancel() {
                    Log.d("TEST", "onCancel");
                }
            };
        }
        MyApp.mTencent.login(this, SCOPE, mIUiListener);
    }

    private IUiListener mIUiListener;

    /**
     * Asks the server for a one-step QQ login with the profile values. The same query string is
     * reused if the server asks for a phone number to be bound.
     */
    public void QQLogin(final String openid, final String nickname, final String head_pic) {
        String parameter = "&oauth=qq&openid=" + openid + "&head_pic=" + head_pic + "&nickname=" + nickname;
        HttpUtil.getRequest(mContext, "api/index/oneClickLogin", parameter, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                // Unlike getLogin, this opens HomeActivity and finishes even when parsing the
                // token fails.
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectresult = jsonObject.getJSONObject("result");
                    String token = jsonObjectresult.getString("token");
                    String nickname = jsonObjectresult.getString("nickname");
                    String mobile = jsonObjectresult.getString("mobile");
                    SysConstant.sessionId = token;
                    SysConstant.telphone = mobile;
                    AccountInfo.saveUserInfo(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HomeActivity.show(mContext);
                finish();
            }

            @Override
            public void onSuccessFalse(String response) {
                hideDialogLoading();
                // A rejection message containing the phone-binding text hands the same oauth
                // parameters to PhoneEditActivity, and this screen stays open underneath. Any
                // other message is only shown as a tip.
                if (response.contains("绑定手机")) {
                    String parameter = "&oauth=qq&openid=" + openid + "&nickname=" + nickname + "&head_pic=" + head_pic;
                    PhoneEditActivity.show(mContext, parameter);
                } else {
                    ToolUtil.showTip(mContext, response);
                }

            }

            @Override
            public void onFailure(Throwable error) {
                ToolUtil.showTip(mContext, error.toString());
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only QQ login results are forwarded to Tencent, which passes them to mIUiListener. All
        // other request codes go only to the superclass.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    /**
     * Fetches a new image and rand_code. If parsing fails, tuxingmaBase64 keeps its old value, so
     * the old string is decoded and shown again.
     */
    private void getTuxingma() {
        showLoading();
        HttpUtil.getRequest(mContext, "api/index/getVerify", "", new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject jsonObjectresult = jsonObject.getJSONObject("result");
                    tuxingmaBase64 = jsonObjectresult.getString("content");
                    rand_code = jsonObjectresult.getString("rand_code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = ToolUtil.stringToBitmap(tuxingmaBase64);
                im_tuxingma.setImageBitmap(bitmap);
            }

            @Override
            public void onSuccessFalse(String response) {
                ToolUtil.showTip(mContext, response);
                hideDialogLoading();
            }

            @Override
            public void onFailure(Throwable error) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Upper-cases with the default locale, so image text typed in either case is sent the same
     * way; "ab3d" becomes "AB3D".
     */
    public String ZiMuZhuanHuan(String dax) {
        return dax.toUpperCase();
    }

    /**
     * Runs only on the signed-out path of initData. A failure shows the error text, and a success
     * hands off to onGetVersionInfo.
     */
    public void upAPP() {
        UserInfoNetHelper.getVersionInfo(mContext, new NetCallBack<VersionInfo>() {
            @Override
            protected void onSuccess(VersionInfo versionInfo) {
                onGetVersionInfo(versionInfo);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToolUtil.showTip(mContext, errorMsg);
            }
        });
    }

    public void onGetVersionInfo(final VersionInfo versionInfo) {
        hideDialogLoading();
        // 获取版本信息成功
        //版本比较，判断是否需要更新
        final String versionCode = AppInfoUtil.getVersionName(mContext);
        // versionCode holds the version name. Storage permission is requested only when
        // compareVersion returns a positive value for the server version against the installed
        // one; otherwise nothing more happens.
        if (AppInfoUtil.compareVersion(versionInfo.getVersion(), versionCode) > 0) {
            // 去下载
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        // With permission granted, the APK download needs mounted external
                        // storage. It goes to the download folder under the name "address", with
                        // the server's update text and md5.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            // 下载的文件
                            UpAppManager upAppManager = new UpAppManager(mContext);
                            upAppManager.downloadApk(versionInfo.getUrl(), Environment.getExternalStorageDirectory() + "/download", "address", versionInfo.getUpInfo(), versionInfo.getMd5());
                        } else {
                            Application.getInstance().showToast("无存储空间，无法更新！");
                        }
                    })
                    .onDenied(permissions -> {
                        // When permission is denied, this opens the system details page for this
                        // package so the user can grant it there, then shows a toast.
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Application.getInstance().showToast("未获取到存储权限，请手动授权后再试！");
                    })
                    .start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so onTick and onFinish do not touch tv_huoqu after the
        // activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
