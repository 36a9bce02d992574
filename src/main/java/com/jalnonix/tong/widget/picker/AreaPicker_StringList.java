/*
 * Shows a full-screen popup with a title and one list of strings, and reports the chosen string
 * through CallBack when the submit button is pressed. Construction builds and shows the popup at
 * once. Only the dpv_province wheel drives state: onSelect records the chosen entry in
 * provinceName. onClick either passes that value to the callback and dismisses, or only dismisses
 * on the close button.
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
import com.jalnonix.tong.widget.picker.area.City;

import java.util.List;

/**
 * 仅含选择表框的picker
 */
public class AreaPicker_StringList implements View.OnClickListener, PickerView.OnSelectListener {

    private View view;
    private CallBack callBack;
    private List<String> provinces;
    //取消按钮
    private TextView tv_guanbi;
    private TextView tv_title;
    //确定按钮
    private TextView btn_submit;
    //省市区选择器
    private PickerView dpv_province, dpv_city, dpv_district;

    private List<City> cities;

    private PopupWindow popupWindow;
    private Context context;
    private View popupView;

    private String provinceName, cityName;
    private String title;

    /**
     * provinces must hold at least one entry, since init reads its first element.
     */
    public AreaPicker_StringList(@NonNull View view, List<String> provinces, String title, CallBack callBack) {
        this.view = view;
        this.provinces = provinces;
        this.callBack = callBack;
        this.title = title;
        context = view.getContext();
        init();
    }

    private void init() {
        popupView = View.inflate(context, R.layout.dialog_stringlist_picker, null);
        popupView.setOnClickListener(this);
        tv_guanbi = popupView.findViewById(R.id.tv_guanbi);
        tv_title = popupView.findViewById(R.id.tv_title);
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
        // The caller's list itself is handed to the wheel, so later changes to provinces affect the
        // wheel.
        dpv_province.setDataList(provinces);
        dpv_province.setSelected(0);
        tv_title.setText(title);
        // Recording the first entry here means an immediate submit reports it without the user
        // scrolling.
        onSelect(dpv_province, provinces.get(0));
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置获取焦点，否则无法点击
        popupWindow.setFocusable(true);
        //外部是否可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void onClick(View v) {
        if (v == tv_guanbi) {
            popupWindow.dismiss();
        } else if (v == btn_submit) {
            // Only one value is sent; the city and district wheels play no part in the result.
            callBack.select(provinceName);
            popupWindow.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String province) {
        if (view == dpv_province) {

            // The selection is kept only if it equals an entry in the list; for a list of "A" and
            // "B", choosing "B" sets provinceName to "B", while a string not in the list leaves
            // the previous value in place.
            for (int i=0;i<provinces.size();i++){
                if (provinces.get(i).equals(province)){
                    provinceName=province;
                    break;
                }
            }

        }
    }

    public interface CallBack {
        public void select(String province);
    }
}
