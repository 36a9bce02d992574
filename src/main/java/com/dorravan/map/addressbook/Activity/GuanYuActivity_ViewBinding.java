/*
 * Finds three views under a root view and stores them in a GuanYuActivity's fields, then nulls
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the content view must already be set. Each lookup fails while constructing if its id is
 * missing or the view has another type.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
  private GuanYuActivity target;

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target, View source) {
    this.target = target;

    target.lay_wenti = Utils.findRequiredViewAsType(source, R.id.lay_wenti, "field 'lay_wenti'", LinearLayout.class);
    target.lay_xieyi = Utils.findRequiredViewAsType(source, R.id.lay_xieyi, "field 'lay_xieyi'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanYuActivity target = this.target;
    // Unbind works only once: the target is nulled just below, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_wenti = null;
    target.lay_xieyi = null;
    target.tv_address = null;
  }
}
