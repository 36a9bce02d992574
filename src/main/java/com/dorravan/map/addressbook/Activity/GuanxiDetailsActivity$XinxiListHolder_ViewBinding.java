/*
 * Stores the four views of one XinxiListHolder row, found under the row's root view, in the
 * holder's fields, and clears them on unbind. That holder's onBind writes the plan label, member
 * count, avatar and name/relation chips into exactly these fields. Each id must therefore resolve
 * in the row layout, or construction fails.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuanxiDetailsActivity$XinxiListHolder_ViewBinding implements Unbinder {
  private GuanxiDetailsActivity.XinxiListHolder target;

  @UiThread
  public GuanxiDetailsActivity$XinxiListHolder_ViewBinding(GuanxiDetailsActivity.XinxiListHolder target,
      View source) {
    this.target = target;

    target.tv_fangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tv_fangan'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.AutoFlowLayout_item = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_item, "field 'AutoFlowLayout_item'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanxiDetailsActivity.XinxiListHolder target = this.target;
    // A second unbind reaches this throw because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fangan = null;
    target.tv_num = null;
    target.img = null;
    target.AutoFlowLayout_item = null;
  }
}
