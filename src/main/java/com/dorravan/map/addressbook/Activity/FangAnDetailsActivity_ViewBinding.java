/*
 * Looks up the recycler, the empty view and the save and rate buttons by id and stores them in the
 * activity's fields, which initWidget and the request callbacks use; unbind sets each back to
 * null.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.jalnonix.tong.widget.EmptyView;

/**
 * Binds the plan details screen: the people list, its empty view and the save and rate buttons.
 */
public class FangAnDetailsActivity_ViewBinding implements Unbinder {
  private FangAnDetailsActivity target;

  @UiThread
  public FangAnDetailsActivity_ViewBinding(FangAnDetailsActivity target) {
    // Searching from the decor view finds views anywhere in the window, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangAnDetailsActivity_ViewBinding(FangAnDetailsActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangAnDetailsActivity target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty = null;
    target.tv_shoucang = null;
    target.tv_pingjia = null;
  }
}
