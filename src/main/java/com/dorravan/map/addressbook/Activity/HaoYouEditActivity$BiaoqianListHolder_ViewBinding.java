/*
 * Binds and releases the two views of a tag list row: the constructor looks up the name text and
 * background layout in the row view and stores them on the holder, and unbind clears them.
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

public class HaoYouEditActivity$BiaoqianListHolder_ViewBinding implements Unbinder {
  private HaoYouEditActivity.BiaoqianListHolder target;

  @UiThread
  public HaoYouEditActivity$BiaoqianListHolder_ViewBinding(HaoYouEditActivity.BiaoqianListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lay_bg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'lay_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouEditActivity.BiaoqianListHolder target = this.target;
    // A second unbind call fails here, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.lay_bg = null;
  }
}
