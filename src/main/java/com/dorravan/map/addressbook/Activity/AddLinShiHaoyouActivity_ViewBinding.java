/*
 * Binds the activity's view fields to views found by resource id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. The two-argument constructor assigns each field, and unbind nulls the same
 * fields and may run only once per binding.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.jalnonix.tong.widget.EmptyView;

public class AddLinShiHaoyouActivity_ViewBinding implements Unbinder {
  private AddLinShiHaoyouActivity target;

  @UiThread
  public AddLinShiHaoyouActivity_ViewBinding(AddLinShiHaoyouActivity target) {
    // Searching the decor view means the activity's content layout must already be set, or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLinShiHaoyouActivity_ViewBinding(AddLinShiHaoyouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
    target.tv_tongbu = Utils.findRequiredViewAsType(source, R.id.tv_tongbu, "field 'tv_tongbu'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLinShiHaoyouActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.layout_loading = null;
    target.layout_no_more = null;
    target.tv_tongbu = null;
    target.refresh = null;
    target.scrollLayout = null;
    target.recycler = null;
  }
}
