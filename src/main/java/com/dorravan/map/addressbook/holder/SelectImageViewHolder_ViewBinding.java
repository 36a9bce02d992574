/*
 * Fills and clears the @BindView fields of a SelectImageViewHolder. The constructor finds im_image
 * and im_remove in the given view and assigns them into the holder; unbind sets them back to null
 * and drops the holder reference, so unbind works only once per binding object.
 */
package com.dorravan.map.addressbook.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class SelectImageViewHolder_ViewBinding implements Unbinder {
  private SelectImageViewHolder target;

  @UiThread
  public SelectImageViewHolder_ViewBinding(SelectImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has a different
    // type, so a wrong layout fails here rather than later in onBind.
    target.im_image = Utils.<ImageView>findRequiredViewAsType(source, R.id.im_image, "field 'im_image'", ImageView.class);
    target.im_remove = Utils.<ImageView>findRequiredViewAsType(source, R.id.im_remove, "field 'im_remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImageViewHolder target = this.target;
    // A second unbind call ends up here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind throws before it touches the holder
    // again.
    this.target = null;

    target.im_image = null;
    target.im_remove = null;
  }
}
