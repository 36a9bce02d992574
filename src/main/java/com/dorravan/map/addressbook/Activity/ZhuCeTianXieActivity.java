/*
 * Shows the activity_xin_xi layout, publishes the application context through SysConstant during
 * setup, and opens HangyeListActivity when tv_hangye is tapped.
 */
package com.dorravan.map.addressbook.Activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.SysConstant;
import com.jalnonix.tong.app.Activity;

public class ZhuCeTianXieActivity  extends Activity {

    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ZhuCeTianXieActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();


        // The application context is stored, not the activity, so the static field does not keep
        // this screen alive.
        SysConstant.mContext=mContext.getApplicationContext();

    }




    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xin_xi;
    }

    @OnClick(R.id.tv_hangye) void hangye(){
        HangyeListActivity.show(mContext,"2","zc_hangye","");

    }


}
