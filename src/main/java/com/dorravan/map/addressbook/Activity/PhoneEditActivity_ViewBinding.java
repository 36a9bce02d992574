/*
 * Connects the views of `PhoneEditActivity` to its fields. The constructor looks up each id under
 * the given root view and assigns it with its required type; Butterknife's
 * `findRequiredViewAsType` throws if a view is missing or has another type. `unbind` sets every
 * bound field back to null and forgets the target, so a second call throws
 * `IllegalStateException`.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class PhoneEditActivity_ViewBinding implements Unbinder {
  private PhoneEditActivity target;

  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target) {
    // With no root given, the activity's window decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditActivity_ViewBinding(PhoneEditActivity target, View source) {
    this.target = target;

    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_tuxingma = Utils.findRequiredViewAsType(source, R.id.ed_tuxingma, "field 'ed_tuxingma'", EditText.class);
    target.ed_yanzhengma = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'ed_yanzhengma'", EditText.class);
    target.tv_huoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tv_huoqu'", TextView.class);
    target.im_tuxingma = Utils.findRequiredViewAsType(source, R.id.im_tuxingma, "field 'im_tuxingma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneEditActivity target = this.target;
    // Clearing `target` first makes a repeated unbind fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.tv_title = null;
    target.ed_phone = null;
    target.ed_tuxingma = null;
    target.ed_yanzhengma = null;
    target.tv_huoqu = null;
    target.im_tuxingma = null;
  }
}
