/*
 * Looks up nine views by resource ID in the activity's layout, assigns them to the matching fields
 * of QiYeSousuoActivity, and clears those same fields when unbind is called. The constructor fills
 * the fields and unbind empties them, so the activity may only use these fields between the two
 * calls, and unbind may run at most once per instance.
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
import com.jalnonix.tong.widget.EmptyView;

public class QiYeSousuoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already cleared.
   */
  private QiYeSousuoActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or each
   * required lookup fails.
   */
  @UiThread
  public QiYeSousuoActivity_ViewBinding(QiYeSousuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeSousuoActivity_ViewBinding(QiYeSousuoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is absent under
    // source, or if the view found is not of the given class.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
    target.ed_tuxingma = Utils.findRequiredViewAsType(source, R.id.ed_tuxingma, "field 'ed_tuxingma'", EditText.class);
    target.im_qingkong = Utils.findRequiredViewAsType(source, R.id.im_qingkong, "field 'im_qingkong'", ImageView.class);
    target.img_sousuo = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'img_sousuo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind call fail at the
    // check instead of clearing again.
    QiYeSousuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.scrollLayout = null;
    target.recycler = null;
    target.empty = null;
    target.layout_loading = null;
    target.layout_no_more = null;
    target.ed_tuxingma = null;
    target.im_qingkong = null;
    target.img_sousuo = null;
  }
}
