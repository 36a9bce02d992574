/*
 * Attaches the home screen's tab layouts and icon views to the fields of a HomeActivity, and later
 * detaches them. The one-argument constructor searches under the activity's window decor view,
 * while the two-argument one accepts any root view. unbind may be called only once and clears the
 * same nine fields the constructor set.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is used as the root, so the activity's layout must already be inflated into
    // its window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and of the given class under source; the quoted field
    // name is used only in the error text when the view is missing.
    target.lay_shouye = Utils.findRequiredViewAsType(source, R.id.lay_shouye, "field 'lay_shouye'", LinearLayout.class);
    target.lay_xiaoxi = Utils.findRequiredViewAsType(source, R.id.lay_xiaoxi, "field 'lay_xiaoxi'", LinearLayout.class);
    target.lay_wode = Utils.findRequiredViewAsType(source, R.id.lay_wode, "field 'lay_wode'", LinearLayout.class);
    target.im_shouye = Utils.findRequiredViewAsType(source, R.id.im_shouye, "field 'im_shouye'", ImageView.class);
    target.im_xiaoxi = Utils.findRequiredViewAsType(source, R.id.im_xiaoxi, "field 'im_xiaoxi'", ImageView.class);
    target.im_wode = Utils.findRequiredViewAsType(source, R.id.im_wode, "field 'im_wode'", ImageView.class);
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.lay_tt = Utils.findRequiredViewAsType(source, R.id.lay_tt, "field 'lay_tt'", LinearLayout.class);
    target.im_tt = Utils.findRequiredViewAsType(source, R.id.im_tt, "field 'im_tt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_shouye = null;
    target.lay_xiaoxi = null;
    target.lay_wode = null;
    target.im_shouye = null;
    target.im_xiaoxi = null;
    target.im_wode = null;
    target.lay_1 = null;
    target.lay_tt = null;
    target.im_tt = null;
  }
}
