/*
 * Lets the user search people by keyword, narrowed by region (province and city), industry and
 * position, and lists the matches. initWidget builds five RecyclerAdapters and their click
 * handlers; initData then fills the region list from SysConstant's cache or a request and loads
 * industries and positions, each list getting a synthetic "全部" row with id -1 in front. Clicks in
 * the filter panels only write the shared fields msg, province_name, city_name and position_name.
 * getdata reads those fields together with key_word when a search is started from the button or
 * the keyboard. onClock toggles which filter panel is open, and results show three items until
 * btn_gengduo reveals the rest.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.dorravan.map.addressbook.http.HttpUtil;
import com.dorravan.map.addressbook.http.RequestCallback;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.mode.HangYeBean;
import com.dorravan.map.addressbook.mode.ZiYuanBean;
import com.dorravan.map.addressbook.pojo.ZiYuanResult;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.google.gson.Gson;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.BaseList;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.util.GlideUtil;
import com.jalnonix.tong.widget.picker.area.Province;
import com.jalnonix.tong.widget.recycler.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Screen state lives in the string fields below and in lists of beans whose select flags drive row
 * colors. Each handler changes the flags, then hands the list back to its adapter and notifies it
 * so the rows rebind.
 */
public class RenSouSuoActivity extends Activity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ed_sousuo)
    EditText ed_sousuo;
    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_kong)
    TextView tv_kong;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.lay_diqu)
    LinearLayout lay_diqu;
    @BindView(R.id.lay_diquList)
    LinearLayout lay_diquList;
    @BindView(R.id.lay_kong)
    LinearLayout lay_kong;
    @BindView(R.id.lay_qingkong)
    LinearLayout lay_qingkong;
    @BindView(R.id.lay_hangyeList)
    LinearLayout lay_hangyeList;
    @BindView(R.id.lay_ZhiWeiList)
    LinearLayout lay_ZhiWeiList;
    @BindView(R.id.lay_hangye)
    LinearLayout lay_hangye;
    @BindView(R.id.lay_zhiwei)
    LinearLayout lay_zhiwei;
    @BindView(R.id.lay_sousuoList)
    LinearLayout lay_sousuoList;
    @BindView(R.id.RY_diqu)
    RecyclerView RY_diqu;
    @BindView(R.id.RY_quyu)
    RecyclerView RY_quyu;
    @BindView(R.id.RL_hangye)
    RecyclerView RL_hangye;
    @BindView(R.id.RL_zhiwei)
    RecyclerView RL_zhiwei;
    @BindView(R.id.im_qingkong)
    ImageView im_qingkong;
    @BindView(R.id.btn_gengduo)
    TextView btn_gengduo;
    /**
     * Holds the Call returned by the latest search request; it is only assigned, in getdata.
     */
    private Call<ResponseBody> call_getUserInfo;
    private RecyclerAdapter<ZiYuanBean> adapter;//定义adapter
    private RecyclerAdapter<Province.ResultBean> adapter_diqu;//定义适配器
    private RecyclerAdapter<Province.ResultBean.CityBean> adapter_quyu;//定义适配器
    private RecyclerAdapter<HangYeBean.ResultBean.IndustryBean> adapter_hangye;//定义适配器
    private RecyclerAdapter<HangYeBean.ResultBean.PositionBean> adapter_zhiwei;//定义适配器
    /**
     * Industry filter. It starts as the launch extra, is replaced by an industry click or cleared
     * to empty, and getdata sends it as industry_name, with "全部" mapped to empty.
     */
    String msg = "";
    /**
     * Province and city filters start at "全部", which getdata turns into empty region parameters.
     */
    String province_name="全部";
    String city_name="全部";
    /**
     * Position filter; empty until a position row is clicked, and "全部" is sent as empty too.
     */
    String position_name="";
    /**
     * Search keyword, copied from ed_sousuo only when a search is started; getdata refuses to run
     * while it is empty.
     */
    String key_word="";
    /**
     * Starts the screen with msg as an extra; the value comes back through initArgs and preselects
     * that industry.
     */
    public static void show(Context context, String msg) {
        Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.setClass(context, RenSouSuoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extra into msg before the lists load, so getHangyeList can mark the
     * matching industry and initData can show it on the industry tab.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        msg = bundle.getString("msg");
        return super.initArgs(bundle);
    }

    /**
     * Provincelist, Hangyelist and Zhiweilist get a synthetic "全部" row with id -1 at index 0 when
     * loaded; ProvinceCitylist points at the city list of the last chosen province.
     */
    List<Province.ResultBean> Provincelist = new ArrayList<>();
    List<Province.ResultBean.CityBean> ProvinceCitylist = new ArrayList<>();
    List<HangYeBean.ResultBean.IndustryBean> Hangyelist = new ArrayList<>();
    List<HangYeBean.ResultBean.PositionBean> Zhiweilist = new ArrayList<>();
    /**
     * ZYlist is what the result adapter shows; allZYlist is the full list from the last search, of
     * which ZYlist may hold only the first three.
     */
    List<ZiYuanBean> ZYlist = new ArrayList<>();
    List<ZiYuanBean> allZYlist = new ArrayList<>();
    /**
     * Creates all five adapters and their click handlers. initData and the network callbacks call
     * setDataList on these adapters, so this has to run before them.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Result list: every row uses item_renss_item and is bound by ZiYuanListHolder, which
        // handles the details link itself.
        recycler.setAdapter(adapter = new RecyclerAdapter<ZiYuanBean>() {
            @Override
            protected ViewHolder<ZiYuanBean> onCreateViewHolder(View root, int viewType) {

                return new RenSouSuoActivity.ZiYuanListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ZiYuanBean ziYuanBean) {
                return R.layout.item_renss_item;
            }
        });
        // A click on a whole result row does nothing beyond the default; navigation happens
        // through each row's details view.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ZiYuanBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<ZiYuanBean> holder, ZiYuanBean data) {
                super.onItemClick(holder, data);

            }
        });

        // Province column. Clicking a province selects only it, sets province_name and swaps the
        // city column, but keeps the panel open so a city can be picked next.
        RY_diqu.setAdapter(adapter_diqu = new RecyclerAdapter<Province.ResultBean>() {
            @Override
            protected ViewHolder<Province.ResultBean> onCreateViewHolder(View root, int viewType) {
                return new DiQuListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Province.ResultBean data) {
                return R.layout.item_text;
            }
        });
        adapter_diqu.setListener(new RecyclerAdapter.AdapterListenerImpl<Province.ResultBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Province.ResultBean> holder, Province.ResultBean data) {
                super.onItemClick(holder, data);
                // Clears every flag and sets it only on the row whose id matches the clicked bean,
                // so with unique ids a single province shows as selected.
                for (int i = 0; i < Provincelist.size(); i++) {
                    Provincelist.get(i).setSelect(false);
                    if (data.getId()==Provincelist.get(i).getId()){
                        Provincelist.get(i).setSelect(true);
                    }
                }
                province_name=data.getName();
                // A new province drops the city of the one before: the whole province is searched
                // until one of its cities is chosen.
                city_name="";
                // The tab shows the province at once; the city name is appended once one is
                // picked.
                tv_diqu.setText(province_name);
                adapter_diqu.setDataList(Provincelist);
                adapter_diqu.notifyDataSetChanged();
                // The city panel switches to the clicked province's own city list. For the
                // synthetic "全部" province, that is its one "全部" city.
                ProvinceCitylist=data.getCity();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
            }
        });


        // City column, bound to whichever province's cities were last loaded into
        // ProvinceCitylist.
        RY_quyu.setAdapter(adapter_quyu = new RecyclerAdapter<Province.ResultBean.CityBean>() {
            @Override
            protected ViewHolder<Province.ResultBean.CityBean> onCreateViewHolder(View root, int viewType) {
                return new RenSouSuoActivity.QuYuListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Province.ResultBean.CityBean data) {
                return R.layout.item_text1;
            }
        });
        adapter_quyu.setListener(new RecyclerAdapter.AdapterListenerImpl<Province.ResultBean.CityBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<Province.ResultBean.CityBean> holder, Province.ResultBean.CityBean data) {
                super.onItemClick(holder, data);
                // Picking a city ends the region choice: the tab goes back to gray, the panel
                // closes and the result list shows again.
                tv_diqu.setTextColor(getResources().getColor(R.color.text_gray));
                lay_diquList.setVisibility(View.GONE);
                for (int i = 0; i < ProvinceCitylist.size(); i++) {
                    ProvinceCitylist.get(i).setSelect(false);
                    if (data.getCity_id()==ProvinceCitylist.get(i).getCity_id()){
                        ProvinceCitylist.get(i).setSelect(true);
                    }
                }
                // No new search runs here; the chosen region applies from the next search.
                city_name=data.getCity_name();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
                lay_sousuoList.setVisibility(View.VISIBLE);
                lay_diquList.setVisibility(View.GONE);
                // The tab label joins both names, so province 广东 with city 深圳 shows 广东深圳.
                tv_diqu.setText(province_name+city_name);
            }
        });



        // Industry panel, filled by getHangyeList with a "全部" row first.
        RL_hangye.setAdapter(adapter_hangye = new RecyclerAdapter<HangYeBean.ResultBean.IndustryBean>() {
            @Override
            protected ViewHolder<HangYeBean.ResultBean.IndustryBean> onCreateViewHolder(View root, int viewType) {

                return new RenSouSuoActivity.HangYeListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, HangYeBean.ResultBean.IndustryBean data) {
                return R.layout.item_hangye;
            }
        });
        adapter_hangye.setListener(new RecyclerAdapter.AdapterListenerImpl<HangYeBean.ResultBean.IndustryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.IndustryBean> holder, HangYeBean.ResultBean.IndustryBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < Hangyelist.size(); i++) {
                    Hangyelist.get(i).setSelect(false);
                    if (Hangyelist.get(i).getId()==data.getId()){
                        Hangyelist.get(i).setSelect(true);
                    }
                }
                // The chosen industry replaces msg, including the value passed in at launch. The
                // panel closes, but no search starts until the user searches again.
                msg=data.getName();
                adapter_hangye.setDataList(Hangyelist);
                adapter_hangye.notifyDataSetChanged();
                lay_hangyeList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                // The tab turns back to gray as its panel closes, matching what onClock sets for
                // tabs that are not open.
                tv_hangye.setTextColor(getResources().getColor(R.color.text_gray));
                tv_hangye.setText(msg);
            }
        });



        // Position panel, filled by getHangyeList with a selected "全部" row first.
        RL_zhiwei.setAdapter(adapter_zhiwei = new RecyclerAdapter<HangYeBean.ResultBean.PositionBean>() {
            @Override
            protected ViewHolder<HangYeBean.ResultBean.PositionBean> onCreateViewHolder(View root, int viewType) {

                return new RenSouSuoActivity.ZhiWeiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, HangYeBean.ResultBean.PositionBean data) {
                return R.layout.item_zhiwei;
            }
        });
        adapter_zhiwei.setListener(new RecyclerAdapter.AdapterListenerImpl<HangYeBean.ResultBean.PositionBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.PositionBean> holder, HangYeBean.ResultBean.PositionBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < Zhiweilist.size(); i++) {
                    Zhiweilist.get(i).setSelect(false);
                    if (Zhiweilist.get(i).getId()==data.getId()){
                        Zhiweilist.get(i).setSelect(true);
                    }
                }
                // Same pattern as industries: only the matching id stays selected, position_name
                // takes the name, and the next search sends it.
                position_name=data.getName();
                adapter_zhiwei.setDataList(Zhiweilist);
                adapter_zhiwei.notifyDataSetChanged();
                lay_ZhiWeiList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                tv_zhiwei.setTextColor(getResources().getColor(R.color.text_gray));
                tv_zhiwei.setText(position_name);
            }
        });
        // Search button: closes any open filter panel, shows the result area, copies the field
        // into key_word and searches. An empty field reaches getdata, which shows a tip and
        // returns before any request.
        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_diquList.setVisibility(View.GONE);
                lay_hangyeList.setVisibility(View.GONE);
                lay_ZhiWeiList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                if (ed_sousuo.getText().equals("")){
                    ToolUtil.showTip(mContext,"请输入关键字");
                }
                key_word=ed_sousuo.getText().toString();
                getdata();
                hideInputKeyboard(img_sousuo);
            }
        });
        btn_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the whole last result set (allZYlist) in place of the three-item preview. The
                // button then hides itself, since nothing more is left to reveal.
                ZYlist.clear();
                ZYlist.addAll(allZYlist);
                adapter.setDataList(ZYlist);
                adapter.notifyDataSetChanged();
                btn_gengduo.setVisibility(View.GONE);
            }
        });
        lay_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the filters to empty strings instead of "全部", marks only the synthetic
                // "全部" rows and puts the tab labels back. The lists stay loaded, so the panels can
                // be reopened without another request.
                msg="";
                province_name="";
                city_name="";
                position_name="";
                key_word="";
                for (int i = 0; i < Provincelist.size(); i++) {
                    Provincelist.get(i).setSelect(Provincelist.get(i).getId() == -1);
                }
                for (int i = 0; i < ProvinceCitylist.size(); i++) {
                    ProvinceCitylist.get(i).setSelect(ProvinceCitylist.get(i).getCity_id() == -1);
                }
                for (int i = 0; i < Hangyelist.size(); i++) {
                    Hangyelist.get(i).setSelect(Hangyelist.get(i).getId() == -1);
                }
                for (int i = 0; i < Zhiweilist.size(); i++) {
                    Zhiweilist.get(i).setSelect(Zhiweilist.get(i).getId() == -1);
                }
                // Both result lists are emptied, so btn_gengduo cannot bring back the old results.
                // The empty view with the keyword prompt takes the list's place.
                ZYlist.clear();
                allZYlist.clear();
                adapter.notifyDataSetChanged();
                adapter_diqu.notifyDataSetChanged();
                adapter_quyu.notifyDataSetChanged();
                adapter_hangye.notifyDataSetChanged();
                adapter_zhiwei.notifyDataSetChanged();
                // Resets the field and the three tab labels to their defaults; key_word was
                // cleared above, so a search now needs new text.
                ed_sousuo.setText("");
                tv_diqu.setText("地区");
                tv_hangye.setText("行业");
                tv_zhiwei.setText("职位");
                recycler.setVisibility(View.GONE);
                lay_kong.setVisibility(View.VISIBLE);
                tv_kong.setText("请输入关键字");
                btn_gengduo.setVisibility(View.GONE);
            }
        });

        // Keyboard search: runs on the IME send action or on an Enter key event.
        ed_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware key comes as a KeyEvent; the soft keyboard's send action
                // may come with a null event.
                boolean pressEnter = event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEND || pressEnter) {
                    // IME actions may arrive without a key event
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        // The key-down half is consumed without searching, so one Enter press
                        // searches once, on ACTION_UP.
                        return true;
                    }
                    lay_diquList.setVisibility(View.GONE);
                    lay_hangyeList.setVisibility(View.GONE);
                    lay_ZhiWeiList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                    if (ed_sousuo.getText().equals("")){
                        ToolUtil.showTip(mContext,"请输入关键字");
                    }else {
                        // Copies the text and searches; getdata still rejects an empty keyword
                        // with its own tip.
                        key_word=ed_sousuo.getText().toString();
                        getdata();
                        hideInputKeyboard(ed_sousuo);
                    }

                    // Returning true marks the action as handled for both the send action and
                    // Enter.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Hides the soft keyboard for the window that holds v; callers pass the view that started the
     * search.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }
    /**
     * Tab handler, matched on the clicked view's id. Each tab turns blue while the other two turn
     * gray, and it hides the other panels and the results. It then toggles its own panel: a second
     * click closes it and shows the results again.
     */
    public void onClock(View view) {
        switch (view.getId()){
            case R.id.lay_diqu:
                tv_diqu.setTextColor(getResources().getColor(R.color.app_blue));
                tv_hangye.setTextColor(getResources().getColor(R.color.text_gray));
                tv_zhiwei.setTextColor(getResources().getColor(R.color.text_gray));
                lay_sousuoList.setVisibility(View.GONE);
                lay_hangyeList.setVisibility(View.GONE);
                lay_ZhiWeiList.setVisibility(View.GONE);
                if (lay_diquList.getVisibility()==View.VISIBLE){
                    lay_diquList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                }else {
                    lay_diquList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lay_hangye:
                tv_diqu.setTextColor(getResources().getColor(R.color.text_gray));
                tv_hangye.setTextColor(getResources().getColor(R.color.app_blue));
                tv_zhiwei.setTextColor(getResources().getColor(R.color.text_gray));
                lay_diquList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.GONE);
                lay_ZhiWeiList.setVisibility(View.GONE);
                if (lay_hangyeList.getVisibility()==View.VISIBLE){
                    lay_hangyeList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                }else {
                    lay_hangyeList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lay_zhiwei:
                tv_diqu.setTextColor(getResources().getColor(R.color.text_gray));
                tv_hangye.setTextColor(getResources().getColor(R.color.text_gray));
                tv_zhiwei.setTextColor(getResources().getColor(R.color.app_blue));
                lay_diquList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.GONE);
                lay_hangyeList.setVisibility(View.GONE);
                if (lay_ZhiWeiList.getVisibility()==View.VISIBLE){
                    lay_ZhiWeiList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                }else {
                    lay_ZhiWeiList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Fills the region lists from the cache or the network, requests industries and positions, and
     * then sets the result area either to the empty prompt or to a running search.
     */
    @Override
    protected void initData() {
        super.initData();
        List<Province.ResultBean> cachedList = SysConstant.getProvincelist();
        // An empty cache leads to getAddressList, which stores what it loads in SysConstant so
        // later screens can skip the request.
        if (cachedList.size()>0){
            Provincelist.clear();
            // Adds a synthetic "全部" province with id -1 in front of the real ones. It is selected
            // by default and carries a single "全部" city with id -1. Index 0 is therefore always
            // this entry, which the city lists taken from Provincelist.get(0) rely on.
            Province.ResultBean bean=new Province.ResultBean();
            bean.setSelect(true);
            bean.setId(-1);
            bean.setName("全部");
            List<Province.ResultBean.CityBean> city=new ArrayList<>();
            Province.ResultBean.CityBean cityBean=new Province.ResultBean.CityBean();
            cityBean.setCity_id(-1);
            cityBean.setCity_name("全部");
            cityBean.setSelect(true);
            city.add(cityBean);
            bean.setCity(city);
            Provincelist.add(bean);
            // The cached beans still carry the choice made on an earlier screen; this one starts
            // at "全部".
            for (Province.ResultBean sheng : cachedList) {
                sheng.setSelect(false);
                for (Province.ResultBean.CityBean shi : sheng.getCity()) {
                    shi.setSelect(false);
                }
            }
            Provincelist.addAll(cachedList);
            adapter_diqu.setDataList(Provincelist);
            adapter_diqu.notifyDataSetChanged();
            ProvinceCitylist= Provincelist.get(0).getCity();
            adapter_quyu.setDataList(ProvinceCitylist);
            adapter_quyu.notifyDataSetChanged();
        }else {
            getAddressList();
        }

        // Industries and positions are requested every time, whether or not regions came from the
        // cache.
        getHangyeList();
        // key_word starts empty and only the two search actions set it, so on first load this
        // shows the keyword prompt and runs no search.
        if (key_word.equals("")){
            recycler.setVisibility(View.GONE);
            lay_kong.setVisibility(View.VISIBLE);
            tv_kong.setText("请输入关键字");
            btn_gengduo.setVisibility(View.GONE);
        }else {
            recycler.setVisibility(View.VISIBLE);
            lay_kong.setVisibility(View.GONE);
            tv_kong.setText("暂无数据");
            getdata();
        }
        // A launch value for msg names the industry on its tab at once, before getHangyeList
        // returns and marks the row.
        if (!msg.equals("")){
            tv_hangye.setText(msg);
        }
    }
    /**
     * Loads provinces with their cities. The same synthetic "全部" province goes to index 0, but
     * only the server list is passed to SysConstant, so the cache never holds that entry and
     * initData adds its own.
     */
    private void getAddressList() {
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                Provincelist.clear();
                hideDialogLoading();
                Province.ResultBean bean=new Province.ResultBean();
                bean.setSelect(true);
                bean.setId(-1);
                bean.setName("全部");
                List<Province.ResultBean.CityBean> city=new ArrayList<>();
                Province.ResultBean.CityBean cityBean=new Province.ResultBean.CityBean();
                cityBean.setCity_id(-1);
                cityBean.setCity_name("全部");
                cityBean.setSelect(true);
                city.add(cityBean);
                bean.setCity(city);
                Provincelist.add(bean);
                Gson gson = new Gson();
                // Parses the whole response as a Province; its getResult list supplies the
                // provinces that follow the synthetic one.
                Province province = gson.fromJson(data, Province.class);
                List<Province.ResultBean> list = province.getResult();
                Provincelist.addAll(list);
                adapter_diqu.setDataList(Provincelist);
                SysConstant.setProvincelist(list);
                ProvinceCitylist= Provincelist.get(0).getCity();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
            }

            @Override
            public void onSuccessFalse(String errorMsg) {
                // A server-side rejection shows its message; a transport failure only hides the
                // loading dialog and leaves the region lists as they were.
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
            }
        });
    }
    /**
     * Loads industries and positions in one request and rebuilds both lists with a "全部" row first.
     */
    private void getHangyeList() {
        HttpUtil.getPageListRequest(mContext, "api/index/getIndustryAndPosition", "", new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                Gson gson = new Gson();
                HangYeBean hy = gson.fromJson(data, HangYeBean.class);
                Hangyelist.clear();
                Zhiweilist.clear();

                List<HangYeBean.ResultBean.IndustryBean> industryList = hy.getResult().getIndustry();
                List<HangYeBean.ResultBean.PositionBean> positionList = hy.getResult().getPosition();
                // With no launch value, "全部" is the selected industry. Otherwise "全部" stays
                // unselected and each row whose name equals msg is selected; a msg that matches no
                // name leaves no row selected.
                if (msg.equals("")){
                    HangYeBean.ResultBean.IndustryBean bean=new HangYeBean.ResultBean.IndustryBean();
                    bean.setDesc("全部");
                    bean.setId(-1);
                    bean.setName("全部");
                    bean.setSelect(true);
                    Hangyelist.add(bean);
                    Hangyelist.addAll(industryList);
                }else {
                    HangYeBean.ResultBean.IndustryBean bean=new HangYeBean.ResultBean.IndustryBean();
                    bean.setDesc("全部");
                    bean.setId(-1);
                    bean.setName("全部");
                    bean.setSelect(false);
                    Hangyelist.add(bean);
                    Hangyelist.addAll(industryList);
                    for (int i = 0; i < Hangyelist.size(); i++) {
                        if (Hangyelist.get(i).getName().equals(msg)){
                            Hangyelist.get(i).setSelect(true);
                        }
                    }
                }

                // Positions take no launch value, so their "全部" row is always the selected one
                // after loading.
                HangYeBean.ResultBean.PositionBean positionBean=new HangYeBean.ResultBean.PositionBean();
                positionBean.setId(-1);
                positionBean.setName("全部");
                positionBean.setSelect(true);
                Zhiweilist.add(positionBean);
                Zhiweilist.addAll(positionList);
                adapter_hangye.setDataList(Hangyelist);
                adapter_hangye.notifyDataSetChanged();
                adapter_zhiwei.setDataList(Zhiweilist);
                adapter_zhiwei.notifyDataSetChanged();
            }

            @Override
            public void onSuccessFalse(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
            }
        });
    }
    /**
     * Builds the search parameters from the filter fields and key_word and sends them through
     * UserInfoNetHelper. Nothing is sent while key_word is empty.
     */
    public void getdata() {
        if (key_word.equals("")){
            ToolUtil.showTip(mContext, "请输入关键词");
            return;
        }
       showLoading();
        Map<String, String> map = new HashMap<>();
        // A filter at "全部" goes out as an empty string; any other value, including an empty one,
        // goes out as it is.
        if (msg.equals("全部")){
            map.put("industry_name", "");
        }else {
            map.put("industry_name", msg);
        }
        // Region is sent only as a pair: if either part is "全部", both go out empty. After choosing
        // province 广东 without a city, city_name is empty, so 广东 and an empty city are sent; the
        // starting 全部/全部 sends neither.
        if (province_name.equals("全部")||city_name.equals("全部")){
            map.put("province_name", "");
            map.put("city_name", "");
        }else {
            map.put("province_name", province_name);
            map.put("city_name", city_name);
        }
       if (position_name.equals("全部")){
           map.put("position_name", "");
       }else {
           map.put("position_name", position_name);
       }
        // key_word is sent as typed, without trimming.
        map.put("key_word", key_word);
        // The result, error and failure callbacks each hide the loading dialog.
        call_getUserInfo = UserInfoNetHelper.getSousuoZiYuan(map, new ResultHandler<ZiYuanResult>(mContext) {
            @Override
            public void onResult(ZiYuanResult result) {
                hideDialogLoading();
                BaseList<ZiYuanBean> ziyuanlist = result.getData();
               // allZYlist is replaced on every successful search, so "more" always expands the most
               // recent result set.
               allZYlist = ziyuanlist.getList();
                // Only the first three results are shown at first. allZYlist keeps the full result so
                // that btn_gengduo can show all of it later. With 5 results, ZYlist holds items 0
                // to 2 and the button is shown; with 3 or fewer, everything is shown and the
                // button is hidden.
                if (allZYlist.size()>3){
                    btn_gengduo.setVisibility(View.VISIBLE);
                    ZYlist.clear();
                    for (int i = 0; i < 3; i++) {
                        ZYlist.add(allZYlist.get(i));
                    }
                }else {
                    btn_gengduo.setVisibility(View.GONE);
                    ZYlist.clear();
                    for (int i = 0; i < allZYlist.size(); i++) {
                        ZYlist.add(allZYlist.get(i));
                    }
                }
                // The adapter gets ZYlist again on every result; btn_gengduo later refills this
                // same list.
                adapter.setDataList(ZYlist);
                adapter.notifyDataSetChanged();
                lay_kong.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }

            // A server error or a failed request shows the message, hides the list and the more
            // button, and switches the empty view to "暂无数据". The previous ZYlist stays in the
            // adapter, only hidden.
            @Override
            public void onResultError(String err) {
                lay_kong.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                btn_gengduo.setVisibility(View.GONE);
                tv_kong.setText("暂无数据");
                ToolUtil.showTip(mContext, err);
                hideDialogLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, errorMsg);
                lay_kong.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                btn_gengduo.setVisibility(View.GONE);
                tv_kong.setText("暂无数据");
            }
        });
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ren_sou_suo;
    }
    /**
     * Province row. The name passes through ToolUtil.Encoder_jie before display; the selected
     * province shows blue text on a white background, the others gray text on text_write.
     */
    public static class DiQuListHolder extends RecyclerAdapter.ViewHolder<Province.ResultBean> {
        private RenSouSuoActivity.DiQuListHolder.CallBack callBack;

        @BindView(R.id.tv_name)
        TextView tv_name;



        public DiQuListHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(Province.ResultBean mData) {
            tv_name.setText(ToolUtil.Encoder_jie(mData.getName()));
            if (mData.isSelect()){
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
                tv_name.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            }else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                tv_name.setBackgroundColor(itemView.getResources().getColor(R.color.text_write));
            }


        }
        public interface CallBack {
            void item(Province.ResultBean bean);
        }

    }
    /**
     * City row; the name is handled as for provinces, but selection only changes the text color.
     */
    public class QuYuListHolder extends RecyclerAdapter.ViewHolder<Province.ResultBean.CityBean> {


        @BindView(R.id.tv_name)
        TextView tv_name;

        public QuYuListHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(Province.ResultBean.CityBean mData) {
            tv_name.setText(ToolUtil.Encoder_jie(mData.getCity_name()));
            if (mData.isSelect()){
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            }else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
            }

        }

    }
    /**
     * Industry row with name and description; the selected one is blue, the others text_blak.
     */
    public class HangYeListHolder extends RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.IndustryBean> {


        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;

        public HangYeListHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(HangYeBean.ResultBean.IndustryBean mData) {
            tv_name.setText(mData.getName());
            tv_miaoshu.setText(mData.getDesc());
            if (mData.isSelect()){
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            }else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_blak));
            }

        }
    }
    /**
     * Position row: name only, blue when selected, text_blak otherwise.
     */
    public class ZhiWeiListHolder extends RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.PositionBean> {


        @BindView(R.id.tv_name)
        TextView tv_name;

        public ZhiWeiListHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(HangYeBean.ResultBean.PositionBean mData) {
            tv_name.setText(mData.getName());
            if (mData.isSelect()){
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            }else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_blak));
            }

        }
    }
    /**
     * Result row: shows the person's real name and head picture and opens GuanxiDetailsActivity
     * from the details view.
     */
    public class ZiYuanListHolder extends RecyclerAdapter.ViewHolder<ZiYuanBean> {


        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_xiangqing)
        TextView tv_xiangqing;

        public ZiYuanListHolder(View root) {
            super(root);
        }

        @Override
        protected void onBind(ZiYuanBean mData) {
            tv_name.setText(mData.getRealname());
            // A new listener is set on every bind, so a recycled row opens the item it now shows.
            // key_word is read at click time and passed with the item's route, the "ziyuan" tag
            // and its first user.
            tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuanxiDetailsActivity.show(RenSouSuoActivity.this.mContext, ZiYuanListHolder.this.mData.getRoute(), key_word,"ziyuan","",mData.getFirst_user());
                }
            });
            // The head picture is loaded through GlideUtil from the item's head_pic.
            GlideUtil.displayImage(mView.getContext(), mData.getHead_pic(), img);
        }
    }


}
