/*
 * Looks up the two text views of one temporary-friend row under the row's root and stores them in
 * the holder, whose onBind writes the name and mobile into them; unbind sets both back to null.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class AddLinShiHaoyouActivity$LinShiListHolder_ViewBinding implements Unbinder {
  private AddLinShiHaoyouActivity.LinShiListHolder target;

  @UiThread
  public AddLinShiHaoyouActivity$LinShiListHolder_ViewBinding(
      AddLinShiHaoyouActivity.LinShiListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinShiHaoyouActivity.LinShiListHolder target = this.target;
    // The target is cleared before its fields, so each binding can be released only once and a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
  }
}
