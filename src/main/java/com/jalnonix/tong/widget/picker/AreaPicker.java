/*
 * Shows a full-screen popup with three linked wheels and reports the chosen province and city
 * names through CallBack. The constructor stores its arguments and then builds and shows the
 * popup, so creating an instance is all a caller does. Choosing a province rebuilds the city list
 * and wheel from that province's city names, and choosing a city fills the district wheel.
 * provinceName and cityName track the latest choices and are what the submit button sends, so the
 * district is shown but never reported.
 */
package com.jalnonix.tong.widget.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnonix.tong.R;
import com.jalnonix.tong.util.LogUtils;
import com.jalnonix.tong.widget.picker.area.City;
import com.jalnonix.tong.widget.picker.area.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三联选择工具
 */
public class AreaPicker implements View.OnClickListener, PickerView.OnSelectListener {

    private View view;
    private CallBack callBack;
    private List<Province.ResultBean> provinces;
    //取消按钮
    private TextView tv_guanbi;
    //确定按钮
    private TextView btn_submit;
    //省市区选择器
    private PickerView dpv_province, dpv_city, dpv_district;

    private List<City> cities;

    private PopupWindow popupWindow;
    private Context context;
    private View popupView;

    private String provinceName, cityName;

    /**
     * provinces must hold at least one entry, because init reads its first element; view supplies
     * the Context and is the anchor the popup is shown over.
     */
    public AreaPicker(@NonNull View view, List<Province.ResultBean> provinces, CallBack callBack) {
        this.view = view;
        this.provinces = provinces;
        this.callBack = callBack;
        context = view.getContext();
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_area_picker, null);
        // The root view also gets this listener, but it matches neither branch of onClick, so a
        // tap on the backdrop does nothing.
        popupView.setOnClickListener(this);
        tv_guanbi = popupView.findViewById(R.id.tv_guanbi);
        tv_guanbi.setOnClickListener(this);

        dpv_province =  popupView.findViewById(R.id.dpv_province);
        dpv_province.setOnSelectListener(this);
        dpv_city =  popupView.findViewById(R.id.dpv_city);
        dpv_city.setOnSelectListener(this);
        dpv_district =  popupView.findViewById(R.id.dpv_district);
        dpv_district.setOnSelectListener(this);

        btn_submit =  popupView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        //---------------将省份信息赋值给省份选择器-------------------
        List<String> list = new ArrayList<>();
        for (int i=0;i<provinces.size();i++){
            list.add(provinces.get(i).getName());
        }
        dpv_province.setDataList(list);
        dpv_province.setSelected(0);
        // Calling onSelect directly, rather than waiting for a scroll, fills the city and district
        // wheels and sets provinceName and cityName, so pressing submit at once returns the first
        // province and its first city.
        onSelect(dpv_province, provinces.get(0).getName());
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置获取焦点，否则无法点击
        popupWindow.setFocusable(true);
        //外部是否可点击
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored to the caller's view at the bottom, centered, with no offset, and
        // fills the parent in both directions.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onClick(View v) {
        if (v == tv_guanbi) {
            popupWindow.dismiss();
        } else if (v == btn_submit) {
            // Sends the names last set by onSelect, not values read back from the wheels.
            callBack.select(provinceName, cityName);
            popupWindow.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        if (view == dpv_province) {

            // Provinces are matched by name and the loop stops at the first match, so if two
            // provinces share a name the earlier one's cities are used.
            for (int i=0;i<provinces.size();i++){
                if (provinces.get(i).getName().equals(selected)){
                    provinceName=selected;
                    LogUtils.d("TEST",provinces.get(i).getName());
                    //-----------将城市信息赋值给城市选择器------------------
                    List<String> list = new ArrayList<>();
                    // cities is replaced rather than cleared, and the dpv_city branch searches
                    // only this list, so a city name is looked up within the current province
                    // alone.
                    cities = new ArrayList<>();
                    // With no cities (a null or empty list), the city wheel is emptied and
                    // cityName is "", so submit never returns a city from another province.
                    cityName = "";
                    if (provinces.get(i).getCity()!=null){
                        for (int i1=0;i1<provinces.get(i).getCity().size();i1++){
                            list.add(provinces.get(i).getCity().get(i1).getCity_name());
                            City city=new City();
                            city.setName(provinces.get(i).getCity().get(i1).getCity_name());
                            cities.add(city);
                        }
                    }
                    dpv_city.setDataList(list);
                    dpv_city.setSelected(0);
                    // Cascades to the first city, just as init cascades to the first province.
                    if (!cities.isEmpty()) {
                        onSelect(dpv_city, cities.get(0).getName());
                    }
                    break;
                }
            }

        }else if (view == dpv_city) {
            // There is no break, so if two cities share a name each match resets the district
            // wheel and the last match is the one left showing.
            for (City city:cities){
                if (city.getName().equals(selected)){
                    cityName=selected;
                    //------------将城市区县的数据赋值给区县选择器---------------------
                    List<String> districts = city.getDistricts();
                    dpv_district.setDataList(districts);
                    dpv_district.setSelected(0);
                }
            }
        } else if (view == dpv_district) {

        }
    }

    public interface CallBack {
        public void select(String province, String city);
    }
}
