package com.dorravan.map.addressbook.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

/**
 * Binds HomeFragment's view fields from its root view and clears them in unbind().
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // findRequiredViewAsType throws if an id is missing from the layout or its view is of another
    // class. So fragment_home must hold all three ids with these classes.
    this.target = target;

    target.home_tv_xiaoxi = Utils.findRequiredViewAsType(source, R.id.home_tv_xiaoxi, "field 'home_tv_xiaoxi'", TextView.class);
    target.home_lay_rensousuo = Utils.findRequiredViewAsType(source, R.id.home_lay_rensousuo, "field 'home_lay_rensousuo'", LinearLayout.class);
    target.home_lay_haoyousousuo = Utils.findRequiredViewAsType(source, R.id.home_lay_haoyousousuo, "field 'home_lay_haoyousousuo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is not held after unbind.
    this.target = null;

    target.home_tv_xiaoxi = null;
    target.home_lay_rensousuo = null;
    target.home_lay_haoyousousuo = null;
  }
}
