/*
 * Collects the user's gender, province and city, and an avatar photo on one screen, and submits
 * them in two chained requests. The picture URL passed to show is only previewed, so the user must
 * still pick a photo, which PhotoPicker returns to onActivityResult and stores in touxiang. The
 * next-step button checks the address and the photo, uploads the photo, and only after that upload
 * succeeds sends the profile fields as step 2, then opens RenZhengActivity. The province list is
 * shared through SysConstant and fetched only while that cache is empty, and missing permissions
 * are requested once when data is initialised.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.headbean;
import com.dorravan.map.addressbook.pojo.HeadResult;
import com.dorravan.map.addressbook.pojo.MyInfoResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.picker.AreaPicker;
import com.jalnonix.tong.widget.picker.area.Province;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class WanXanXinXiActivity extends Activity {
    public static final String HEAD_ICON_DIC =
            Environment.getExternalStorageDirectory()+ File.separator+"headIcon";
    /*
     * 获取图片的请求码
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * 拍照的请求码
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * 裁剪图片的请求码
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;
    @BindView(R.id.btn_xiayibu)
    TextView btn_xiayibu;

    private Call<ResponseBody> call_setmyInfo;
    private Uri cropImageUri;
    private File fileCropUri;
    private File fileUri;
    private Uri imageUri;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.lay_address)
    LinearLayout lay_address;
    boolean iskaiqi = false;

    @BindView(R.id.lay_na)
    LinearLayout lay_na;
    @BindView(R.id.lay_nv)
    LinearLayout lay_nv;
    @BindView(R.id.dx_nan)
    RadioButton dx_nan;
    @BindView(R.id.dx_nv)
    RadioButton dx_nv;
    @BindView(R.id.header)
    CircleImageView header;

    /**
     * 头像文件
     */
    private File headIconFile = null;
    /**
     * 裁剪时产生的零时文件
     */
    private File headClipFile = null;
    private String headFileNameStr = "headIcon.jpg";
    private String clipFileNameStr = "clipIcon.jpg";
    private String headFileSuffix = ".jpg";

    private final String IMAGE_TYPE = "image/*";
    String Imgurl="";
    String xingbie="";
    String address="";
    String province = "";
    String city = "";
    String pic="";
    File touxiang = null;
    List<Province.ResultBean> Provincelist = new ArrayList<>();

    /**
     * Starts the screen with a picture URL under the extra "pic", which initArgs reads back into
     * pic for the header preview.
     */
    public static void show(Context context, String picUrl) {
        Intent intent = new Intent();
        intent.putExtra("pic",picUrl);
        intent.setClass(context, WanXanXinXiActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected boolean initArgs(Bundle bundle) {
        pic = bundle.getString("pic");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wan_xan_xin_xi;
    }

    @Override
    protected void initData() {
        super.initData();

        // Shows the passed-in picture, but touxiang stays null, so submitting still needs a photo
        // chosen on this screen.
        GlideUtil.displayImage(mContext,pic,header);
        btn_xiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一步
                if (dx_nan.isChecked()){
                    xingbie = "1";
                }
                // This is checked after dx_nan, so if both buttons were checked the value would be
                // "2". If neither is checked, xingbie keeps its earlier value ("" on first use)
                // and is sent as such.
                if (dx_nv.isChecked()){
                    xingbie = "2";
                }


                // The address is checked before the photo, so a user missing both sees only the
                // address tip first.
                if (tv_address.getText().equals("")){
                    ToolUtil.showTip(mContext,"请选择地址");
                    return;
                }

                if (touxiang == null){
                    ToolUtil.showTip(mContext,"请上传头像");
                    return;
                }

                // Only the upload starts here; the profile request follows from its success
                // callback.
                uploadFile(touxiang);



            }
        });

        lay_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //补充地址
                Provincelist = SysConstant.getProvincelist();
                // An empty cached list means nothing has been loaded yet, so the list is fetched
                // and the picker opens from the network callback instead.
                if (Provincelist.size() == 0){
                    getAddressList();
                }else{
                    setaddress();
                }
            }
        });


        initPermission();
    }

    /**
     * Sends sex, province_name, city_name and step "2". Province and city are the values last
     * chosen in the picker, and this method is reached only from a successful photo upload.
     */
    private void getXiayibu(){
        Map<String, String> map = new HashMap<>();
        map.put("sex", xingbie);
        map.put("province_name", province);
        map.put("city_name", city);
        map.put("step", "2");
        // Cancels an earlier profile request that has already been started before replacing it
        // with the new one.
        if (call_setmyInfo != null && call_setmyInfo.isExecuted()) {
            call_setmyInfo.cancel();
        }
        // Every branch hides the loading dialog that uploadFile showed.
        call_setmyInfo = UserInfoNetHelper.setmyInfo(map, new ResultHandler<MyInfoResult>(mContext) {
            @Override
            public void onResult(MyInfoResult result) {
                hideDialogLoading();

                // Success moves on to RenZhengActivity with "denglu"; this screen is not finished
                // here.
                RenZhengActivity.show(mContext,"denglu");
            }

            @Override
            public void onResultError(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }

            @Override
            public void onFailure(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }
        });
    }


    /**
     * Opens the area picker on tv_address. The callback stores both parts and shows them joined
     * with no separator, so "X" and "Y" become "XY", which also lets the empty-address check on
     * submit pass.
     */
    public void setaddress() {

        new AreaPicker(tv_address, Provincelist,new AreaPicker.CallBack() {
            @Override
            public void select(String provinces, String citys) {
                province = provinces;
                city = citys;
                tv_address.setText(province + city);

            }

        });
    }

    private void getAddressList() {
        // Fetches the region list as a JSON string and parses it with Gson into Province.
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {

            @Override
            public void onSuccess(String result) {
                hideDialogLoading();
                Province provinceBean = new Gson().fromJson(result, Province.class);
                Provincelist = provinceBean.getResult();
                // Caching the list here lets later taps go straight to setaddress; this tap opens
                // the picker once the list has arrived.
                SysConstant.setProvincelist(Provincelist);
                // An empty list is cached but opens no picker, and the next tap fetches again
                // because the cache is still empty.
                if (Provincelist.size() > 0) {
                    setaddress();
                }

            }


            @Override
            public void onSuccessFalse(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "网络异常，请稍后重试");
            }
        });
    }


    /**
     * Makes the row layouts and the buttons act as one group: either female target checks dx_nv
     * and clears dx_nan, either male target does the reverse, and any other id changes nothing.
     */
    public void XBonClock(View view) {
        switch (view.getId()) {
            case R.id.lay_nv:
            case R.id.dx_nv:
                dx_nan.setChecked(false);
                dx_nv.setChecked(true);
                break;

            case R.id.lay_na:
            case R.id.dx_nan:
                dx_nan.setChecked(true);
                dx_nv.setChecked(false);
                break;
            default:
                break;
        }
    }


    /**
     * Lets the user pick exactly one photo, with preview, cropped to a square 1:1 ratio; the
     * result arrives in onActivityResult.
     */
    public void toSelectImage(View view) {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setPreviewEnabled(true)
                .setCrop(true)
                .setCropXY(1,1)
                .start(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PhotoPicker result is handled; cancelling leaves the previous touxiang
        // and preview as they were.
        if (Activity.RESULT_OK == resultCode && requestCode == PhotoPicker.REQUEST_CODE){
            // The picked file path is read from the extra "CAMEAR_PATH", and requireNonNull throws
            // NullPointerException if that extra is absent.
            String path= Objects.requireNonNull(data.getStringExtra("CAMEAR_PATH"));
            File pictureFile = new File(path);
            //本地预览
            GlideUtil.displayImage(mContext, pictureFile, header);
            // Storing the file here is what satisfies the photo check in the next-step handler.
            touxiang = pictureFile;
        }

    }


    private Call<ResponseBody> call_tupian;
    /**
     * Shows the loading dialog and posts the single file with an empty parameter map. The dialog
     * stays up on success because getXiayibu hides it when the profile request ends.
     */
    private void uploadFile(File file) {
        showLoading();
        HashMap<String, String> Param = new HashMap<>();
        List<File> fileList = new ArrayList<>();// 传入文件集合
        fileList.add(file);
        call_tupian = UserInfoNetHelper.getTouXiao(Param, fileList, new ResultHandler<HeadResult>(mContext) {
            @Override
            public void onResult(HeadResult result) {

                headbean headbean = result.getData();

                // The returned head_pic value is kept in Imgurl before the profile step runs.
                Imgurl = headbean.getHead_pic();


                getXiayibu();
            }

            @Override
            public void onResultError(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }

            @Override
            public void onFailure(String message) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, message);
            }
        });
    }

    /**
     * Lists only those permissions not yet granted among location, phone state, storage write and
     * camera, and asks for them in one dialog with request code 100. If all are already granted,
     * nothing is requested.
     */
    private void initPermission() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!permissions.isEmpty()) {
            String[] permissionList = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(mContext, permissionList, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The result for code 100 sets iskaiqi without looking at grantResults, so it becomes
            // true whether the user allowed or denied.
            case 100:
                //暂时不做权限处理
                iskaiqi  = true;
                break;
            default:
                // Any other request code shows a toast asking the user to turn the permissions on
                // by hand.
                Toast.makeText(getApplicationContext(), "获取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
