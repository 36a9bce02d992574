/*
 * Main screen with two bottom-bar tabs, each showing a fragment inside layout_container, plus a
 * message entry that opens another screen. initWidget registers for EventBus events, builds the
 * fragment map and asks for missing runtime permissions. initData then selects the first tab, and
 * on a launch where the stored flag is not "1" it shows a three-step full-screen guide. select,
 * selectFragment and onDataSynEvent all read the map filled in initWidget, so that method must
 * have run first. The back key needs two presses to leave, and destroying the activity unregisters
 * it from EventBus.
 */
package com.dorravan.map.addressbook.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorravan.map.addressbook.Fragment.HomeFragment;
import com.dorravan.map.addressbook.Fragment.WodeFragment;
import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.data.AccountInfo;
import com.dorravan.map.addressbook.mode.eventbus;
import com.dorravan.map.addressbook.uitl.ToolUtil;
import com.jalnonix.tong.app.Activity;
import com.jalnonix.tong.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends Activity {

    /**
     * Filled by view binding; these stay null until binding has run.
     */
    @BindView(R.id.im_shouye)ImageView im_shouye;
    @BindView(R.id.im_xiaoxi)ImageView im_xiaoxi;
    @BindView(R.id.im_wode)ImageView im_wode;
    @BindView(R.id.im_tt)ImageView im_tt;
    @BindView(R.id.lay_shouye)LinearLayout lay_shouye;
    @BindView(R.id.lay_xiaoxi)LinearLayout lay_xiaoxi;
    @BindView(R.id.lay_wode)LinearLayout lay_wode;
    @BindView(R.id.lay_tt)LinearLayout lay_tt;
    @BindView(R.id.lay_1)LinearLayout lay_1;

    /**
     * Tab fragments keyed by the string resource ids user_home_shouye and user_home_wode. The keys
     * only identify entries in this map.
     */
    private SparseArray<Fragment> frags;
    /**
     * 0 means no back press is pending. 1 means one press was seen and the next press finishes the
     * activity.
     */
    int backPressCount = 0;
    /**
     * Guide step: 0 is the first image, and 1 and 2 are the following images. A click at step 2
     * closes the guide.
     */
    int index_tt = 0;
    /**
     * Starts this activity with an explicit intent that carries no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        // 注册event事件
        EventBus.getDefault().register(this);
        // New fragment instances are created each time this runs. selectFragment hides every
        // fragment the manager holds, so older copies it may still hold stay out of sight.
        frags = new SparseArray<>();
        frags.append(R.string.user_home_shouye, new HomeFragment());
        frags.append(R.string.user_home_wode, new WodeFragment());
        im_shouye.setImageResource(R.mipmap.home_souye);
        im_xiaoxi.setImageResource(R.mipmap.home_xiaoxi);
        im_wode.setImageResource(R.mipmap.home_wode);
        // The message entry opens XinXiListActivity instead of switching tabs, so it has no
        // fragment and no highlight.
        lay_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XinXiListActivity.show(mContext);
            }
        });
        //动态权限
        initPermission();
    }
    /**
     *  初始化
     */
    @Override
    protected void initData() {
        super.initData();
        // Highlights the first tab and adds or shows HomeFragment before the guide decision below.
        select(lay_shouye);
        // The flag is written as soon as the guide is first shown. The guide therefore appears on
        // a single launch, even if the user leaves before clicking through it.
        if (AccountInfo.getShouye().equals("1")){
            lay_1.setVisibility(View.VISIBLE);
            lay_tt.setVisibility(View.GONE);
        }else {
            AccountInfo.setShouye("1");
            // Sizes the guide image to the full display in pixels. For example, a 1080×1920
            // display gives layout params of 1080 by 1920.
            Display d = getWindowManager().getDefaultDisplay();
            int width = d.getWidth();
            int height = d.getHeight();
            ViewGroup.LayoutParams params = im_tt.getLayoutParams();
            params.width = width;
            params.height = height;
            im_tt.setLayoutParams(params);
            lay_1.setVisibility(View.GONE);
            lay_tt.setVisibility(View.VISIBLE);
        }
        lay_tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click advances one step. 0→1 shows tt_ziyuansousuo, 1→2 shows
                // tt_guanxixiangqing, and the third click hides the overlay and reveals lay_1.
                if (index_tt==0){
                    index_tt = 1;
                    im_tt.setImageResource(R.mipmap.tt_ziyuansousuo);
                }else if (index_tt==1){
                    index_tt = 2;
                    im_tt.setImageResource(R.mipmap.tt_guanxixiangqing);
                }else {
                    lay_1.setVisibility(View.VISIBLE);
                    lay_tt.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * 点击底部栏
     */
    public void select(View view){
        // Both tabs are reset to white first, so only the chosen one ends up with text_bg. A view
        // that is neither tab leaves both white and switches no fragment.
        lay_shouye.setBackgroundColor(getResources().getColor(R.color.white));
        lay_wode.setBackgroundColor(getResources().getColor(R.color.white));
        if(view == lay_shouye){
            lay_shouye.setBackgroundColor(getResources().getColor(R.color.text_bg));
            selectFragment(frags.get(R.string.user_home_shouye));
        } else if(view == lay_wode){
            lay_wode.setBackgroundColor(getResources().getColor(R.color.text_bg));
            selectFragment(frags.get(R.string.user_home_wode));
        }
    }
    /**
     *  显示相应的fragment
     * @param fragment
     */

    private void selectFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every fragment the manager holds leaves only the requested one visible. A
        // fragment is added on its first selection and only shown on later ones.
        for (androidx.fragment.app.Fragment frag : fm.getFragments()) {
            ft.hide(frag);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.layout_container, fragment);
            ft.show(fragment);
        }
        // Allowing state loss lets a switch go through after the activity's state has been saved,
        // for example when triggered by an event. Such a change may be missing if that state is
        // restored.
        ft.commitAllowingStateLoss();
    }

    private void initPermission() {
        // Collects only the permissions not yet granted. When none are missing, no request is made
        // and no dialog appears.
        List<String> permissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_CONTACTS);
        }

        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            // Request code 100 must match the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mContext, permissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A denied permission in this request shows the failure toast once.
            case 100:
                // An empty result array, as when the request is interrupted, runs no iterations
                // and shows no toast.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getApplicationContext(), "获取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            // Results for any other request code show the failure toast without looking at the
            // grant results.
            default:
                Toast.makeText(getApplicationContext(), "获取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  onDataSynEvent(eventbus event) {
        // Only the "shouye" marker is acted on. It switches to the first tab and sets the same
        // highlight that select gives it.
        if (event.getBiaoshi().equals("shouye")){
            selectFragment(frags.get(R.string.user_home_shouye));
            lay_wode.setBackgroundColor(getResources().getColor(R.color.white));
            lay_shouye.setBackgroundColor(getResources().getColor(R.color.text_bg));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initWidget. Without it, EventBus would keep this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A press made before leaving the screen does not count toward exiting after returning.
        backPressCount = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only shows a tip, and the second calls finish. Nothing times out,
        // so a pending press lasts until the second press or the next resume.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (backPressCount==0){
                backPressCount = 1;
                ToolUtil.showTip(
                        mContext, "再次按下退出应用");
            }else {
                backPressCount = 0;
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
