/*
 * Fills the four row views of a list holder from the given row view, and clears them again on
 * unbind. Each lookup finds a view by id and casts it to the field's type; a missing id or a wrong
 * view type throws instead of leaving the field null.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class XinXiListActivity$XinxiListHolder_ViewBinding implements Unbinder {
  private XinXiListActivity.XinxiListHolder target;

  @UiThread
  public XinXiListActivity$XinxiListHolder_ViewBinding(XinXiListActivity.XinxiListHolder target,
      View source) {
    this.target = target;

    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.im_img = Utils.findRequiredViewAsType(source, R.id.im_img, "field 'im_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinXiListActivity.XinxiListHolder target = this.target;
    // unbind nulls target before it returns, so a second unbind on the same binding always reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_context = null;
    target.tv_title = null;
    target.tv_time = null;
    target.im_img = null;
  }
}
