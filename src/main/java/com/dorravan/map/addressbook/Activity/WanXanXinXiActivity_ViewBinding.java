/*
 * Binds the activity's view fields to views found by id and clears them again on unbind.
 * Construction looks up all eight views at once. Unbind resets each field to null and detaches
 * from the activity, after which the instance cannot be unbound again.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WanXanXinXiActivity_ViewBinding implements Unbinder {
  private WanXanXinXiActivity target;

  @UiThread
  public WanXanXinXiActivity_ViewBinding(WanXanXinXiActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WanXanXinXiActivity_ViewBinding(WanXanXinXiActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout and the fields must match.
    target.btn_xiayibu = Utils.findRequiredViewAsType(source, R.id.btn_xiayibu, "field 'btn_xiayibu'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lay_address = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'lay_address'", LinearLayout.class);
    target.lay_na = Utils.findRequiredViewAsType(source, R.id.lay_na, "field 'lay_na'", LinearLayout.class);
    target.lay_nv = Utils.findRequiredViewAsType(source, R.id.lay_nv, "field 'lay_nv'", LinearLayout.class);
    target.dx_nan = Utils.findRequiredViewAsType(source, R.id.dx_nan, "field 'dx_nan'", RadioButton.class);
    target.dx_nv = Utils.findRequiredViewAsType(source, R.id.dx_nv, "field 'dx_nv'", RadioButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WanXanXinXiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_xiayibu = null;
    target.tv_address = null;
    target.lay_address = null;
    target.lay_na = null;
    target.lay_nv = null;
    target.dx_nan = null;
    target.dx_nv = null;
    target.header = null;
  }
}
