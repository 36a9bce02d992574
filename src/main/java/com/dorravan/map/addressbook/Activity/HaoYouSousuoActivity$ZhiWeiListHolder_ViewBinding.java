/*
 * Fills ZhiWeiListHolder's tv_name from the given row view and clears it again in unbind.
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
 * Binds a position row (item_zhiwei).
 */
public class HaoYouSousuoActivity$ZhiWeiListHolder_ViewBinding implements Unbinder {
  private HaoYouSousuoActivity.ZhiWeiListHolder target;

  @UiThread
  public HaoYouSousuoActivity$ZhiWeiListHolder_ViewBinding(HaoYouSousuoActivity.ZhiWeiListHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming field 'tv_name' if the position row layout has no matching
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouSousuoActivity.ZhiWeiListHolder target = this.target;
    // Throws when the binding was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
