package com.jalnonix.tong.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalnonix.tong.R;
import com.jalnonix.tong.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器: a bottom dialog with year, month and day wheels limited to the range given; 确定
 * hands the chosen day (00:00 local time, in milliseconds) to the callback. The range may start
 * before 1970, where the milliseconds are negative.
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Callback mCallback;
    private final Dialog mPickerDialog;
    private final PickerView mDpvYear, mDpvMonth, mDpvDay;
    private final Calendar mBeginTime, mEndTime, mSelectedTime;
    private boolean mCanShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        // The range ends are kept as full timestamps, time of day included.
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endTimestamp);
        // Overwritten by show, which sets the real starting day.
        mSelectedTime = Calendar.getInstance();

        mPickerDialog = new Dialog(context);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // Shown as a full-width panel at the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both buttons close the dialog, and only confirm reports a time.
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mDpvYear = mPickerDialog.findViewById(R.id.dpv_year);
        mDpvYear.setOnSelectListener(this);
        mDpvMonth = mPickerDialog.findViewById(R.id.dpv_month);
        mDpvMonth.setOnSelectListener(this);
        mDpvDay = mPickerDialog.findViewById(R.id.dpv_day);
        mDpvDay.setOnSelectListener(this);
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * Only days are picked; with precise time on, show() reads its text as "yyyy-MM-dd HH:mm".
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    /**
     * The wheels never loop: each stops at its first and last entry.
     */
    public void setScrollLoop(boolean canLoop) {
    }

    /**
     * The wheels change their entries without animation.
     */
    public void setCanShowAnim(boolean canShowAnim) {
    }

    /**
     * Opens the dialog on the given day, or on the nearest end of the range when it lies outside.
     */
    public void show(String dateStr) {
        // Text that does not parse gives 0, which is then clamped like any other time.
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        time = Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), time));
        mSelectedTime.setTimeInMillis(time);
        // The time of day is cleared, so the callback gets the start of the chosen day.
        mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
        mSelectedTime.set(Calendar.MINUTE, 0);
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        // The year wheel always spans the whole range. fillMonthAndDay then limits months and days
        // to the chosen year and month.
        fill(mDpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), Calendar.YEAR, "年");
        fillMonthAndDay();
        mPickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        mPickerDialog.dismiss();
    }

    @Override
    public void onSelect(View view, String selected) {
        // Drops the one-character unit that fill appends: "2024年" becomes 2024.
        int value = Integer.parseInt(selected.substring(0, selected.length() - 1));
        if (view == mDpvYear) {
            // The day is set to 1 first so that e.g. Feb 29 does not roll into March.
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(Calendar.YEAR, value);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // The month and day lists depend on the year, so both are rebuilt.
            fillMonthAndDay();
        } else if (view == mDpvMonth) {
            // Same day-first step as for the year: Jan 31 moved to February becomes Feb 28, or Feb
            // 29 in a leap year.
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(Calendar.MONTH, value - 1);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillMonthAndDay();
        } else if (view == mDpvDay) {
            // No refill is needed; the day list only depends on the year and month.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, value);
        }
    }

    /**
     * Months and days of the selected year and month that lie inside the range; the selection is
     * moved inside it when the year or month change put it outside.
     */
    private void fillMonthAndDay() {
        // The clamp runs before the lists are built, so the selected index always falls inside
        // them.
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        }
        if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH);
        boolean firstYear = year == mBeginTime.get(Calendar.YEAR);
        boolean lastYear = year == mEndTime.get(Calendar.YEAR);
        // Calendar months run from 0, and the wheel shows 1 to 12. Only the first and last year
        // are cut to the range.
        fill(mDpvMonth, firstYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                lastYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, Calendar.MONTH, "月");
        // A month is the range's first or last month only when the year matches as well.
        boolean firstMonth = firstYear && month == mBeginTime.get(Calendar.MONTH);
        boolean lastMonth = lastYear && month == mEndTime.get(Calendar.MONTH);
        fill(mDpvDay, firstMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                Calendar.DAY_OF_MONTH, "日");
    }

    private void fill(PickerView view, int from, int to, int field, String unit) {
        List<String> list = new ArrayList<>();
        // Example: from 3 to 12 with unit "月" gives "3月" … "12月".
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        view.setDataList(list);
        int current = mSelectedTime.get(field) + (field == Calendar.MONTH ? 1 : 0);
        // setDataList resets the selection to 0, and this moves it to the current value. With
        // months 3 to 12 and May selected, the index is 5 − 3 = 2.
        view.setSelected(current - from);
    }
}
