/*
 * Binds DemoActivity's recycler, refresh layout and scroll layout fields from the layout and
 * releases them on unbind, pairing each lookup with a matching clear.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.ChaosRecyclerView;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    // The field is named chaosRecyclerView but is looked up under the id recycler, so the view
    // with that id must be a ChaosRecyclerView or the type check throws.
    target.chaosRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'chaosRecyclerView'", ChaosRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above.
    this.target = null;

    target.chaosRecyclerView = null;
    target.refresh = null;
    target.scrollLayout = null;
  }
}
