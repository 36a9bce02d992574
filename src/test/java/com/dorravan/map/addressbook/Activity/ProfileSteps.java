package com.dorravan.map.addressbook.Activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravan.map.addressbook.AppTestBase;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the profile tests share: the pickers' dialogs and popups, list rows, and entries added
 * through the stand-in's own API.
 */
class ProfileSteps {

    /** In the open date dialog: turns the year wheel back by years (forward when negative), then 确定. */
    static void pickDate(int yearsBack) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The drag distance comes from the wheel's height, so wait until the wheel is laid out; at
        // height 0 the drag would move nothing.
        AppTestBase.waitFor("date dialog", () -> dialog.isShowing() && dialog.findViewById(R.id.dpv_year).getHeight() > 0);
        View year = dialog.findViewById(R.id.dpv_year);
        // One year row counts as a fifth of the wheel's height. On a 500 px wheel, 3 years back is
        // a 300 px drag downward.
        float distance = yearsBack * year.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + distance, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + distance, 0));
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** 确定 in the picker popup that opened last (AreaPicker, AreaPicker_StringList). */
    static void submitPopup() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppTestBase.waitFor("picker", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        PopupWindow popup = app.getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
    }

    /** Waits for the list's row and taps it. */
    static void clickRow(RecyclerView list, int position) {
        // The holder is null until the row is bound and laid out, so poll for it before clicking.
        AppTestBase.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Adds a work (type 0) or education (type 1) entry for the signed-in user through api/user/addUserInfo. */
    static void addEntry(String... nameValues) throws Exception {
        // Arguments come in name, value pairs after the token. Only the values are URL-encoded
        // (UTF-8), and an odd count throws on the missing value.
        StringBuilder query = new StringBuilder("token=" + SysConstant.sessionId);
        for (int i = 0; i < nameValues.length; i += 2) {
            query.append('&').append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
        }
        URL url = new URL("http://127.0.0.1:" + AppTestBase.PORT + "/api/user/addUserInfo?" + query);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The whole answer is the failure message.
            assertTrue(answer, answer.contains("\"status\":1"));
        }
    }

    /**
     * A work entry in 互联网, described as "<position>的工作".
     */
    static void addJob(String position, String company, String start, String end) throws Exception {
        addEntry("type", "0", "position_name", position, "company_name", company, "industry_name", "互联网",
                "start_time", start, "end_time", end, "desc", position + "的工作");
    }
}
