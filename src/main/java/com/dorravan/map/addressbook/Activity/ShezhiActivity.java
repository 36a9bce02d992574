/*
 * Wires each settings row to its action in initData. Contact sync goes through
 * AddLinShiHaoyouActivity.tongbu, and the password row opens WangJiMimaActivity in "xiugai" mode.
 * The invite row first fetches share text from the server and then sends it to a WeChat chat. The
 * cache wipe and the logout each run only from a TipsDialog's Runnable. Logout clears the saved
 * account and some SysConstant values, then starts LoginActivity in a fresh task.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorravan.map.addressbook.LoginActivity;
import com.dorravan.map.addressbook.MyApp;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.dialog.TipsDialog;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.fenxiangBean;
import com.dorravan.map.addressbook.pojo.FenxiangResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 设置：同步通讯录、修改密码、微信邀请好友、清除缓存、关于我们、退出登录
 */
public class ShezhiActivity extends Activity {
    @BindView(R.id.lay_tongxinlu)
    LinearLayout lay_tongxinlu;
    @BindView(R.id.lay_mima)
    LinearLayout lay_mima;
    @BindView(R.id.lay_yaoqing)
    LinearLayout lay_yaoqing;
    @BindView(R.id.lay_huancun)
    LinearLayout lay_huancun;
    @BindView(R.id.lay_women)
    LinearLayout lay_women;
    @BindView(R.id.btn_xiayibu)
    TextView btn_xiayibu;

    /**
     * The latest share-text request. It is kept so that a repeated tap can cancel the earlier
     * call.
     */
    private Call<ResponseBody> call_fenxiang;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShezhiActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shezhi;
    }

    /**
     * All click handlers are attached here, including the back arrow, which simply finishes this
     * screen.
     */
    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lay_tongxinlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the host for the sync.
                AddLinShiHaoyouActivity.tongbu(ShezhiActivity.this, null);
            }
        });
        lay_mima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WangJiMimaActivity.show(mContext, "xiugai");
            }
        });
        lay_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFenxiang();
            }
        });
        lay_huancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wipe itself runs from the dialog's Runnable, not directly from the tap.
                new TipsDialog(mContext, "清除缓存", "确定清除缓存吗？", new Runnable() {
                    @Override
                    public void run() {
                        qingchuHuancun();
                    }
                }).show();
            }
        });
        lay_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuanYuActivity.show(mContext);
            }
        });
        btn_xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TipsDialog(mContext, "退出登录", "确定退出登录吗？", new Runnable() {
                    @Override
                    public void run() {
                        tuichu();
                    }
                }).show();
            }
        });
    }

    /**
     * 向服务器要分享文案，再发给微信
     */
    private void getFenxiang() {
        // Opens the loading dialog; each callback closes it before doing anything else.
        showLoading();
        // An earlier share request that has already started is cancelled before it is replaced.
        if (call_fenxiang != null && call_fenxiang.isExecuted()) {
            call_fenxiang.cancel();
        }
        call_fenxiang = UserInfoNetHelper.getFenxiang(new HashMap<>(), new ResultHandler<FenxiangResult>(mContext) {
            @Override
            public void onResult(FenxiangResult result) {
                hideDialogLoading();
                // Only a successful response goes on to fenxiang. Errors just show the message as
                // a tip.
                fenxiang(result.getData());
            }

            @Override
            public void onResultError(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }

            @Override
            public void onFailure(String s) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, s);
            }
        });
    }

    /**
     * 分享到微信好友：有链接发网页，没有链接发文字
     */
    private void fenxiang(fenxiangBean bean) {
        WXMediaMessage msg;
        // A non-empty URL makes a web-page message. An empty or null URL sends the content as
        // plain text instead.
        if (!TextUtils.isEmpty(bean.getUrl())) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = bean.getUrl();
            msg = new WXMediaMessage(webpage);
        } else {
            WXTextObject text = new WXTextObject();
            text.text = bean.getContent();
            msg = new WXMediaMessage(text);
        }
        // Title and description are set the same way for both kinds of message.
        msg.title = bean.getTitle();
        msg.description = bean.getContent();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each send its own transaction string.
        req.transaction = "yaoqing" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a single chat chosen by the user, not to the public feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when the request could not be handed over, which this screen
        // reports as WeChat not being installed.
        if (!MyApp.mWxApi.sendReq(req)) {
            ToolUtil.showTip(mContext, "请先安装微信");
        }
    }

    /**
     * 删除应用缓存目录里的文件（含图片缓存）
     */
    private void qingchuHuancun() {
        // Drops Glide's in-memory images. Glide requires this call to run on the main thread,
        // which is where the dialog's Runnable is expected to run.
        Glide.get(mContext).clearMemory();
        // Glide's default disk cache lives under the internal cache directory, so this sweep
        // removes cached images too.
        deleteFiles(getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable; deleteFiles then
        // returns without doing anything.
        deleteFiles(getExternalCacheDir());
        ToolUtil.showTip(mContext, "缓存已清除");
    }

    /**
     * Deletes everything under dir but keeps dir itself. Each subfolder is emptied before it is
     * deleted, because a non-empty folder cannot be deleted. For example, for cache/a/b.png it
     * deletes b.png and then a. The results of delete are ignored, so entries that cannot be
     * removed are simply left behind.
     */
    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }

    /**
     * 退出登录：清掉保存的、网络请求带的和 SysConstant 里的 token，回到登录页
     */
    private void tuichu() {
        // Overwrites the stored account info so that the next launch finds no signed-in user.
        AccountInfo.saveUserInfo("");
        SysConstant.sessionId = "";
        SysConstant.telphone = "";
        SysConstant.setId_card("");
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
