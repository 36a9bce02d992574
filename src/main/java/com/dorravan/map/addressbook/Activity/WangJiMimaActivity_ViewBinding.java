/*
 * Binds the ten widgets that WangJiMimaActivity uses, looking each one up by view id with
 * findRequiredViewAsType against a root view and storing it straight into the activity's
 * package-visible fields. unbind drops the stored activity first and then nulls those same fields,
 * so one binding object can be cleared only once.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class WangJiMimaActivity_ViewBinding implements Unbinder {
  private WangJiMimaActivity target;

  @UiThread
  public WangJiMimaActivity_ViewBinding(WangJiMimaActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WangJiMimaActivity_ViewBinding(WangJiMimaActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name goes into that error message.
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_tuxingma = Utils.findRequiredViewAsType(source, R.id.ed_tuxingma, "field 'ed_tuxingma'", EditText.class);
    target.im_tuxingma = Utils.findRequiredViewAsType(source, R.id.im_tuxingma, "field 'im_tuxingma'", ImageView.class);
    target.ed_yanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'ed_yanzhengma'", EditText.class);
    target.tv_huoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tv_huoqu'", TextView.class);
    target.ed_mima = Utils.findRequiredViewAsType(source, R.id.ed_mima, "field 'ed_mima'", EditText.class);
    target.ed_mima2 = Utils.findRequiredViewAsType(source, R.id.ed_mima2, "field 'ed_mima2'", EditText.class);
    target.btn_queding = Utils.findRequiredViewAsType(source, R.id.btn_queding, "field 'btn_queding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WangJiMimaActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_back = null;
    target.tv_title = null;
    target.ed_phone = null;
    target.ed_tuxingma = null;
    target.im_tuxingma = null;
    target.ed_yanzhengma = null;
    target.tv_huoqu = null;
    target.ed_mima = null;
    target.ed_mima2 = null;
    target.btn_queding = null;
  }
}
