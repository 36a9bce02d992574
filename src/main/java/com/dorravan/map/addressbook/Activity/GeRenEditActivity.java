/*
 * Edits the signed-in user's profile. initData wires the tap handlers, asks for runtime
 * permissions and calls getData, which fills every view and the string fields (province/city
 * pairs, MianmaoID, Imgurl) from the server. The pickers opened from onClick and getzhengzhiData
 * overwrite those fields, and tijiao sends them together with the form text, closing the screen on
 * success. An avatar goes from toSelectImage through PhotoPicker to onActivityResult and
 * updateFile, which uploads it. The region list is shared through SysConstant, so it is fetched at
 * most once while that cache holds entries.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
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
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.dorravan.map.addressbook.mode.headbean;
import com.dorravan.map.addressbook.mode.myInfo;
import com.dorravan.map.addressbook.pojo.HeadResult;
import com.dorravan.map.addressbook.pojo.MyInfoResult;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.picker.AreaPicker;
import com.jalnonix.tong.widget.picker.AreaPicker_StringList;
import com.jalnonix.tong.widget.picker.CustomDatePicker;
import com.jalnonix.tong.widget.picker.CustomDatePickerUtil;
import com.jalnonix.tong.widget.picker.area.Province;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GeRenEditActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.lay_touxiang)
    LinearLayout lay_touxiang;
    @BindView(R.id.lay_gongzuodiqu)
    LinearLayout lay_gongzuodiqu;
    @BindView(R.id.lay_shengri)
    LinearLayout lay_shengri;
    @BindView(R.id.lay_jiaxiang)
    LinearLayout lay_jiaxiang;
    @BindView(R.id.lay_zhengzhimianmao)
    LinearLayout lay_zhengzhimianmao;
    @BindView(R.id.tv_xingming)
    TextView tv_xingming;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ed_xiangxidizhi)
    EditText ed_xiangxidizhi;
    @BindView(R.id.ed_youxiang)
    EditText ed_youxiang;
    @BindView(R.id.ed_jiesao)
    EditText ed_jiesao;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_shengriTime)
    TextView tv_shengriTime;
    @BindView(R.id.tv_jiaxiang)
    TextView tv_jiaxiang;
    @BindView(R.id.tv_zhengzhi)
    TextView tv_zhengzhi;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.ed_nicheng)
    EditText ed_nicheng;
    @BindView(R.id.dx_nan)
    RadioButton dx_nan;
    @BindView(R.id.dx_nv)
    RadioButton dx_nv;
    @BindView(R.id.header)
    CircleImageView header;

    /**
     * Starts this screen with an explicit intent that carries no extras; everything shown is
     * loaded from the server by getData.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GeRenEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ge_ren_edit;
    }

    /**
     * Each handle keeps the latest request of its kind; tijiao and getzhengzhiData cancel their
     * earlier request before starting a new one.
     */
    private Call<ResponseBody> call_tupian;
    private Call<ResponseBody> call_getZhengZhi;
    private Call<ResponseBody> call_getData;
    private Call<ResponseBody> call_getUserInfo;
    /**
     * Set true when initPermission finds all four permissions already granted, or after the
     * permission dialog when camera and storage are granted; while true, toSelectImage skips its
     * own permission check.
     */
    boolean iskaiqi = false;

    /**
     * Replaced from SysConstant on each region tap, or by getAddressList, so both region pickers
     * share one list.
     */
    List<Province.ResultBean> Provincelist = new ArrayList<>();

    /**
     * The name row opens RenZhengActivity only while SysConstant.getId_card() is empty; otherwise
     * it only shows a toast. getData runs last, after every listener is set.
     */
    @Override
    protected void initData() {
        super.initData();
        lay_touxiang.setOnClickListener(this);
        lay_gongzuodiqu.setOnClickListener(this);
        lay_shengri.setOnClickListener(this);
        lay_jiaxiang.setOnClickListener(this);
        lay_zhengzhimianmao.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        initPermission();
        tv_xingming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SysConstant.getId_card().equals("")) {
                    ToolUtil.showTip(mContext, "已实名认证不可修改");
                } else {
                    RenZhengActivity.show(mContext, "");
                }
            }
        });
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneEditActivity.show(mContext, "");
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the name from SysConstant on every return to the screen, so a name stored there
        // while another screen was on top shows without a new getData call.
        if (!SysConstant.xingming.equals("")) {
            tv_xingming.setText(SysConstant.xingming);
        }
    }

    /**
     * Keeps the two radio buttons exclusive by hand: lay_na or dx_nan checks dx_nan and clears
     * dx_nv, while dx_nv or lay_nv does the reverse; other ids are ignored.
     */
    public void XBonClock1(View view) {
        switch (view.getId()) {
            case R.id.lay_na:
            case R.id.dx_nan:
                dx_nan.setChecked(true);

                dx_nv.setChecked(false);
                break;

            case R.id.dx_nv:
            case R.id.lay_nv:
                dx_nan.setChecked(false);
                dx_nv.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_touxiang:
                toSelectImage();
                break;
            case R.id.lay_gongzuodiqu:
                // The region list is cached in SysConstant. If the cache is empty, the tap fetches
                // the list first and the picker opens once it has arrived.
                Provincelist = SysConstant.getProvincelist();
                if (Provincelist.size() == 0) {
                    getAddressList(view);
                } else {
                    // The chosen province and city go into the fields that tijiao sends; the label
                    // joins them with no separator, so "A" and "B" show as "AB".
                    new AreaPicker(lay_gongzuodiqu, Provincelist, new AreaPicker.CallBack() {
                        @Override
                        public void select(String province, String city) {
                            province_diqu = province;
                            city_diqu = city;
                            tv_diqu.setText(province + city);
                        }
                    });
                }

                break;
            case R.id.lay_shengri:
                // The picker runs from a fixed earliest day up to today, and today is formatted
                // with the same yyyy-MM-dd pattern the picker is given.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long timestamp = System.currentTimeMillis();
                Date date = new Date(timestamp);
                String dateStr = simpleDateFormat.format(date);

                CustomDatePickerUtil.initDatePicker(mContext, "1960-01-01", dateStr, new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // ShengRi keeps the chosen day with a trailing space from its pattern;
                        // tijiao reads the label text, which has none.
                        ShengRi = getDateToString(timestamp, "yyyy-MM-dd ");
                        tv_shengriTime.setText(getDateToString(timestamp, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.lay_jiaxiang:
                // Same flow as the work region, but the choice goes into the home province and
                // city fields.
                Provincelist = SysConstant.getProvincelist();
                if (Provincelist.size() == 0) {
                    getAddressList(view);
                } else {
                    new AreaPicker(lay_gongzuodiqu, Provincelist, new AreaPicker.CallBack() {
                        @Override
                        public void select(String province, String city) {
                            province_jiaxiang = province;
                            city_jiaxiang = city;
                            tv_jiaxiang.setText(province + city);
                        }
                    });
                }
                break;
            case R.id.lay_zhengzhimianmao:
                getzhengzhiData();
                break;
            case R.id.tv_tijiao:
                tijiao();
                break;
        }
    }

    String Imgurl = "";
    String xingbie = "";
    String province_diqu = "";
    String city_diqu = "";
    String province_jiaxiang = "";
    String city_jiaxiang = "";
    String ShengRi = "";

    /**
     * Collects the form, turns the radio state into the "sex" value, checks the phone number and
     * posts everything through UserInfoNetHelper.setmyInfo.
     */
    public void tijiao() {
        String xiangxidizhi = ed_xiangxidizhi.getText().toString();
        String youxiang = ed_youxiang.getText().toString();
        String shengri = tv_shengriTime.getText().toString();
        String jiesao = ed_jiesao.getText().toString();
        String nicheng = ed_nicheng.getText().toString();
        String shoujihao = tv_phone.getText().toString();
        // dx_nan gives "1" and dx_nv gives "2"; if neither is checked, xingbie keeps its last
        // value, which starts as "".
        if (dx_nan.isChecked()) {
            xingbie = "1";
        }
        if (dx_nv.isChecked()) {
            xingbie = "2";
        }
        // Only the phone is validated: an empty value or one that ToolUtil.checkMobileNumber
        // rejects shows a tip and sends no request.
        if (shoujihao.equals("")) {
            ToolUtil.showTip(mContext, "请输入手机号");
            return;
        }
        if (!ToolUtil.checkMobileNumber(shoujihao)) {
            ToolUtil.showTip(mContext, "请正确输入手机号");
            return;
        }
        showLoading();
        // Region and "parties" values come from the fields set by getData or the pickers, not from
        // the labels, so a label edited some other way would not change what is sent.
        Map<String, String> map = new HashMap<>();
        map.put("sex", xingbie);
        map.put("province_name", province_diqu);
        map.put("city_name", city_diqu);
        map.put("address", xiangxidizhi);
        map.put("email", youxiang);
        map.put("birthday", shengri);
        map.put("home_province_name", province_jiaxiang);
        map.put("home_city_name", city_jiaxiang);
        map.put("myself_introduce", jiesao);
        map.put("parties", MianmaoID);
        map.put("nickname", nicheng);
        map.put("mobile", shoujihao);


        // Cancels an earlier save that was already started, so repeated taps do not leave several
        // saves in flight.
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }

        call_getUserInfo = UserInfoNetHelper.setmyInfo(map, new ResultHandler<MyInfoResult>(mContext) {
            @Override
            public void onResult(MyInfoResult result) {
                // Only success closes the screen; on an error or failure the screen stays open
                // with the input intact so it can be corrected and sent again.
                hideDialogLoading();
                ToolUtil.showTip(mContext, result.getMsg());
                finish();
            }

            @Override
            public void onResultError(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }

            @Override
            public void onFailure(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }

        });
    }

    public void toSelectImage() {
        // The image picker needs the camera and storage permissions asked for in initPermission().
        // When they were denied (and not granted in the settings since), the user is sent to the
        // system settings instead.
        if (!iskaiqi && !youTupianQuanxian()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
            startActivity(intent);
            ToolUtil.showTip(mContext, "请去手机设置页面手动获取权限");
            return;
        }

        // One photo, with preview and a square 1:1 crop; the result comes back to onActivityResult
        // under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                //配置选择图片的数量
                .setPhotoCount(1)
                //配置是否可以预览
                .setPreviewEnabled(true)
                //是否需要裁切
                .setCrop(true)
                .setCropXY(1, 1)

                .start(mContext);


    }

    /**
     * Fetches all regions and stores them in SysConstant so that later taps skip the network, then
     * handles the tap on row again, which opens its picker.
     */
    private void getAddressList(final View row) {

        // Requests the region list with an empty parameter string; a successful reply is parsed
        // with Gson into Province.
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                hideDialogLoading();
                Province mProvince = new Gson().fromJson(result, Province.class);
                Provincelist = mProvince.getResult();
                SysConstant.setProvincelist(Provincelist);
                // Re-dispatching only on a non-empty list stops a loop: with an empty list,
                // onClick would call getAddressList again and again.
                if (Provincelist.size() > 0) {
                    onClick(row);
                }
            }

            @Override
            public void onSuccessFalse(String result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, result);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "网络异常，请稍后重试");
            }
        });

    }

    /**
     * Ties the batch request in initPermission to its branch in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 100;

    /**
     * 初始化权限
     */
    private void initPermission() {
        // Adds only the permissions not yet granted and asks for all of them in one dialog;
        // location and phone state are asked for here, but only camera and storage decide iskaiqi.
        List<String> permissions = new ArrayList<>();

        /**
         * 判断有木有定位的权限
         */
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        /**
         * 判断有木有获取手机信息的权限
         */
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
            String[] params = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(mContext, params, PERMISSION_REQUEST_CODE);
        } else {
            // 权限均已授予
            iskaiqi = true;
        }
    }


    /**
     * Whether the image picker's camera and storage permissions are granted.
     */
    private boolean youTupianQuanxian() {
        // Both permissions must be granted; one of them alone gives false.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code, iskaiqi opens only when the image picker's camera and storage
        // permissions are granted. Other codes only show a toast.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Reads the current grant state instead of grantResults, so granting only
                // location, for example, leaves iskaiqi false.
                iskaiqi = youTupianQuanxian();
                break;
            default:
                Toast.makeText(getApplicationContext(), "获取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results from other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                // The picked file's path comes from the "CAMEAR_PATH" extra; requireNonNull throws
                // NullPointerException when that extra is missing.
                File file = new File(Objects.requireNonNull(data.getStringExtra("CAMEAR_PATH")));
                // The local file shows at once as a preview; updateFile replaces it with the
                // server's image once the upload succeeds.
                GlideUtil.displayImage(mContext, file, header);
                updateFile(file);
            }
        }
    }

    /**
     * Uploads the single file with no other parameters; on success the server's head_pic becomes
     * Imgurl and the avatar, and on an error the local preview stays in place.
     */
    private void updateFile(File file) {
        showLoading();
        HashMap<String, String> parameters = new HashMap<>();
        List<File> files = new ArrayList<>();
        files.add(file);
        call_tupian = UserInfoNetHelper.getTouXiao(parameters, files, new ResultHandler<HeadResult>(mContext) {
            @Override
            public void onResult(HeadResult result) {
                hideDialogLoading();
                headbean bean = result.getData();
                Imgurl = bean.getHead_pic();
                GlideUtil.displayImage(mContext, Imgurl, header);
            }

            @Override
            public void onResultError(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }

            @Override
            public void onFailure(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);


            }

        });
    }

    String MianmaoID = "";

    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone, using a
     * new SimpleDateFormat on every call.
     */
    public static String getDateToString(long timestamp, String pattern) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

    /**
     * Fetches the options on every tap, with no cache, and opens a string picker once they arrive.
     */
    public void getzhengzhiData() {
        showLoading();
        if (call_getZhengZhi != null && call_getZhengZhi.isExecuted()) {
            call_getZhengZhi.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // Fixed filter values: first page, empty keyword, so only the entries on that page are
        // offered.
        map.put("type", "4");
        map.put("page", "1");
        map.put("keyword", "");


        call_getZhengZhi = UserInfoNetHelper.getzhengzhimianmao(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult result) {
                hideDialogLoading();
                BaseList data = result.getData();
                zwList = data.getList();
                List<String> mlist = new ArrayList<>();
                // mlist follows the order of zwList; the picker shows names only, and ids are
                // found again by name.
                for (int i = 0; i < zwList.size(); i++) {
                    mlist.add(zwList.get(i).getName());
                }
                new AreaPicker_StringList(lay_zhengzhimianmao, mlist, "政治面貌", new AreaPicker_StringList.CallBack() {
                    @Override
                    public void select(String name) {
                        tv_zhengzhi.setText(name);
                        // The loop never stops early, so with duplicate names the last match's id
                        // wins; a name with no match leaves MianmaoID unchanged.
                        for (int i = 0; i < zwList.size(); i++) {
                            if (zwList.get(i).getName().equals(name)) {
                                MianmaoID = "" + zwList.get(i).getId();
                            }
                        }

                    }
                });

            }

            @Override
            public void onResultError(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }

            @Override
            public void onFailure(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);


            }

        });
    }

    /**
     * Replaced by each getzhengzhiData reply; the picker callback reads it, so it must still hold
     * the list the picker was built from.
     */
    List<ZhiWeiBean> zwList = new ArrayList<>();


    /**
     * Sends no parameters; fills every view and every field that tijiao sends, so saving without
     * changes sends back the loaded values.
     */
    public void getData() {
        HashMap<String, String> parameters = new HashMap<>();
        call_getData = UserInfoNetHelper.getmyInfo(parameters, new ResultHandler<MyInfoResult>(mContext) {
            @Override
            public void onResult(MyInfoResult result) {
                hideDialogLoading();
                myInfo data = result.getData();
                tv_xingming.setText(data.getRealname());
                ed_jiesao.setText(data.getMyself_introduce());
                province_diqu = data.getProvince_name();
                city_diqu = data.getCity_name();
                tv_diqu.setText(data.getProvince_name() + data.getCity_name());
                ed_xiangxidizhi.setText(data.getAddress());
                tv_phone.setText(data.getMobile());
                ed_youxiang.setText(data.getEmail());
                tv_shengriTime.setText(data.getBirthday());
                province_jiaxiang = data.getHome_province_name();
                city_jiaxiang = data.getHome_city_name();
                tv_jiaxiang.setText(data.getHome_province_name() + data.getHome_city_name());
                tv_zhengzhi.setText(data.getParties_name());
                ed_nicheng.setText(data.getNickname());
                // Converts the loaded id to text, so 3 becomes "3"; it is sent as "parties" unless
                // the picker replaces it.
                MianmaoID = "" + data.getParties();
                // Both buttons are cleared first; sex 1 checks dx_nan, and any other value, 0
                // included, checks dx_nv.
                dx_nan.setChecked(false);
                dx_nv.setChecked(false);
                if (data.getSex() == 1) {
                    dx_nan.setChecked(true);
                } else {
                    dx_nv.setChecked(true);
                }
                // Keeps the loaded avatar URL alongside the image shown.
                Imgurl = data.getHead_pic();
                GlideUtil.displayImage(mContext, data.getHead_pic(), header);

            }

            @Override
            public void onResultError(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }

            @Override
            public void onFailure(String desc) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, desc);

            }
        });
    }


}
