/*
 * Fills HangYeListHolder's two text views from the given row view and sets both back to null on
 * unbind.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

/**
 * Binds an industry row (item_hangye): its name and description.
 */
public class HaoYouSousuoActivity$HangYeListHolder_ViewBinding implements Unbinder {
  private HaoYouSousuoActivity.HangYeListHolder target;

  @UiThread
  public HaoYouSousuoActivity$HangYeListHolder_ViewBinding(HaoYouSousuoActivity.HangYeListHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class makes ButterKnife throw
    // while the row is being bound.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouSousuoActivity.HangYeListHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_miaoshu = null;
  }
}
