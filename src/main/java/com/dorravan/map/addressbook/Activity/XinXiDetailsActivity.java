/*
 * Displays the title, time and body of one message, all passed in as launch extras, and then
 * reports its rec_id through UserInfoNetHelper.setchakan so the server marks it read. The view
 * text is set in initWidget and the read request goes out from initData. Success is silent, and
 * any error is shown as a tip.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.http.UserInfoNetHelper;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.net.ResultHandler;
import com.jalnonix.tong.net.StringResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情: shows one message and marks it read.
 */
public class XinXiDetailsActivity extends Activity {

    @BindView(R.id.xq_back)
    TextView xq_back;
    @BindView(R.id.xq_tv_title)
    TextView xq_tv_title;
    @BindView(R.id.xq_tv_time)
    TextView xq_tv_time;
    @BindView(R.id.xq_tv_message)
    TextView xq_tv_message;

    private String message;
    private String time;
    private String title;
    private String rec_id;

    /**
     * Also puts target_id, category and show_btn into the intent, but initArgs here reads only
     * message, time, title and rec_id.
     */
    public static void show(Context context, String message, String time, String title, String target_id,
                            String category, String show_btn, String rec_id) {
        Intent intent = new Intent();
        intent.putExtra("message", message);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("target_id", target_id);
        intent.putExtra("category", category);
        intent.putExtra("show_btn", show_btn);
        intent.putExtra("rec_id", rec_id);
        intent.setClass(context, XinXiDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * getString without a default leaves a field null when its extra is absent.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        message = bundle.getString("message");
        time = bundle.getString("time");
        title = bundle.getString("title");
        rec_id = bundle.getString("rec_id");
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xin_xi_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        xq_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xq_tv_title.setText(title);
        xq_tv_time.setText(time);
        xq_tv_message.setText(message);
    }

    @Override
    protected void initData() {
        super.initData();
        setchakan();
    }

    /**
     * 标记已读
     */
    public void setchakan() {
        // Sends only rec_id; a null rec_id still goes into the map as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("rec_id", rec_id);
        UserInfoNetHelper.setchakan(map, new ResultHandler<StringResult>(mContext) {
            // A normal result does nothing, and the screen stays open as it is.
            @Override
            public void onResult(StringResult result) {
            }

            // Errors from the server and from the transport are both shown as a tip; the displayed
            // message stays unchanged.
            @Override
            public void onResultError(String error) {
                ToolUtil.showTip(mContext, error);
            }

            @Override
            public void onFailure(String error) {
                ToolUtil.showTip(mContext, error);
            }
        });
    }
}
