/*
 * Connects a BiaoqianListHolder to its item view and later releases it. The constructor looks up
 * tv_name and lay_bg inside the source view and stores them on the holder. unbind then clears both
 * fields and the stored target.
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

public class HaoYouEditActivity1$BiaoqianListHolder_ViewBinding implements Unbinder {
  private HaoYouEditActivity1.BiaoqianListHolder target;

  @UiThread
  public HaoYouEditActivity1$BiaoqianListHolder_ViewBinding(
      final HaoYouEditActivity1.BiaoqianListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent from the
    // source view or the view has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lay_bg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'lay_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouEditActivity1.BiaoqianListHolder target = this.target;
    // The target is nulled below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.lay_bg = null;
  }
}
