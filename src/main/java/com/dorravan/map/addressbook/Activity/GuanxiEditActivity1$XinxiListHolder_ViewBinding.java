/*
 * Binds the two views of a GuanxiEditActivity1.XinxiListHolder row into its fields when
 * constructed, and clears them again on unbind.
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

public class GuanxiEditActivity1$XinxiListHolder_ViewBinding implements Unbinder {
  private GuanxiEditActivity1.XinxiListHolder target;

  @UiThread
  public GuanxiEditActivity1$XinxiListHolder_ViewBinding(GuanxiEditActivity1.XinxiListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or is not of the requested class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lay_bg = Utils.findRequiredViewAsType(source, R.id.lay_bg, "field 'lay_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanxiEditActivity1.XinxiListHolder target = this.target;
    // Unbinding is one-shot: the target is dropped here, so a second unbind call throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.lay_bg = null;
  }
}
