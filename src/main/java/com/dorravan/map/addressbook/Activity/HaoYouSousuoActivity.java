/*
 * Searches for people by keyword, narrowed by region (province, then city), industry and position.
 * Three filter panels and a result list share one area. Tapping a filter header opens or closes
 * its panel, and picking an item closes the panel and shows the results area again. Each choice is
 * kept in a string field and marked on its list bean through a select flag; getdata reads those
 * fields to build the request when a search starts from the search icon or the keyboard action.
 * Region data comes from a SysConstant cache, or from the server when the cache is empty;
 * industries and positions always come from the server, and each list begins with a "全部" item
 * whose id is -1.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
 * Views are injected into the BindView fields. initWidget gives the result list and each of the
 * four filter lists its own RecyclerAdapter.
 */
public class HaoYouSousuoActivity extends Activity {
    @BindView(R.id.lay_diqu)
    LinearLayout lay_diqu;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.lay_hangye)
    LinearLayout lay_hangye;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.lay_zhiwei)
    LinearLayout lay_zhiwei;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_sousuo)
    ImageView img_sousuo;
    /**
     * lay_diquList, lay_hangyeList and lay_ZhiWeiList are the filter panels; lay_sousuoList holds
     * the results. The handlers hide the others whenever one of these is shown.
     */
    @BindView(R.id.lay_diquList)
    LinearLayout lay_diquList;
    @BindView(R.id.lay_hangyeList)
    LinearLayout lay_hangyeList;
    @BindView(R.id.lay_ZhiWeiList)
    LinearLayout lay_ZhiWeiList;
    @BindView(R.id.ed_sousuo)
    EditText ed_sousuo;
    @BindView(R.id.RY_diqu)
    RecyclerView RY_diqu;
    @BindView(R.id.RY_quyu)
    RecyclerView RY_quyu;
    @BindView(R.id.RL_hangye)
    RecyclerView RL_hangye;
    @BindView(R.id.RL_zhiwei)
    RecyclerView RL_zhiwei;
    @BindView(R.id.lay_qingkong)
    LinearLayout lay_qingkong;
    @BindView(R.id.lay_sousuoList)
    LinearLayout lay_sousuoList;
    @BindView(R.id.im_qingkong)
    ImageView im_qingkong;
    /**
     * lay_kong with tv_kong replaces the recycler when there is no keyword or no result; tv_kong
     * carries the prompt text.
     */
    @BindView(R.id.lay_kong)
    LinearLayout lay_kong;
    @BindView(R.id.tv_kong)
    TextView tv_kong;


    private RecyclerAdapter<ZiYuanBean> adapter;
    private RecyclerAdapter<Province.ResultBean> adapter_diqu;
    private RecyclerAdapter<Province.ResultBean.CityBean> adapter_quyu;
    private RecyclerAdapter<HangYeBean.ResultBean.IndustryBean> adapter_hangye;
    private RecyclerAdapter<HangYeBean.ResultBean.PositionBean> adapter_zhiwei;
    /**
     * Handle of the last search request, kept so that getdata can cancel it before a new search
     * starts.
     */
    private Call<ResponseBody> call_getUserInfo;

    /**
     * Read from the intent extras in initArgs and only stored in this code.
     */
    String HYtype;

    /**
     * Industry name chosen in the industry panel; empty means none chosen yet. getHangyeList uses
     * it to decide which industry item starts selected.
     */
    String msg = "";//行业
    /**
     * province_name and city_name start at "全部"; getdata sends both empty whenever either of them
     * still equals "全部".
     */
    String province_name = "全部";//省
    String city_name = "全部";//市
    String position_name = "";//职位
    String key_word = "";//关键字
    List<Province.ResultBean> Provincelist = new ArrayList<>();
    List<Province.ResultBean.CityBean> ProvinceCitylist = new ArrayList<>();
    List<HangYeBean.ResultBean.IndustryBean> Hangyelist = new ArrayList<>();//行业
    List<HangYeBean.ResultBean.PositionBean> Zhiweilist = new ArrayList<>();//职位
    /**
     * ZYlist is the list bound to the result adapter. allZYlist is replaced by each server
     * response and then copied into ZYlist.
     */
    List<ZiYuanBean> ZYlist = new ArrayList<>();
    List<ZiYuanBean> allZYlist = new ArrayList<>();

    /**
     * Starts this screen. The extra key must match the one read in initArgs.
     */
    public static void show(Context context, String hyType) {
        Intent intent = new Intent();
        intent.putExtra("HYtype", hyType);
        intent.setClass(context, HaoYouSousuoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        HYtype = bundle.getString("HYtype");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //搜索结果
        recycler.setAdapter(adapter = new RecyclerAdapter<ZiYuanBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<ZiYuanBean> onCreateViewHolder(View root, int viewType) {
                return new ZiYuanListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, ZiYuanBean ziYuanBean) {
                return R.layout.item_renss_item;
            }
        });
        // The row click only runs the default; the details page is opened from the tv_xiangqing
        // click set in ZiYuanListHolder.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ZiYuanBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, ZiYuanBean ziYuanBean) {
                super.onItemClick(holder, ziYuanBean);
            }
        });
        //地区
        RY_diqu.setAdapter(adapter_diqu = new RecyclerAdapter<Province.ResultBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<Province.ResultBean> onCreateViewHolder(View root, int viewType) {
                return new DiQuListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Province.ResultBean data) {
                return R.layout.item_text;
            }
        });
        adapter_diqu.setListener(new RecyclerAdapter.AdapterListenerImpl<Province.ResultBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, Province.ResultBean data) {
                super.onItemClick(holder, data);
                // Every select flag is cleared, then set on each bean whose id equals the clicked
                // one, so exactly one stays marked when ids are unique. DiQuListHolder colours the
                // marked row.
                for (int i = 0; i < Provincelist.size(); i++) {
                    Provincelist.get(i).setSelect(false);
                    if (data.getId() == Provincelist.get(i).getId()) {
                        Provincelist.get(i).setSelect(true);
                    }
                }
                province_name = data.getName();
                // A new province drops the city of the one before: the whole province is searched
                // until one of its cities is chosen.
                city_name = "";
                tv_diqu.setText(province_name);
                adapter_diqu.setDataList(Provincelist);
                adapter_diqu.notifyDataSetChanged();
                // ProvinceCitylist now points at the clicked province's own city list, so the city
                // click and the clear button change flags on those beans directly. Example:
                // choosing the "全部" province (id -1) shows only its single "全部" city.
                ProvinceCitylist = data.getCity();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
            }
        });
        //区域
        RY_quyu.setAdapter(adapter_quyu = new RecyclerAdapter<Province.ResultBean.CityBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<Province.ResultBean.CityBean> onCreateViewHolder(View root, int viewType) {
                return new QuYuListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Province.ResultBean.CityBean data) {
                return R.layout.item_text1;
            }
        });
        // Choosing a city closes the region panel, shows the results area and labels the header
        // with the province and city names joined with no separator; the "全部" province with its
        // "全部" city shows "全部全部". No search runs here: the new region is used by the next keyword
        // search.
        adapter_quyu.setListener(new RecyclerAdapter.AdapterListenerImpl<Province.ResultBean.CityBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, Province.ResultBean.CityBean data) {
                super.onItemClick(holder, data);
                tv_diqu.setTextColor(getResources().getColor(R.color.text_gray));
                lay_diquList.setVisibility(View.GONE);

                for (int i = 0; i < ProvinceCitylist.size(); i++) {
                    ProvinceCitylist.get(i).setSelect(false);
                    if (data.getCity_id() == ProvinceCitylist.get(i).getCity_id()) {
                        ProvinceCitylist.get(i).setSelect(true);
                    }
                }
                city_name = data.getCity_name();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
                lay_sousuoList.setVisibility(View.VISIBLE);
                lay_diquList.setVisibility(View.GONE);
                tv_diqu.setText(province_name + city_name);
            }
        });


        //行业
        RL_hangye.setAdapter(adapter_hangye = new RecyclerAdapter<HangYeBean.ResultBean.IndustryBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.IndustryBean> onCreateViewHolder(View root, int viewType) {
                return new HangYeListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, HangYeBean.ResultBean.IndustryBean data) {
                return R.layout.item_hangye;
            }
        });
        // Marks only the industry beans with the clicked id, stores the name in msg for getdata,
        // closes the panel and shows the name on the header. As with region, nothing is searched
        // until the keyword is sent again.
        adapter_hangye.setListener(new RecyclerAdapter.AdapterListenerImpl<HangYeBean.ResultBean.IndustryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HangYeBean.ResultBean.IndustryBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < Hangyelist.size(); i++) {
                    Hangyelist.get(i).setSelect(false);
                    if (Hangyelist.get(i).getId() == data.getId()) {
                        Hangyelist.get(i).setSelect(true);
                    }
                }
                msg = data.getName();
                adapter_hangye.setDataList(Hangyelist);
                adapter_hangye.notifyDataSetChanged();
                lay_hangyeList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                tv_hangye.setTextColor(getResources().getColor(R.color.text_gray));
                tv_hangye.setText(msg);
            }
        });
        //职位
        RL_zhiwei.setAdapter(adapter_zhiwei = new RecyclerAdapter<HangYeBean.ResultBean.PositionBean>() {
            @Override
            protected RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.PositionBean> onCreateViewHolder(View root, int viewType) {
                return new ZhiWeiListHolder(root);
            }

            @Override
            protected int getItemViewType(int position, HangYeBean.ResultBean.PositionBean data) {
                return R.layout.item_zhiwei;
            }
        });
        // Same pattern for positions: the clicked id is marked, the name goes to position_name for
        // getdata, and the panel closes.
        adapter_zhiwei.setListener(new RecyclerAdapter.AdapterListenerImpl<HangYeBean.ResultBean.PositionBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HangYeBean.ResultBean.PositionBean data) {
                super.onItemClick(holder, data);
                for (int i = 0; i < Zhiweilist.size(); i++) {
                    Zhiweilist.get(i).setSelect(false);
                    if (Zhiweilist.get(i).getId() == data.getId()) {
                        Zhiweilist.get(i).setSelect(true);
                    }
                }
                position_name = data.getName();
                adapter_zhiwei.setDataList(Zhiweilist);
                adapter_zhiwei.notifyDataSetChanged();
                lay_ZhiWeiList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                tv_zhiwei.setTextColor(getResources().getColor(R.color.text_gray));
                tv_zhiwei.setText(position_name);
            }
        });
        // Search icon: closes any open filter panel, then copies the keyword and runs getdata,
        // which stops with a tip when the keyword is empty.
        img_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_diquList.setVisibility(View.GONE);
                lay_hangyeList.setVisibility(View.GONE);
                lay_ZhiWeiList.setVisibility(View.GONE);
                lay_sousuoList.setVisibility(View.VISIBLE);
                if (ed_sousuo.getText().equals("")) {
                    ToolUtil.showTip(mContext, "请输入关键字");
                }
                key_word = ed_sousuo.getText().toString();
                getdata();

            }
        });


        // Clear button: returns every filter to its -1 "全部" item, empties the results and prompts
        // for a keyword again.
        lay_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = "";
                // The region names become empty rather than "全部". getdata still sends them empty,
                // since a value other than "全部" is sent as it stands.
                province_name = "";
                city_name = "";
                position_name = "";
                key_word = "";

                for (int i = 0; i < Provincelist.size(); i++) {
                    Provincelist.get(i).setSelect(Provincelist.get(i).getId() == -1);
                }
                // Only the city list ProvinceCitylist currently points at is reset here; the city
                // beans of other provinces keep their flags.
                for (int i = 0; i < ProvinceCitylist.size(); i++) {
                    ProvinceCitylist.get(i).setSelect(ProvinceCitylist.get(i).getCity_id() == -1);
                }
                for (int i = 0; i < Hangyelist.size(); i++) {
                    Hangyelist.get(i).setSelect(Hangyelist.get(i).getId() == -1);
                }
                for (int i = 0; i < Zhiweilist.size(); i++) {
                    Zhiweilist.get(i).setSelect(Zhiweilist.get(i).getId() == -1);
                }
                // ZYlist is the adapter's list, so clearing it and notifying empties the view.
                // allZYlist is cleared with it.
                ZYlist.clear();
                allZYlist.clear();
                adapter.notifyDataSetChanged();
                adapter_diqu.notifyDataSetChanged();
                adapter_quyu.notifyDataSetChanged();
                adapter_hangye.notifyDataSetChanged();
                adapter_zhiwei.notifyDataSetChanged();
                ed_sousuo.setText("");
                tv_diqu.setText("地区");
                tv_hangye.setText("行业");
                tv_zhiwei.setText("职位");
                recycler.setVisibility(View.GONE);
                lay_kong.setVisibility(View.VISIBLE);
                tv_kong.setText("请输入关键字");
            }

        });
        // Keyboard action: reacts to the send action or to an Enter key event.
        ed_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter arrives as a down event and then an up event. The down
                    // event is consumed with no action, so the search runs once, on the up event,
                    // or at once when event is null.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    } else {
                        lay_diquList.setVisibility(View.GONE);
                        lay_hangyeList.setVisibility(View.GONE);
                        lay_ZhiWeiList.setVisibility(View.GONE);
                        lay_sousuoList.setVisibility(View.VISIBLE);
                        if (ed_sousuo.getText().equals("")) {
                            ToolUtil.showTip(mContext, "请输入关键字");
                        } else {
                            key_word = ed_sousuo.getText().toString();
                            getdata();
                        }
                    }
                    // Returning true consumes send and Enter; any other action returns false and
                    // keeps its default handling.
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Province row: the name passes through ToolUtil.Encoder_jie before display. A selected
     * province gets app_blue text on white, the rest text_gray on text_write.
     */
    public static class DiQuListHolder extends RecyclerAdapter.ViewHolder<Province.ResultBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        private RenSouSuoActivity.DiQuListHolder.CallBack callBack;

        public DiQuListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Province.ResultBean data) {
            tv_name.setText(ToolUtil.Encoder_jie(data.getName()));
            if (data.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
                tv_name.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
                tv_name.setBackgroundColor(itemView.getResources().getColor(R.color.text_write));
            }
        }

        public interface CallBack {
            void item(Province.ResultBean bean);
        }
    }

    /**
     * City row: the name also passes through ToolUtil.Encoder_jie; the text is blue when selected
     * and gray otherwise.
     */
    public class QuYuListHolder extends RecyclerAdapter.ViewHolder<Province.ResultBean.CityBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public QuYuListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Province.ResultBean.CityBean data) {
            tv_name.setText(ToolUtil.Encoder_jie(data.getCity_name()));
            if (data.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_gray));
            }
        }


    }

    /**
     * Industry row with name and description. The "全部" item built in getHangyeList has "全部" as its
     * description too.
     */
    public class HangYeListHolder extends RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.IndustryBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_miaoshu)
        TextView tv_miaoshu;


        public HangYeListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HangYeBean.ResultBean.IndustryBean data) {
            tv_name.setText(data.getName());
            tv_miaoshu.setText(data.getDesc());
            if (data.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_blak));
            }
        }

    }

    /**
     * Position row showing only the name, blue when selected and text_blak otherwise.
     */
    public class ZhiWeiListHolder extends RecyclerAdapter.ViewHolder<HangYeBean.ResultBean.PositionBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;


        public ZhiWeiListHolder(View itemView) {
            super(itemView);


        }

        @Override
        protected void onBind(HangYeBean.ResultBean.PositionBean data) {
            tv_name.setText(data.getName());
            if (data.isSelect()) {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.app_blue));
            } else {
                tv_name.setTextColor(itemView.getResources().getColor(R.color.text_blak));
            }
        }

    }

    /**
     * Search result row with the person's name and a head picture loaded by GlideUtil into the
     * round image.
     */
    public class ZiYuanListHolder extends RecyclerAdapter.ViewHolder<ZiYuanBean> {


        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xiangqing)
        TextView tv_xiangqing;


        public ZiYuanListHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ZiYuanBean data) {
            tv_name.setText(data.getRealname());
            // The listener is set again on every bind because holders are reused. key_word is read
            // when the row is tapped, so FangAnDetailsActivity.show gets the keyword current at
            // that moment, with the route of mData and the "ziyuan" tag.
            tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FangAnDetailsActivity.show(mContext, mData.getRoute(), key_word, "ziyuan", "");
                }
            });
            GlideUtil.displayImage(mView.getContext(), data.getHead_pic(), img);
        }

    }

    /**
     * Shared handler for the three filter headers. The tapped header turns blue and the other two
     * gray; the other panels and the results area are hidden, then the tapped panel toggles.
     * Tapping the header of an open panel closes it and brings the results back; any other view id
     * does nothing.
     */
    public void onClock(View view) {
        switch (view.getId()) {
            case R.id.lay_diqu:
                tv_diqu.setTextColor(getResources().getColor(R.color.app_blue));
                tv_hangye.setTextColor(getResources().getColor(R.color.text_gray));
                tv_zhiwei.setTextColor(getResources().getColor(R.color.text_gray));
                lay_sousuoList.setVisibility(View.GONE);
                lay_hangyeList.setVisibility(View.GONE);
                lay_ZhiWeiList.setVisibility(View.GONE);
                if (lay_diquList.getVisibility() == View.VISIBLE) {
                    lay_diquList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                } else {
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
                if (lay_hangyeList.getVisibility() == View.VISIBLE) {
                    lay_hangyeList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                } else {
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
                if (lay_ZhiWeiList.getVisibility() == View.VISIBLE) {
                    lay_ZhiWeiList.setVisibility(View.GONE);
                    lay_sousuoList.setVisibility(View.VISIBLE);
                } else {
                    lay_ZhiWeiList.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hao_you_sousuo;
    }

    @Override

    protected void initData() {
        super.initData();
        // SysConstant keeps the province list from an earlier fetch. When it has entries they are
        // reused and no region request is sent.
        List<Province.ResultBean> cachedList = SysConstant.getProvincelist();
        if (cachedList.size() > 0) {
            Provincelist.clear();
            // A "全部" province with id -1, holding a single "全部" city with city_id -1, both
            // selected, goes first. Index 0 is therefore the "all" choice that the clear button
            // picks again.
            Province.ResultBean provinceBean = new Province.ResultBean();
            provinceBean.setSelect(true);
            provinceBean.setId(-1);
            provinceBean.setName("全部");
            List<Province.ResultBean.CityBean> cityList = new ArrayList<>();
            Province.ResultBean.CityBean cityBean = new Province.ResultBean.CityBean();
            cityBean.setCity_id(-1);
            cityBean.setCity_name("全部");
            cityBean.setSelect(true);
            cityList.add(cityBean);
            provinceBean.setCity(cityList);
            Provincelist.add(provinceBean);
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
            // The city list starts as that first province's single "全部" city.
            ProvinceCitylist = Provincelist.get(0).getCity();
            adapter_quyu.setDataList(ProvinceCitylist);
            adapter_quyu.notifyDataSetChanged();
        } else {
            getAddressList();
        }
        showLoading();
        // Industries and positions are fetched every time, whatever the region cache holds.
        getHangyeList();
        // With an empty key_word the results area gives way to a keyword prompt; otherwise the
        // search runs at once with "暂无数据" ready as the empty text.
        if (key_word.equals("")) {
            recycler.setVisibility(View.GONE);
            lay_kong.setVisibility(View.VISIBLE);
            tv_kong.setText("请输入关键字");
        } else {
            recycler.setVisibility(View.VISIBLE);
            lay_kong.setVisibility(View.GONE);
            tv_kong.setText("暂无数据");
            getdata();
        }
        // When msg already holds an industry, its name replaces the header label.
        if (!msg.equals("")) {
            tv_hangye.setText(msg);
        }
    }

    /**
     * Runs when the region cache is empty. It puts the same -1 "全部" province and city first, then
     * the parsed provinces, and caches only the parsed list, because initData adds its own "全部"
     * item in front of the cache. Example: a response with 3 provinces gives Provincelist 4
     * entries, with the "全部" item at index 0, and a cache of 3.
     */
    private void getAddressList() {
        HttpUtil.getPageListRequest(mContext, "api/index/getRegionlst", "", new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                Provincelist.clear();
                hideDialogLoading();
                Province.ResultBean provinceBean = new Province.ResultBean();
                provinceBean.setSelect(true);
                provinceBean.setId(-1);
                provinceBean.setName("全部");
                List<Province.ResultBean.CityBean> cityList = new ArrayList<>();
                Province.ResultBean.CityBean cityBean = new Province.ResultBean.CityBean();
                cityBean.setCity_id(-1);
                cityBean.setCity_name("全部");
                cityBean.setSelect(true);
                cityList.add(cityBean);
                provinceBean.setCity(cityList);
                Provincelist.add(provinceBean);
                // Gson maps the JSON text onto Province, and getResult gives its province list.
                List<Province.ResultBean> list = new Gson().fromJson(response, Province.class).getResult();
                Provincelist.addAll(list);
                adapter_diqu.setDataList(Provincelist);

                SysConstant.setProvincelist(list);
                ProvinceCitylist = Provincelist.get(0).getCity();
                adapter_quyu.setDataList(ProvinceCitylist);
                adapter_quyu.notifyDataSetChanged();
            }

            // A refusal from the server shows its message; a transport failure only hides the
            // loading dialog.
            @Override
            public void onSuccessFalse(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Industries and positions come in one response. Both lists are rebuilt from it, each with a
     * -1 "全部" item first.
     */
    private void getHangyeList() {
        HttpUtil.getPageListRequest(mContext, "api/index/getIndustryAndPosition", "", new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                hideDialogLoading();
                HangYeBean hangYeBean = new Gson().fromJson(response, HangYeBean.class);
                Hangyelist.clear();
                Zhiweilist.clear();
                List<HangYeBean.ResultBean.IndustryBean> industryList = hangYeBean.getResult().getIndustry();
                List<HangYeBean.ResultBean.PositionBean> positionList = hangYeBean.getResult().getPosition();
                // With no industry chosen, "全部" starts selected. Otherwise each item whose name
                // equals msg is marked, so a name listed twice marks both, and a msg of "全部" marks
                // the first item.
                if (msg.equals("")) {
                    HangYeBean.ResultBean.IndustryBean industryBean = new HangYeBean.ResultBean.IndustryBean();
                    industryBean.setDesc("全部");
                    industryBean.setId(-1);
                    industryBean.setName("全部");
                    industryBean.setSelect(true);
                    Hangyelist.add(industryBean);
                    Hangyelist.addAll(industryList);
                } else {
                    HangYeBean.ResultBean.IndustryBean industryBean = new HangYeBean.ResultBean.IndustryBean();
                    industryBean.setDesc("全部");
                    industryBean.setId(-1);
                    industryBean.setName("全部");
                    industryBean.setSelect(false);
                    Hangyelist.add(industryBean);
                    Hangyelist.addAll(industryList);
                    for (int i = 0; i < Hangyelist.size(); i++) {
                        if (Hangyelist.get(i).getName().equals(msg)) {
                            Hangyelist.get(i).setSelect(true);
                        }
                    }
                }
                // The position list always starts with "全部" selected, whatever position_name
                // holds.
                HangYeBean.ResultBean.PositionBean positionBean = new HangYeBean.ResultBean.PositionBean();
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
            public void onSuccessFalse(String msg) {
                hideDialogLoading();
                ToolUtil.showTip(mContext, msg);
            }

            @Override
            public void onFailure(Throwable t) {
                hideDialogLoading();
            }
        });
    }

    /**
     * Runs the keyword search with the current filters; an empty keyword shows a tip and sends
     * nothing.
     */
    public void getdata() {
        if (key_word.equals("")) {
            ToolUtil.showTip(mContext, "请输入关键词");
            return;
        }
        // A previous request that has already been started is cancelled before the new one is
        // made.
        if (call_getUserInfo != null && call_getUserInfo.isExecuted()) {
            call_getUserInfo.cancel();
        }
        Map<String, String> maps = new HashMap<>();
        // Each filter maps "全部" to an empty string; any other value, empty included, goes through
        // unchanged.
        if (msg.equals("全部")) {
            maps.put("industry_name", "");//行业（传空表示全部）
        } else {
            maps.put("industry_name", msg);//行业
        }
        // Region goes as a pair: if either name is "全部", both are sent empty. Example: after
        // picking a province, city_name is "", so the province is sent with an empty city; with
        // "全部" and "全部" both are empty.
        if (province_name.equals("全部") || city_name.equals("全部")) {
            maps.put("province_name", "");//省份（传空表示全部）
            maps.put("city_name", "");//城市（传空表示全部）
        } else {
            maps.put("province_name", province_name);//省份
            maps.put("city_name", city_name);//城市
        }
        if (position_name.equals("全部")) {
            maps.put("position_name", "");//岗位（传空表示全部）
        } else {
            maps.put("position_name", position_name);//岗位
        }
        maps.put("key_word", key_word);//关键字
        // The returned Call is stored so that the next search can cancel it.
        call_getUserInfo = UserInfoNetHelper.getSousuoZiYuan(maps, new ResultHandler<ZiYuanResult>(mContext) {
            @Override
            public void onResult(ZiYuanResult result) {
                // allZYlist takes the returned list and ZYlist is refilled from it, so the adapter
                // keeps the same list object across searches.
                allZYlist = result.getData().getList();
                ZYlist.clear();
                ZYlist.addAll(allZYlist);
                adapter.setDataList(ZYlist);
                adapter.notifyDataSetChanged();
                lay_kong.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResultError(String err) {
                lay_kong.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                tv_kong.setText("暂无数据");
                ToolUtil.showTip(mContext, err);
            }

            @Override
            public void onFailure(String errorMsg) {
                ToolUtil.showTip(mContext, errorMsg);
            }
        });
    }

}
