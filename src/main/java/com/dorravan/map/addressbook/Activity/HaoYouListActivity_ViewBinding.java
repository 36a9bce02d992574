/*
 * Connects a list screen's views to the activity and later disconnects them. The activity-only
 * constructor defers to the one taking a root view, using the window's decor view as that root.
 * The constructor resolves eleven ids into typed fields: a refresh layout, a scroll view, list
 * views, an empty view, loading and end-of-list rows, icons and a search field. unbind nulls the
 * same eleven fields and can succeed only once.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.ChaosRecyclerView;
import com.jalnonix.tong.widget.EmptyView;

public class HaoYouListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses a null here to reject a second call.
   */
  private HaoYouListActivity target;

  @UiThread
  public HaoYouListActivity_ViewBinding(HaoYouListActivity target) {
    // The lookups below search the decor view, so they only succeed once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoYouListActivity_ViewBinding(HaoYouListActivity target, View source) {
    this.target = target;

    // Each call demands that the id exists under source with the stated class. Otherwise binding
    // stops with an error that quotes the field description.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ChaosRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
    target.im_qingkong = Utils.findRequiredViewAsType(source, R.id.im_qingkong, "field 'im_qingkong'", ImageView.class);
    target.img_tianjia = Utils.findRequiredViewAsType(source, R.id.img_tianjia, "field 'img_tianjia'", ImageView.class);
    target.img_sousuo = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'img_sousuo'", ImageView.class);
    target.ed_sousuo = Utils.findRequiredViewAsType(source, R.id.ed_sousuo, "field 'ed_sousuo'", EditText.class);
    target.recycler_title = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recycler_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouListActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before clearing its fields.
    this.target = null;

    // Nulling each bound view means later use of these fields after unbind sees null, not views
    // from a destroyed layout.
    target.refresh = null;
    target.scrollLayout = null;
    target.recycler = null;
    target.empty = null;
    target.layout_loading = null;
    target.layout_no_more = null;
    target.im_qingkong = null;
    target.img_tianjia = null;
    target.img_sousuo = null;
    target.ed_sousuo = null;
    target.recycler_title = null;
  }
}
