/*
 * Connects GuanxiDetailsActivity's recycler field to the R.id.recycler view and sets it back to
 * null in unbind.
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
 * Binds the relation chains screen: its one list of plans.
 */
public class GuanxiDetailsActivity_ViewBinding implements Unbinder {
  private GuanxiDetailsActivity target;

  @UiThread
  public GuanxiDetailsActivity_ViewBinding(GuanxiDetailsActivity target) {
    // With no view given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanxiDetailsActivity_ViewBinding(GuanxiDetailsActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanxiDetailsActivity target = this.target;
    // Target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
