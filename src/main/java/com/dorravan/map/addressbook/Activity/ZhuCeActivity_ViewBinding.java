/*
 * Connects ZhuCeActivity's view fields to the views of its layout and clears them again.
 * Construction must come after the layout is set, because every lookup is required:
 * Utils.findRequiredViewAsType throws if an id is missing or the view is of another type. unbind
 * reverses the assignments and may be called only once.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class ZhuCeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ZhuCeActivity target;

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target) {
    // With only the activity given, views are searched under its window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuCeActivity_ViewBinding(ZhuCeActivity target, View source) {
    this.target = target;

    // Each field is assigned by id; the string names the field in the exception message if that
    // lookup fails.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    target.tv_denglu = Utils.findRequiredViewAsType(source, R.id.tv_denglu, "field 'tv_denglu'", TextView.class);
    target.tv_huoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tv_huoqu'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_tuxingma = Utils.findRequiredViewAsType(source, R.id.ed_tuxingma, "field 'ed_tuxingma'", EditText.class);
    target.ed_yanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'ed_yanzhengma'", EditText.class);
    target.ed_mima = Utils.findRequiredViewAsType(source, R.id.ed_mima, "field 'ed_mima'", EditText.class);
    target.ed_ZCmima = Utils.findRequiredViewAsType(source, R.id.ed_ZCmima, "field 'ed_ZCmima'", EditText.class);
    target.ed_yaoqingma = Utils.findRequiredViewAsType(source, R.id.ed_yaoqingma, "field 'ed_yaoqingma'", EditText.class);
    target.lay_xieyi = Utils.findRequiredViewAsType(source, R.id.lay_xieyi, "field 'lay_xieyi'", LinearLayout.class);
    target.danxuan = Utils.findRequiredViewAsType(source, R.id.danxuan, "field 'danxuan'", RadioButton.class);
    target.im_tuxingma = Utils.findRequiredViewAsType(source, R.id.im_tuxingma, "field 'im_tuxingma'", ImageView.class);
    target.im_mi1 = Utils.findRequiredViewAsType(source, R.id.im_mi1, "field 'im_mi1'", ImageView.class);
    target.im_mi2 = Utils.findRequiredViewAsType(source, R.id.im_mi2, "field 'im_mi2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuCeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields all read null, so any use of them past unbind fails.
    target.btn_login = null;
    target.tv_denglu = null;
    target.tv_huoqu = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.ed_phone = null;
    target.ed_tuxingma = null;
    target.ed_yanzhengma = null;
    target.ed_mima = null;
    target.ed_ZCmima = null;
    target.ed_yaoqingma = null;
    target.lay_xieyi = null;
    target.danxuan = null;
    target.im_tuxingma = null;
    target.im_mi1 = null;
    target.im_mi2 = null;
  }
}
