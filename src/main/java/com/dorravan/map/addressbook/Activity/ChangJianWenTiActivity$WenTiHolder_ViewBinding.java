/*
 * Looks up the row's tv_title and tv_content under the given root and stores them in the holder's
 * fields, which WenTiHolder.onBind writes to; unbind nulls them again.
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
 * Binds one FAQ row: the question and its answer.
 */
public class ChangJianWenTiActivity$WenTiHolder_ViewBinding implements Unbinder {
  private ChangJianWenTiActivity.WenTiHolder target;

  @UiThread
  public ChangJianWenTiActivity$WenTiHolder_ViewBinding(ChangJianWenTiActivity.WenTiHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJianWenTiActivity.WenTiHolder target = this.target;
    // The holder is released at most once: a second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
