/*
 * A screen that shows the current user's avatar, name, phone number and a contribution value, all
 * read from static fields on SysConstant rather than fetched here. show() starts it with a plain
 * explicit intent that carries no extras. The displayed values are only as current as whatever
 * last wrote to SysConstant.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class GongXianActivity extends Activity {

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GongXianActivity.class);
        context.startActivity(intent);
    }

    /**
     * These fields are filled by GongXianActivity_ViewBinding before initData runs, so they are
     * non-null here.
     */
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_gongxian)
    TextView tv_gongxian;

    @Override
    protected void initData() {
        super.initData();
        // SysConstant.mContext is set to the application's context, which outlives this screen.
        SysConstant.mContext=mContext.getApplicationContext();
        // Loads the avatar from the stored image URL into the circular view via the project's
        // Glide wrapper.
        GlideUtil.displayImage(mContext,SysConstant.Image_url,img);
        tv_name.setText(SysConstant.getUserName());
        tv_phone.setText(SysConstant.telphone);
        tv_gongxian.setText(SysConstant.GongxianNum);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gong_xian;
    }
}
