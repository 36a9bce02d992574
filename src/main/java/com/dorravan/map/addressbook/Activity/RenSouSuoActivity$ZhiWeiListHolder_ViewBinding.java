/*
 * Fills RenSouSuoActivity.ZhiWeiListHolder's tv_name from the given row view and clears it in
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
 * Binds a position row (item_zhiwei).
 */
public class RenSouSuoActivity$ZhiWeiListHolder_ViewBinding implements Unbinder {
  private RenSouSuoActivity.ZhiWeiListHolder target;

  @UiThread
  public RenSouSuoActivity$ZhiWeiListHolder_ViewBinding(RenSouSuoActivity.ZhiWeiListHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming field 'tv_name' if the position row layout has no matching
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenSouSuoActivity.ZhiWeiListHolder target = this.target;
    // Throws when the binding was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
