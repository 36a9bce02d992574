/*
 * Edits one friend's contact card and submits it to the server. The form is filled from the server
 * by user_id when type is empty, or from a comma-separated name, phone and id string passed in
 * type. Company and industry are chosen on a separate search screen, whose pick comes back as an
 * EventBus event tagged with the field's key. The work area is picked from a region list cached in
 * SysConstant. Relation and detail tags live in two StringBean lists that are drawn into flow
 * layouts and sent back as comma-joined ids on submit. Each network call is kept in a field, so a
 * repeated request cancels the one already executed.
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

import retrofit2.Call;

public class HaoYouEditActivity extends Activity implements View.OnClickListener  {
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_name)
    EditText ed_name;

    @BindView(R.id.ed_zhiwei)
    EditText ed_zhiwei;

    @BindView(R.id.dx_nan)
    RadioButton dx_nan;
    @BindView(R.id.dx_nv)
    RadioButton dx_nv;

    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_gongzuodiqu)
    TextView tv_gongzuodiqu;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.tv_tongbu)
    TextView tv_tongbu;
    @BindView(R.id.AutoFlowLayout_guanxi)
    AutoFlowLayout AutoFlowLayout_guanxi;
    @BindView(R.id.AutoFlowLayout_xijie)
    AutoFlowLayout AutoFlowLayout_xijie;

    /**
     * Each request field keeps the last issued call so the next call of the same method can cancel
     * it before starting a new one; tongbu shares call_getUserInfo with getData.
     */
    private Call<ResponseBody> call_getData;
    private Call<ResponseBody> call_getUserInfo;
    private Call<ResponseBody> call_getguanxi;
    private Call<ResponseBody> call_getxijie;

    /**
     * Ids split from the friend's saved relation strings. They are null at first and are set only
     * by getData when the string is non-empty; otherwise they keep any earlier value.
     */
    String[] relation;
    String[] relation_detail;
    String relation1;
    String relation_detail1;
    /**
     * Tag lists shown in the two flow layouts; on submit every entry's id is sent, in list order.
     */
    List<StringBean> list_guanxi=new ArrayList<>();
    List<StringBean> list_xijie=new ArrayList<>();
    /**
     * Empty until initArgs reads the intent, then sent as user_id both when loading and when
     * saving.
     */
    String user_id="";
    /**
     * Filled only from the third comma-separated part of type in initData.
     */
    String temp_id="";
    /**
     * Province and city sent on submit. They are set by the area picker or by the loaded details,
     * and are sent as empty strings if neither ran.
     */
    String province_diqu="";
    String city_diqu="";
    String relation_str="";
    String relation_detail_str="";
    List<Province.ResultBean> Provincelist = new ArrayList<>();


    /**
     * Starts this screen with the three extras that initArgs reads back. Bind_tid must be a
     * decimal integer string because initWidget and issel parse it, and type is either empty or a
     * "name,phone,id" string.
     */
    public static void show(Context context, String user_id, String type, String Bind_tid){
        Intent it=new Intent();
        it.putExtra("user_id",user_id);
        it.putExtra("type",type);
        it.putExtra("Bind_tid",Bind_tid);
        it.setClass(context, HaoYouEditActivity.class);
        context.startActivity(it);
    }
    String type="";
    String Bind_tid="";
    @Override
    protected boolean initArgs(Bundle bundle) {
        user_id=bundle.getString("user_id");
        type=bundle.getString("type");
        Bind_tid=bundle.getString("Bind_tid");
        return super.initArgs(bundle);
    }
    protected int getContentLayoutId() {
        return R.layout.activity_hao_you_edit;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registration here pairs with the unregister in onDestroy; while registered,
        // onDataSynEvent receives company and industry picks from the search screen.
        EventBus.getDefault().register(this);
        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tijiao();
            }
        });
        tv_gongsi.setOnClickListener(this);
        tv_hangye.setOnClickListener(this);
        tv_gongzuodiqu.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);
        // The sync button appears only for a positive bound id, e.g. "12" shows it and "0" hides
        // it; a non-numeric value throws NumberFormatException.
        if(Integer.parseInt(Bind_tid)>0){
            tv_tongbu.setVisibility(View.VISIBLE);
        }else {
            tv_tongbu.setVisibility(View.GONE);
        }
        tv_tongbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongbu();
            }
        });
    }
    /**
     * Toggles the submit button for bound friends only. With Bind_tid above zero, 1 shows it and
     * any other value hides it; with Bind_tid zero or less the button is left as it is.
     */
    public void issel(int mm){
        if(Integer.parseInt(Bind_tid)>0){
            if(mm==1) {
                tv_tijiao.setVisibility(View.VISIBLE);
            }else {
                tv_tijiao.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Validates and saves the form: phone and name must be non-empty, then tags are joined and all
     * fields go in one map to the edit endpoint.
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
        // The strings are reset first so repeated submits don't append ids again. Each id is
        // followed by a comma, e.g. ids 3 and 5 give "3,5," and an empty list gives "".
        relation_str="";
        relation_detail_str="";
        for(int i=0; i<list_guanxi.size(); i++){
            relation_str+=list_guanxi.get(i).getId()+",";
        }
        for(int i=0; i<list_xijie.size(); i++){
            relation_detail_str+=list_xijie.get(i).getId()+",";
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
        map.put("user_id", user_id);
        map.put("relation", relation_str);
        map.put("relation_detail", relation_detail_str);
        // Sex is "1" only when the male button is checked; any other state, including neither
        // checked, sends "2".
        if(dx_nan.isChecked()){
            map.put("sex", "1");
        }else {
            map.put("sex", "2");
        }
        // An earlier save that was already executed is cancelled so only the latest response
        // closes the screen.
        if (call_getData != null && call_getData.isExecuted()) {
            call_getData.cancel();
        }
        call_getData = UserInfoNetHelper.getHaoYouBianji(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, result.getMsg());
                // The screen closes only on a successful result; errors leave the form open for
                // another try.
                finish();
            }

            @Override
            public void onResultError(String errorMessage) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMessage);
            }

            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });


    }

    protected void initData() {
        super.initData();
        // An empty type means an existing friend, so details are loaded from the server. Otherwise
        // type is split on commas, e.g. "a,b,42" fills name "a", phone "b" and temp_id "42"; fewer
        // than three parts throws ArrayIndexOutOfBoundsException.
        if(type.equals("")){
            getData();
        }else {
            String[] onetype=type.split(",");
            ed_name.setText(onetype[0]);
            ed_phone.setText(onetype[1]);
            temp_id=onetype[2];

        }
    }


    @Override
    public void onClick(View view) {
        // Company and industry open the search screen with the tag that onDataSynEvent later
        // matches when setting the chosen text.
        switch (view.getId()){
            case R.id.tv_gongsi:
                GuanJianZisousuoActivity.show(mContext, "0","haoyou_gongsi");
                break;
            case R.id.tv_hangye:
                GuanJianZisousuoActivity.show(mContext, "2","haoyou_hangye");
                break;
            case R.id.tv_tijiao:
                tijiao();
                break;
            // The region list is cached in SysConstant; on the first tap it is fetched, and the
            // picker opens once the list has arrived.
            case R.id.tv_gongzuodiqu:
                Provincelist = SysConstant.getProvincelist();
                if (Provincelist.size() == 0) {
                    getAddressList();
                } else {
                    new AreaPicker(tv_gongzuodiqu, Provincelist, new AreaPicker.CallBack() {
                        @Override
                        public void select(String province, String city) {
                            // The picked names are stored separately from the label because submit
                            // sends province and city as two fields, while the label shows them
                            // joined.
                            province_diqu=province;
                            city_diqu=city;
                            tv_gongzuodiqu.setText(province+city);
                        }
                    });
                }
                break;
        }

    }

    /**
     * Fetches all regions and stores them in the shared cache for later pickers, then opens the
     * work-area picker.
     */
    private void getAddressList() {
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                Gson gson = new Gson();
                Province pr = gson.fromJson(response, Province.class);
                // The reply's list replaces both the local list and the shared cache, so a later
                // tap or screen skips the fetch.
                Provincelist = pr.getResult();
                SysConstant.setProvincelist(Provincelist);
                // Re-entering onClick now finds the cache filled and opens the picker. An empty
                // reply opens nothing, so the next tap fetches again.
                if (Provincelist.size() > 0) {
                    onClick(tv_gongzuodiqu);
                }
            }

            @Override
            public void onSuccessFalse(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(Throwable e) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, "网络异常，请稍后重试");
            }
        });
    }
    /**
     * Keeps the two sex buttons exclusive by hand, and lets a tap on either row layout act like a
     * tap on its button.
     */
    public void XBonClock2(View view) {
        switch (view.getId()){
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
            default:
                break;
        }
    }
    /**
     * Loads the friend by user_id and fills every field, both tag lists and the sex buttons from
     * the reply.
     */
    public void getData() {
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        call_getUserInfo = UserInfoNetHelper.getHaoYouDetails(map, new ResultHandler<HaoYouDetailsResult>(mContext) {
            @Override
            public void onResult(HaoYouDetailsResult result) {
                hideDialogLoading();
                HaoYouBean listbean=result.getData();
                ed_name.setText(listbean.getRealname());
                ed_zhiwei.setText(listbean.getPosition_name());
                // The area label is province and city concatenated, while the two parts are kept
                // separately for submit.
                tv_gongzuodiqu.setText(listbean.getProvince_name()+listbean.getCity_name());
                province_diqu=listbean.getProvince_name();
                city_diqu=listbean.getCity_name();
                tv_gongsi.setText(listbean.getCompany_name());
                ed_phone.setText(listbean.getMobile());
                ed_address.setText(listbean.getAddress());
                tv_hangye.setText(listbean.getIndustry_name());
                // Only a non-empty string is split, since "".split(",") would give one empty id.
                if (listbean.getRelation().length() > 0) {
                    relation = listbean.getRelation().split(",");
                }
                if (listbean.getRelation_detail().length() > 0) {
                    relation_detail = listbean.getRelation_detail().split(",");
                }

                // The list is rebuilt from the reply's relation list with every tag unselected,
                // then redrawn.
                list_guanxi.clear();
                for(int i=0; i<listbean.getRelationlist().size();i++){
                    StringBean bean=new StringBean();
                    bean.setName(listbean.getRelationlist().get(i).getName());
                    bean.setId(listbean.getRelationlist().get(i).getId()+"");
                    bean.setSelect(false);
                    list_guanxi.add(bean);
                }
                biaoqian_guanxi();
                list_xijie.clear();
                for(int i=0; i<listbean.getReldetaillist().size();i++){
                    StringBean bean=new StringBean();
                    bean.setName(listbean.getReldetaillist().get(i).getName());
                    bean.setId(listbean.getReldetaillist().get(i).getId()+"");
                    bean.setSelect(false);
                    list_xijie.add(bean);
                }
                // Both buttons are cleared before one is set, so 1 gives male and any other sex
                // value gives female.
                dx_nan.setChecked(false);
                dx_nv.setChecked(false);
                if(listbean.getSex()==1){
                    dx_nan.setChecked(true);
                }else {
                    dx_nv.setChecked(true);
                }
                biaoqian_xijie();
            }

            @Override
            public void onResultError(String errorMessage) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMessage);
            }

            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(eventbus event) {
        // Only the two tags sent from onClick are handled; events with any other tag are ignored.
        if(event.getBiaoshi().equals("haoyou_hangye")){
            tv_hangye.setText(event.getMsg());
        }
        if(event.getBiaoshi().equals("haoyou_gongsi")){
            tv_gongsi.setText(event.getMsg());
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to, and keeping a reference to,
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Fetches the first page of type "5" options with no keyword and rebuilds list_guanxi from
     * them, replacing the entries getData loaded.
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
            public void onResult(ZhiWeiResult result) {
                hideDialogLoading();
                BaseList listDatabean = result.getData();
                // Numeric option ids are turned into strings so they compare with the saved ids
                // split from the relation text.
                List<ZhiWeiBean> result_list=listDatabean.getList();
                list_guanxi.clear();
                for (int i=0; i<result_list.size(); i++){
                    StringBean bean=new StringBean();
                    bean.setName(result_list.get(i).getName());
                    bean.setId(result_list.get(i).getId()+"");
                    bean.setSelect(false);
                    list_guanxi.add(bean);
                }
                // mark the relations already saved for this friend as selected
                if (type.equals("") && relation != null && relation.length > 0) {
                    // For saved ids "3" and "7" and options 3, 5 and 7, options 3 and 7 end up
                    // selected; saved ids not among the options are skipped.
                    for (int i = 0; i < relation.length; i++) {
                        for (int j = 0; j < list_guanxi.size(); j++) {
                            if (relation[i].equals(list_guanxi.get(j).getId())) {
                                list_guanxi.get(j).setSelect(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onResultError(String error) {
                ToolUtil.showTip(mContext, error);
                hideDialogLoading();
            }


            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });

    }
    /**
     * Same as getGuanxiList for detail tags (type "6"), matched against relation_detail.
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
            public void onResult(ZhiWeiResult result) {
                hideDialogLoading();
                BaseList listDatabean = result.getData();
                List<ZhiWeiBean> result_list=listDatabean.getList();
                list_xijie.clear();
                for (int i=0; i<result_list.size(); i++){
                    StringBean bean=new StringBean();
                    bean.setName(result_list.get(i).getName());
                    bean.setId(result_list.get(i).getId()+"");
                    bean.setSelect(false);
                    list_xijie.add(bean);
                }
                // Selection marking runs only for an existing friend (type empty) whose detail ids
                // were loaded.
                if (type.equals("") && relation_detail != null && relation_detail.length > 0) {
                    for (int i = 0; i < relation_detail.length; i++) {
                        for (int j = 0; j < list_xijie.size(); j++) {
                            if (relation_detail[i].equals(list_xijie.get(j).getId())) {
                                list_xijie.get(j).setSelect(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onResultError(String error) {
                ToolUtil.showTip(mContext, error);
                hideDialogLoading();
            }


            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });

    }
    /**
     * Row holder for a tag in a recycler list; its two views are assigned by the matching
     * ViewBinding class.
     */
    public  static class BiaoqianListHolder extends RecyclerAdapter.ViewHolder<StringBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.lay_bg)
        LinearLayout lay_bg;
        public BiaoqianListHolder(View itemView) {
            super(itemView);
        }
        @Override
        protected void onBind(StringBean bean) {
            tv_name.setText(bean.getName());
            // Selected tags get white text on btn_small_btn_5 and others gray text on
            // btn_small_btn_1, the same styling that biaoqian_guanxi and biaoqian_xijie apply.
            if(bean.isSelect()){
                tv_name.setTextColor(itemView.getResources().getColor(R.color.white));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_5));
            }else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                lay_bg.setBackground(itemView.getResources().getDrawable(R.drawable.btn_small_btn_1));
            }
        }

    }
    // syncs the bound user's data, then reloads the details
    public void tongbu(){
        showLoading();
        // Uses the same call field as getData, so a pending detail load is cancelled; the success
        // handler then starts a fresh getData.
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map map = new HashMap<>();
        // The bound id, not user_id, is sent under the user_id key.
        map.put("user_id", Bind_tid + "");
        call_getUserInfo = UserInfoNetHelper.settongbu(map, new ResultHandler<StringResult>(mContext) {
            @Override
            public void onResult(StringResult result) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, result.getMsg());
                getData();
            }

            @Override
            public void onResultError(String errorMessage) {
                ToolUtil.showTip(mContext, errorMessage);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String error) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, error);
            }
        });
    }

    /**
     * Redraws the relation flow layout from list_guanxi; with an empty list nothing is cleared and
     * any earlier views remain.
     */
    public void biaoqian_guanxi(){
        if (list_guanxi.size() > 0) {
            AutoFlowLayout_guanxi.setMultiChecked(true);
            // Clearing first keeps repeated calls from doubling the tags.
            AutoFlowLayout_guanxi.clearViews();
            for (int i = 0; i < list_guanxi.size(); i++) {
                // Each tag gets its own inflated cell with no parent, styled by its select flag
                // before it is added.
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.cell_biaoqian1, null);
                TextView tv_name = view2.findViewById(R.id.tv_name);
                LinearLayout lay_bg = view2.findViewById(R.id.lay_bg);
                tv_name.setText(list_guanxi.get(i).getName());
                if (list_guanxi.get(i).isSelect()) {
                    tv_name.setTextColor(getResources().getColor(R.color.white));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_5));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
                }
                AutoFlowLayout_guanxi.addView(view2);
            }

            AutoFlowLayout_guanxi.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                }
            });
        }
    }
    /**
     * Draws list_xijie into the detail flow layout the same way biaoqian_guanxi draws relations,
     * including leaving old views when the list is empty.
     */
    public void biaoqian_xijie(){
        if (list_xijie.size() > 0) {
            AutoFlowLayout_xijie.setMultiChecked(true);
            AutoFlowLayout_xijie.clearViews();
            for (int i = 0; i < list_xijie.size(); i++) {
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.cell_biaoqian1, null);
                TextView tv_name = view2.findViewById(R.id.tv_name);
                LinearLayout lay_bg = view2.findViewById(R.id.lay_bg);
                tv_name.setText(list_xijie.get(i).getName());
                if (list_xijie.get(i).isSelect()) {
                    tv_name.setTextColor(getResources().getColor(R.color.white));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_5));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray));
                    lay_bg.setBackground(getResources().getDrawable(R.drawable.btn_small_btn_1));
                }
                AutoFlowLayout_xijie.addView(view2);
            }

            AutoFlowLayout_xijie.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                }
            });
        }
    }

}
