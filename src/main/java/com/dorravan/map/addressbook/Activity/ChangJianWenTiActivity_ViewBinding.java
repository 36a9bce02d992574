/*
 * Looks up the recycler by id and stores it in the activity's field, which initWidget then
 * configures; unbind sets it back to null.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

/**
 * Binds the FAQ screen's list.
 */
public class ChangJianWenTiActivity_ViewBinding implements Unbinder {
  private ChangJianWenTiActivity target;

  @UiThread
  public ChangJianWenTiActivity_ViewBinding(ChangJianWenTiActivity target) {
    // With no root given the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangJianWenTiActivity_ViewBinding(ChangJianWenTiActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJianWenTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
