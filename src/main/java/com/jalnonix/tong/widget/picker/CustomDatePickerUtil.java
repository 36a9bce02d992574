/*
 * Builds and shows a date-only CustomDatePicker limited to the range between two date strings and
 * opens it on today's date; the picker reports through the given callback.
 */
package com.jalnonix.tong.widget.picker;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jalnonix.tong.util.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDatePickerUtil {

    /**
     * 初始化日期控件
     * 日期格式为yyyy-MM-dd
     */
    public static void initDatePicker(Context context,String startDate,String endDate, CustomDatePicker.Callback callback) {
        // 解析起止日期
        long beginTimestamp = DateFormatUtils.str2Long(startDate, false);

        long endTimestamp = DateFormatUtils.str2Long(endDate, false);
        //通过时间戳初始化日期，毫秒级别
        CustomDatePicker customDatePicker = new CustomDatePicker(context, callback, beginTimestamp, endTimestamp);
        customDatePicker.setCancelable(false);
        customDatePicker.setCanShowPreciseTime(false);
        customDatePicker.setScrollLoop(false);
        customDatePicker.setCanShowAnim(false);
        // Formats the current time in the device's default time zone as a hyphen-separated
        // year-month-day string, the form the show call receives here.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(new Date(System.currentTimeMillis()));
        customDatePicker.show(time);
    }
}
