/*
 * Finds the four views of one person's row (relation label, round picture, name and company line)
 * under the row root and stores them in the holder, whose onBind fills them; unbind nulls them
 * again.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one person's row of a plan (item_fangan_item).
 */
public class FangAnDetailsActivity$RenListHolder_ViewBinding implements Unbinder {
  private FangAnDetailsActivity.RenListHolder target;

  @UiThread
  public FangAnDetailsActivity$RenListHolder_ViewBinding(FangAnDetailsActivity.RenListHolder target,
      View source) {
    this.target = target;

    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
    // The picture must be a CircleImageView in the row layout, or the required lookup fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangAnDetailsActivity.RenListHolder target = this.target;
    // Unbinding twice throws, since the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_guanxi = null;
    target.img = null;
    target.tv_name = null;
    target.tv_gongsi = null;
  }
}
