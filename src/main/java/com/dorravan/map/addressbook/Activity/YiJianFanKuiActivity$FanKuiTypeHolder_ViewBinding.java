/*
 * Looks up lay_bg and tv_name by id inside the given cell view and stores them in the holder;
 * unbind nulls them again.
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

/**
 * Binds one feedback type tag: its background and its name.
 */
public class YiJianFanKuiActivity$FanKuiTypeHolder_ViewBinding implements Unbinder {
  private YiJianFanKuiActivity.FanKuiTypeHolder target;

  /**
   * There is no one-argument form: the holder must pass its own item view as the search root.
   */
  @UiThread
  public YiJianFanKuiActivity$FanKuiTypeHolder_ViewBinding(YiJianFanKuiActivity.FanKuiTypeHolder target,
      View source) {
    this.target = target;

    target.lay_bg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'lay_bg'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiJianFanKuiActivity.FanKuiTypeHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_bg = null;
    target.tv_name = null;
  }
}
