/*
 * Shows the about screen: the installed version name in tv_address, plus links to the FAQ and
 * agreement screens. Tapping the version starts an update check. upAPP asks the server for version
 * info, and onGetVersionInfo compares it with the installed version. A newer version leads to a
 * storage permission request before the download is handed to UpAppManager.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.NetCallBack;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.VersionInfo;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.app.Application;
import com.jalnonix.tong.upApp.UpAppManager;
import com.jalnonix.tong.util.AppInfoUtil;
import com.yanzhenjie.permission.AndPermission;

public class GuanYuActivity extends Activity {

    @BindView(R.id.lay_xieyi)
    LinearLayout lay_xieyi;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.lay_wenti)
    LinearLayout lay_wenti;

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuanYuActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        super.initData();
        // The shared static keeps the application's context, not this screen.
        SysConstant.mContext = mContext.getApplicationContext();
        lay_wenti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangJianWenTiActivity.show(mContext);
            }
        });

        lay_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieYiWebViewActivity.show(mContext,"");
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upAPP();
            }
        });


        // The same view that shows the version name starts the update check when tapped.
        tv_address.setText( getVersionName(mContext));
    }

    /**
     * 获取当前应用的版本名
     *
     * @param context 应用上下文
     * @return 返回版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }


    /**
     * 获取当前应用的版本号
     *
     * @param context 应用上下文
     * @return 返回版本号
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }


    /**
     * 获取当前应用的包信息
     *
     * @param context 应用上下文
     * @return 返回应用的包信息，获取失败时返回null
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Stays null if the package manager throws; the exception is only printed.
        PackageInfo info = null;
        try {
            // Queries this app's own package by its package name.
            info = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * APP升级信息
     */
    public void upAPP(){
        //  检测更新
        UserInfoNetHelper.getVersionInfo(mContext, new NetCallBack<VersionInfo>() {
            // Success goes on to onGetVersionInfo; a failure only shows the message.
            @Override
            protected void onSuccess(VersionInfo object) {
                onGetVersionInfo(object);
            }

            @Override
            public void onFailure(String message) {
                ToolUtil.showTip(mContext,message);
            }
        });
    }

    /**
     * @param info 获取到的版本信息
     */
    public void onGetVersionInfo(final VersionInfo info) {
        hideDialogLoading();
        // Installed version name, which is compared with the version string the server returned.
        String appVersionName = AppInfoUtil.getVersionName(mContext);
        //  版本号比较，更新
        if (AppInfoUtil.compareVersion(info.getVersion(), appVersionName) > 0) {
            // Only a positive comparison result requests write access to external storage; any
            // other result shows the "already latest" tip.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        // Downloads only when external storage is mounted; otherwise a toast says
                        // there is no space to update.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {//判断有无SD卡
                            //  下载
                            UpAppManager manager = new UpAppManager(mContext);
                            // Saves into the download folder on external storage under the name
                            // "address", passing the update notes and the MD5 from the server.
                            manager.downloadApk(info.getUrl(), Environment.getExternalStorageDirectory() + "/download", "address", info.getUpInfo(), info.getMd5());
                        } else
                            Application.getInstance().showToast("无存储空间，无法更新！");
                    }).onDenied(permissions -> {
                // 用户没有允许该权限，引导用户去设置里面手动授权
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                // On denial, opens this app's details page in system settings with NEW_TASK added,
                // then asks the user by toast to grant the permission there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Application.getInstance().showToast("未获取到存储权限，请手动授权后再试！");
            }).start();

        } else {
            ToolUtil.showTip(mContext,"已是最新版本");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guan_yu;
    }
}
