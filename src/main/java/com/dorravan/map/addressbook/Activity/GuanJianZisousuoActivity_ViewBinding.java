/*
 * Connects the keyword search screen to its layout. The constructor finds each of the thirteen
 * views the screen uses, by resource id in the given root, and writes them into the activity's
 * fields. unbind drops its target reference and then nulls the same fields. The activity's
 * listeners and network callbacks reach the layout through these fields.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class GuanJianZisousuoActivity_ViewBinding implements Unbinder {
  private GuanJianZisousuoActivity target;

  @UiThread
  public GuanJianZisousuoActivity_ViewBinding(GuanJianZisousuoActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanJianZisousuoActivity_ViewBinding(GuanJianZisousuoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, naming the field in
    // the message, instead of leaving the field null.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
    target.ed_tuxingma = Utils.findRequiredViewAsType(source, R.id.ed_tuxingma, "field 'ed_tuxingma'", EditText.class);
    target.im_qingkong = Utils.findRequiredViewAsType(source, R.id.im_qingkong, "field 'im_qingkong'", ImageView.class);
    target.img_sousuo = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'img_sousuo'", ImageView.class);
    target.tv_gengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'tv_gengduo'", TextView.class);
    target.tv_baocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tv_baocun'", TextView.class);
    target.lay_1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay_1'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanJianZisousuoActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind is detected here and throws.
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
    target.tv_gengduo = null;
    target.tv_baocun = null;
    target.lay_1 = null;
    target.tv_name = null;
  }
}
