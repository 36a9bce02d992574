/*
 * Binds and releases the two text views of one search-result row holder. The constructor looks up
 * the name and description views in the row's root view and stores them in the holder's fields.
 * unbind clears those fields again so the holder no longer references the views.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class GuanJianZisousuoActivity$XinxiListHolder_ViewBinding implements Unbinder {
  private GuanJianZisousuoActivity.XinxiListHolder target;

  @UiThread
  public GuanJianZisousuoActivity$XinxiListHolder_ViewBinding(
      GuanJianZisousuoActivity.XinxiListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanJianZisousuoActivity.XinxiListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_miaoshu = null;
  }
}
