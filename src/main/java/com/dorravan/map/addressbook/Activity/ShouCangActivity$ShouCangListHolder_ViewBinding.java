/*
 * Binds the five row views of a ShouCangListHolder from its item layout and clears them again on
 * unbind. The constructor looks each view up by id in the given source view and casts it to the
 * field's type; Butter Knife's findRequiredViewAsType throws if a view is missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShouCangActivity$ShouCangListHolder_ViewBinding implements Unbinder {
  private ShouCangActivity.ShouCangListHolder target;

  @UiThread
  public ShouCangActivity$ShouCangListHolder_ViewBinding(
      ShouCangActivity.ShouCangListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tv_xiangqing'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.recycler_item = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recycler_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouCangActivity.ShouCangListHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_xiangqing = null;
    target.tv_pingjia = null;
    target.img = null;
    target.recycler_item = null;
  }
}
