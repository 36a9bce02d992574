/*
 * Stores the five views of one XinxiListHolder_item in the holder's fields and clears them on
 * unbind. That holder's onBind reads all five: it switches between lay_xingming and lay_guanxi by
 * entry type and hides lay_guanxi1 when a relation is empty. Each id must resolve in the item
 * layout, and a view of the wrong type fails when the binding is built.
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

public class GuanxiDetailsActivity$XinxiListHolder_item_ViewBinding implements Unbinder {
  private GuanxiDetailsActivity.XinxiListHolder_item target;

  @UiThread
  public GuanxiDetailsActivity$XinxiListHolder_item_ViewBinding(
      GuanxiDetailsActivity.XinxiListHolder_item target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    target.lay_xingming = Utils.findRequiredViewAsType(source, R.id.lay_xingming, "field 'lay_xingming'", LinearLayout.class);
    target.lay_guanxi = Utils.findRequiredViewAsType(source, R.id.lay_guanxi, "field 'lay_guanxi'", LinearLayout.class);
    target.lay_guanxi1 = Utils.findRequiredViewAsType(source, R.id.lay_guanxi1, "field 'lay_guanxi1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanxiDetailsActivity.XinxiListHolder_item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind throws above instead of
    // touching the holder again.
    this.target = null;

    target.tv_name = null;
    target.tv_guanxi = null;
    target.lay_xingming = null;
    target.lay_guanxi = null;
    target.lay_guanxi1 = null;
  }
}
