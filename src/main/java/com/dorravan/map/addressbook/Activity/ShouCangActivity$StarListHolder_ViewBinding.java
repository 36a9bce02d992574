/*
 * Binds the single star image of a StarListHolder from its item view and clears it on unbind; a
 * second unbind throws because the first one nulls the stored target.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class ShouCangActivity$StarListHolder_ViewBinding implements Unbinder {
  private ShouCangActivity.StarListHolder target;

  @UiThread
  public ShouCangActivity$StarListHolder_ViewBinding(ShouCangActivity.StarListHolder target,
      View source) {
    this.target = target;

    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity.StarListHolder target = this.target;
    // The null check on target is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img2 = null;
  }
}
