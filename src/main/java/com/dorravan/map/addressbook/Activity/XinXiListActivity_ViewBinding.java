/*
 * Looks up the seven views of the notice list screen by id, stores them into the activity's
 * fields, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, so it has to run after the content layout is set. Each lookup throws if the id is missing
 * or the view has another type. unbind clears its target first, so calling it twice throws
 * IllegalStateException.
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

public class XinXiListActivity_ViewBinding implements Unbinder {
  private XinXiListActivity target;

  @UiThread
  public XinXiListActivity_ViewBinding(XinXiListActivity target) {
    // The decor view is the root of the whole window, so the lookups cover the layout set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinXiListActivity_ViewBinding(XinXiListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type stops binding here with an exception that names the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinXiListActivity target = this.target;
    // The target is taken and cleared before the fields are nulled, so the binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.scrollLayout = null;
    target.tv_title = null;
    target.recycler = null;
    target.empty = null;
    target.layout_loading = null;
    target.layout_no_more = null;
  }
}
