/*
 * Screen for creating or editing a contact, with tag rows for relation and relation detail. show
 * packs the intent extras, and initArgs copies them into fields. initWidget registers with
 * EventBus, wires the tap targets and draws the tags from the JSON extras. initData splits the
 * type extra into name, phone and two ids, and shows the sync button when the bound id is
 * positive. Company and industry values come back from GuanJianZisousuoActivity through
 * onDataSynEvent. Submitting validates the form, joins the tag ids and posts everything through
 * UserInfoNetHelper, closing the screen on success.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.HaoYouBean;
import com.dorravan.map.addressbook.mode.StringBean;
import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.dorravan.map.addressbook.mode.eventbus;
import com.dorravan.map.addressbook.pojo.HaoYouDetailsResult;
import com.dorravan.map.addressbook.pojo.ZhiWeiResult;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;
import com.jalnonix.tong.widget.picker.AreaPicker;
import com.jalnonix.tong.widget.picker.area.Province;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the shared click listener for company, industry, work area and submit, all registered in
 * initWidget.
 */
public class HaoYouEditActivity1 extends Activity implements View.OnClickListener{

    @BindView(R.id.ed_zhiwei)
    EditText ed_zhiwei;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.recycler_guanxi)
    RecyclerView recycler_guanxi;
    @BindView(R.id.recycler_xijie)
    RecyclerView recycler_xijie;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_gongzuodiqu)
    TextView tv_gongzuodiqu;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.AutoFlowLayout_guanxi)
    AutoFlowLayout AutoFlowLayout_guanxi;
    @BindView(R.id.AutoFlowLayout_xijie)
    AutoFlowLayout AutoFlowLayout_xijie;
    @BindView(R.id.tv_tongbu)
    TextView tv_tongbu;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.dx_nan)
    RadioButton dx_nan;
    @BindView(R.id.dx_nv)
    RadioButton dx_nv;

    /**
     * These adapters draw StringBean rows with BiaoqianListHolder. getData, getGuanxiList and
     * getXijieList replace their data and notify them.
     */
    private RecyclerAdapter<StringBean> adapter_guanxi, adapter_xijie;
    List<StringBean> list_guanxi = new ArrayList<>();
    List<StringBean> list_xijie = new ArrayList<>();

    /**
     * An empty user_id marks a new contact: initData then skips splitting type, and tijiao leaves
     * user_id out of the request.
     */
    String user_id = "";
    String temp_id = "";
    /**
     * With the default "0", the check in initData sees 0, which is not above 0, so the sync button
     * stays hidden.
     */
    String Bind_tid = "0";

    /**
     * Set by the area picker callback or by getData, and sent by tijiao as province_name and
     * city_name.
     */
    String province_diqu = "";
    String city_diqu = "";
    /**
     * Rebuilt on every submit as comma-terminated id lists. For example, ids 3 and 7 give "3,7,".
     */
    String relation_str = "";
    String relation_detail_str = "";
    /**
     * Filled by splitting the server's comma strings in getData. getGuanxiList and getXijieList
     * then match list ids against them.
     */
    String[] relation;// 所属关系
    String[] relation_detail;// 关系细节
    List<Province.ResultBean> Provincelist = new ArrayList<>();

    /**
     * from_user and to_user are stored under relation1 and relation_detail1. biaoqian_guanxi,
     * biaoqian_xijie and tijiao parse them as JSON arrays of objects carrying name and id.
     */
    public static void show(Context context, String user_id, String type,String from_user,String to_user) {
        Intent intent = new Intent();
        intent.putExtra("user_id", user_id);
        intent.putExtra("type", type);
        intent.putExtra("relation1", from_user);
        intent.putExtra("relation_detail1", to_user);
        intent.setClass(context, HaoYouEditActivity1.class);
        context.startActivity(intent);
    }

    /**
     * Each slot keeps the latest request of its kind, so a new request cancels the previous one
     * once it has been executed. tongbu and getData share call_getUserInfo, so either one cancels
     * the other.
     */
    private Call<ResponseBody> call_getUserInfo, call_getData, call_getguanxi, call_getxijie;
    String type = "";
    String relation1, relation_detail1;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // These fields feed initWidget (relation1, relation_detail1) and initData (user_id, type),
        // so they must be set before those run.
        user_id = bundle.getString("user_id");
        type = bundle.getString("type");
        relation1 = bundle.getString("relation1");
        relation_detail1 = bundle.getString("relation_detail1");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The registration is undone in onDestroy. Without it, onDataSynEvent would never receive
        // the search results.
        EventBus.getDefault().register(this);// 注册 bus
        // setOnClickListener(this) further down replaces this listener. Both paths end in
        // tijiao().
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tijiao();
            }
        });
        biaoqian_guanxi();
        biaoqian_xijie();
        tv_gongsi.setOnClickListener(this);
        tv_hangye.setOnClickListener(this);
        tv_gongzuodiqu.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
    }

    // 显示标签
    public void biaoqian_guanxi() {
        try {
            JSONArray jsonArray = new JSONArray(relation1);
            if (jsonArray.length() > 0) {
                AutoFlowLayout_guanxi.setMultiChecked(true);//该标签方法是可以重复点击选择
                AutoFlowLayout_guanxi.clearViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String data = jsonArray.getString(i);
                    JSONObject mObject = new JSONObject(data);
                    // With a null parent, the root layout params from the XML are not applied, so
                    // AutoFlowLayout decides each chip's size.
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.cell_biaoqian1, null);
                    TextView tv_name = mView.findViewById(R.id.tv_name);
                    LinearLayout lay_bg = mView.findViewById(R.id.lay_bg);
                    tv_name.setText(mObject.getString("name"));
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
                    AutoFlowLayout_guanxi.addView(mView);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same as biaoqian_guanxi, but reads relation_detail1 and fills AutoFlowLayout_xijie.
     */
    public void biaoqian_xijie() {
        try {
            JSONArray jsonArray = new JSONArray(relation_detail1);
            if (jsonArray.length() > 0) {
                AutoFlowLayout_xijie.setMultiChecked(true);//该标签方法是可以重复点击选择
                AutoFlowLayout_xijie.clearViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String data = jsonArray.getString(i);
                    JSONObject mObject = new JSONObject(data);
                    View mView = LayoutInflater.from(mContext).inflate(R.layout.cell_biaoqian1, null);
                    TextView tv_name = mView.findViewById(R.id.tv_name);
                    LinearLayout lay_bg = mView.findViewById(R.id.lay_bg);
                    tv_name.setText(mObject.getString("name"));
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
                    AutoFlowLayout_xijie.addView(mView);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Only phone and name are required. Company, position, industry and address are sent even when
     * empty.
     */
    private void tijiao() {
        String mobile = ed_phone.getText().toString();
        String realname = ed_name.getText().toString();
        String cmp_name = tv_gongsi.getText().toString();
        String position_name = ed_zhiwei.getText().toString();
        String industry_name = tv_hangye.getText().toString();
        String address = ed_address.getText().toString();

        if (mobile.equals("")) {
            ToolUtil.showTip(mContext, "请输入手机号");
            return;
        }

        if (realname.equals("")) {
            ToolUtil.showTip(mContext, "请输入真实姓名");
            return;
        }

        // The strings are reset here so that a second submit does not append ids to the first
        // one's.
        relation_str = "";
        relation_detail_str = "";

        // Both arrays are parsed before either loop runs, so a parse failure in either one leaves
        // both strings empty. A failure partway through a loop leaves a partial list. For example,
        // [{"id":3},{"id":7}] gives "3,7," with a trailing comma.
        try {
            JSONArray jsonArray = new JSONArray(relation1);
            JSONArray jsonArray_detail = new JSONArray(relation_detail1);
            for (int i = 0; i < jsonArray.length(); i++) {
                String data = jsonArray.getString(i);
                JSONObject mObject = new JSONObject(data);
                relation_str = relation_str + mObject.getString("id") + ",";
            }
            for (int i = 0; i < jsonArray_detail.length(); i++) {
                String data = jsonArray_detail.getString(i);
                JSONObject mObject = new JSONObject(data);
                relation_detail_str = relation_detail_str + mObject.getString("id") + ",";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("realname", realname);
        map.put("cmp_name", cmp_name);
        map.put("position_name", position_name);
        map.put("industry_name", industry_name);
        map.put("province_name", province_diqu);
        map.put("city_name", city_diqu);
        map.put("address", address);
        map.put("relation", relation_str);
        map.put("relation_detail", relation_detail_str);

        // user_id is sent only when editing an existing contact.
        if (!user_id.equals("")) {
            map.put("user_id", user_id);
        }

        // Sex is "1" only when the male button is checked. Any other state, including neither
        // button checked, sends "2".
        if (dx_nan.isChecked()) {
            map.put("sex", "1");
        } else {
            map.put("sex", "2");
        }

        if (call_getData != null && call_getData.isExecuted()) {
            call_getData.cancel();
        }
        // On success, the server message is shown and the screen closes. On error or failure, only
        // the message is shown, so the form stays open for another try.
        call_getData = UserInfoNetHelper.getHaoYouBianji(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult response) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, response.getMsg());
                finish();
            }

            @Override
            public void onResultError(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

        });

    }

    @Override
    protected void initData() {
        super.initData();

        // type must hold at least four comma-separated parts: name, phone, temp_id and Bind_tid.
        // For example, "A,100,12,5" fills the name and phone fields and sets temp_id 12 and
        // Bind_tid 5. String.split drops trailing empty parts, so "A,100,12," yields only three
        // parts.
        if (!user_id.equals("")) {
            String[] type_arry = type.split(",");
            ed_name.setText(type_arry[0]);
            ed_phone.setText(type_arry[1]);
            temp_id = type_arry[2];
            Bind_tid = type_arry[3];
        }

        // Bind_tid must be numeric for parseInt. A value of 5 shows the sync button, while 0 or a
        // negative value hides it.
        if (Integer.parseInt(Bind_tid) > 0) {
            tv_tongbu.setVisibility(View.VISIBLE);
        } else {
            tv_tongbu.setVisibility(View.GONE);
        }

        tv_tongbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongbu();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hao_you_edit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gongzuodiqu:
                // The region list is cached in SysConstant. The first tap loads the list, and the
                // picker opens once it has arrived.
                Provincelist = SysConstant.getProvincelist();
                if (Provincelist.size() == 0) {
                    getAddressList();
                } else {
                    new AreaPicker(tv_gongzuodiqu, Provincelist, new AreaPicker.CallBack() {
                        @Override
                        public void select(String _province, String _city) {
                            province_diqu = _province;
                            city_diqu = _city;
                            tv_gongzuodiqu.setText(province_diqu + city_diqu);
                        }
                    });
                }
                break;
            case R.id.tv_hangye:
                // The second argument ("2" for industry, "0" for company) is a mode passed to the
                // search screen. The third is the tag that onDataSynEvent matches when the result
                // comes back.
                GuanJianZisousuoActivity.show(mContext, "2", "haoyou_hangye");
                break;
            case R.id.tv_gongsi:
                GuanJianZisousuoActivity.show(mContext, "0", "haoyou_gongsi");
                break;
            case R.id.tv_tijiao:
                tijiao();
                break;
        }
    }

    private void getAddressList() {
        // When the call succeeds, the parsed list is stored in both the field and the shared
        // cache, and the work-area picker is opened.
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                Province province = new Gson().fromJson(data, Province.class);
                Provincelist = province.getResult();
                SysConstant.setProvincelist(Provincelist);
                // onClick is re-entered only when the list is non-empty. An empty reply would
                // otherwise send onClick back to getAddressList and repeat the request without
                // end.
                if (Provincelist.size() > 0) {
                    onClick(tv_gongzuodiqu);
                }
            }

            @Override
            public void onSuccessFalse(String data) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, data);
            }

            @Override
            public void onFailure(Throwable e) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand. A tap on a button or on its row
     * (lay_na, lay_nv) selects that side and clears the other.
     */
    public void XBonClock2(View view) {
        switch (view.getId()) {
            case R.id.dx_nan:
            case R.id.lay_na:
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

    /**
     * Loads the details for user_id and copies them into the form. It also stores the raw relation
     * id arrays and fills both tag lists with every item marked selected.
     */
    public void getData() {

        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        call_getUserInfo = UserInfoNetHelper.getHaoYouDetails(map, new ResultHandler<HaoYouDetailsResult>(mContext) {
            @Override
            public void onResult(HaoYouDetailsResult response) {
                hideDialogLoading();

                HaoYouBean detail = response.getData();

                ed_name.setText(detail.getRealname());
                ed_zhiwei.setText(detail.getPosition_name());
                tv_gongzuodiqu.setText(detail.getProvince_name() + detail.getCity_name());
                province_diqu = detail.getProvince_name();
                city_diqu = detail.getCity_name();
                tv_gongsi.setText(detail.getCompany_name());
                ed_phone.setText(detail.getMobile());
                ed_address.setText(detail.getAddress());
                tv_hangye.setText(detail.getIndustry_name());

                // "".split(",") returns one empty string, so the split is skipped for an empty
                // value. For example, "3,7" becomes ["3","7"].
                if (detail.getRelation().length() > 0) {
                    relation = detail.getRelation().split(",");
                }
                if (detail.getRelation_detail().length() > 0) {
                    relation_detail = detail.getRelation_detail().split(",");
                }

                // Each item is marked selected, so BiaoqianListHolder draws it with the
                // highlighted style.
                list_guanxi.clear();
                for (int i = 0; i < detail.getRelationlist().size(); i++) {
                    StringBean s = new StringBean();
                    s.setName(detail.getRelationlist().get(i).getName());
                    s.setId(detail.getRelationlist().get(i).getId() + "");
                    s.setSelect(true);
                    list_guanxi.add(s);
                }
                adapter_guanxi.setDataList(list_guanxi);
                adapter_guanxi.notifyDataSetChanged();

                list_xijie.clear();
                for (int i = 0; i < detail.getReldetaillist().size(); i++) {
                    StringBean s = new StringBean();
                    s.setName(detail.getReldetaillist().get(i).getName());
                    s.setId(detail.getReldetaillist().get(i).getId() + "");
                    s.setSelect(true);
                    list_xijie.add(s);
                }
                adapter_xijie.setDataList(list_xijie);
                adapter_xijie.notifyDataSetChanged();

                // Both buttons are cleared first so only one ends up checked. Sex 1 means male,
                // and any other value means female.
                dx_nan.setChecked(false);
                dx_nv.setChecked(false);
                if (detail.getSex() == 1) {
                    dx_nan.setChecked(true);
                } else {
                    dx_nv.setChecked(true);
                }
            }

            @Override
            public void onResultError(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }
        });
    }

    /**
     * eventBus接收
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(eventbus event) {
        // The tags match those passed to GuanJianZisousuoActivity.show in onClick, and other tags
        // are ignored. The MAIN thread mode lets the views be set directly.
        if (event.getBiaoshi().equals("haoyou_hangye")) {
            tv_hangye.setText(event.getMsg());
        }
        if (event.getBiaoshi().equals("haoyou_gongsi")) {
            tv_gongsi.setText(event.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initWidget, so the destroyed screen no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the first page of type "5" tags with an empty keyword and rebuilds list_guanxi,
     * unselected at first. When type is empty, any item whose id equals an entry in relation is
     * then selected. For example, relation ["3","7"] against ids 1 to 8 selects items 3 and 7.
     * Duplicate entries only select the same item again.
     */
    public void getGuanxiList() {
        if (call_getguanxi != null && call_getguanxi.isExecuted()) {
            call_getguanxi.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("page", "1");
        map.put("keyword", "");

        call_getguanxi = UserInfoNetHelper.getzhengzhimianmao(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult response) {
                hideDialogLoading();
                BaseList data = response.getData();
                List<ZhiWeiBean> list = data.getList();

                list_guanxi.clear();
                for (int i = 0; i < list.size(); i++) {
                    StringBean bean = new StringBean();
                    bean.setName(list.get(i).getName());
                    bean.setId(list.get(i).getId() + "");
                    bean.setSelect(false);
                    list_guanxi.add(bean);
                }

                if (type.equals("")) {
                    if (relation.length > 0) {
                        for (int i = 0; i < relation.length; i++) {
                            for (int j = 0; j < list_guanxi.size(); j++) {
                                if (relation[i].equals(list_guanxi.get(j).getId())) {
                                    list_guanxi.get(j).setSelect(true);
                                }
                            }
                        }
                    }
                }

                adapter_guanxi.setDataList(list_guanxi);
                adapter_guanxi.notifyDataSetChanged();
            }

            @Override
            public void onResultError(String msg) {
                ToolUtil.showTip(mContext, msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }
        });
    }

    /**
     * Same as getGuanxiList, but requests type "6" for detail tags and matches the ids against
     * relation_detail.
     */
    public void getXijieList() {
        if (call_getxijie != null && call_getxijie.isExecuted()) {
            call_getxijie.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "6");
        map.put("page", "1");
        map.put("keyword", "");

        call_getxijie = UserInfoNetHelper.getzhengzhimianmao(map, new ResultHandler<ZhiWeiResult>(mContext) {
            @Override
            public void onResult(ZhiWeiResult response) {
                hideDialogLoading();
                BaseList data = response.getData();
                List<ZhiWeiBean> list = data.getList();

                list_xijie.clear();
                for (int i = 0; i < list.size(); i++) {
                    StringBean bean = new StringBean();
                    bean.setName(list.get(i).getName());
                    bean.setId(list.get(i).getId() + "");
                    bean.setSelect(false);
                    list_xijie.add(bean);
                }

                // Applies the same rule as getGuanxiList, comparing each relation_detail entry
                // with every id in list_xijie.
                if (type.equals("")) {
                    if (relation_detail.length > 0) {
                        for (int i = 0; i < relation_detail.length; i++) {
                            for (int j = 0; j < list_xijie.size(); j++) {
                                if (relation_detail[i].equals(list_xijie.get(j).getId())) {
                                    list_xijie.get(j).setSelect(true);
                                }
                            }
                        }
                    }
                }


                adapter_xijie.setDataList(list_xijie);
                adapter_xijie.notifyDataSetChanged();
            }

            @Override
            public void onResultError(String msg) {
                ToolUtil.showTip(mContext, msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }
        });
    }

    /**
     * Shows the loading indicator, then sends Bind_tid as user_id to settongbu. Only the result
     * message is shown; the form fields are not reloaded.
     */
    public void tongbu() {
        showLoading();
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Bind_tid + "");
        call_getUserInfo = UserInfoNetHelper.settongbu(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult response) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, response.getMsg());
            }

            @Override
            public void onResultError(String msg) {
                ToolUtil.showTip(mContext, msg);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }
        });
    }

    /**
     * Row holder for the tag adapters. Its fields are filled by
     * HaoYouEditActivity1$BiaoqianListHolder_ViewBinding.
     */
    public static
    class BiaoqianListHolder extends RecyclerAdapter.ViewHolder<StringBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.lay_bg)
        LinearLayout lay_bg;

        public BiaoqianListHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onBind(StringBean r) {

            tv_name.setText(r.getName());

            // Both branches set the text colour and the background because holders are reused, and
            // a recycled row would otherwise keep the previous item's style. Unselected rows match
            // the chips drawn by biaoqian_guanxi: gray text on btn_small_btn_1.
            if (r.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.white));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
            }

        }
    }

}
