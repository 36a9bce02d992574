/*
 * Generated ButterKnife binder that fills the two view fields of a tag holder from its item view
 * and clears them again on unbind. Each lookup is by id inside the source view. ButterKnife's
 * findRequiredViewAsType fails with an exception that names the field when the view is absent or
 * has another type.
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

public class HaoYouListActivity$BiaoqianListHolder_ViewBinding implements Unbinder {
  private HaoYouListActivity.BiaoqianListHolder target;

  @UiThread
  public HaoYouListActivity$BiaoqianListHolder_ViewBinding(
      HaoYouListActivity.BiaoqianListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lay_bg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'lay_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouListActivity.BiaoqianListHolder target = this.target;
    // unbind may run only once. A second call finds target already null and throws rather than
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.lay_bg = null;
  }
}
