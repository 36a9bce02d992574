/*
 * Fills RenSouSuoActivity.ZiYuanListHolder's name, picture and details-link views from the given
 * row view and sets all three back to null on unbind.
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
 * Binds a found person's row (item_renss_item): name, picture and the details link.
 */
public class RenSouSuoActivity$ZiYuanListHolder_ViewBinding implements Unbinder {
  private RenSouSuoActivity.ZiYuanListHolder target;

  @UiThread
  public RenSouSuoActivity$ZiYuanListHolder_ViewBinding(RenSouSuoActivity.ZiYuanListHolder target,
      View source) {
    this.target = target;

    // All three lookups are required: a missing id or a wrong view class makes ButterKnife throw
    // during binding.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tv_xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tv_xiangqing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenSouSuoActivity.ZiYuanListHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released along with the holder.
    target.tv_name = null;
    target.img = null;
    target.tv_xiangqing = null;
  }
}
