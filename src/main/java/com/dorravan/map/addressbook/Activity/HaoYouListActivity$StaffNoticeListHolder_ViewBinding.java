/*
 * Generated ButterKnife binder for a friend row holder. The constructor looks up seven views by id
 * inside the row, casts each to its field's type and stores it on the holder. unbind drops the
 * reference to the holder first and then nulls every field, so the row views can be released. Each
 * lookup is required, so a row layout that lacks one of these ids fails at bind time with an
 * exception naming the field, not later with a null field.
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
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HaoYouListActivity$StaffNoticeListHolder_ViewBinding implements Unbinder {
  private HaoYouListActivity.StaffNoticeListHolder target;

  @UiThread
  public HaoYouListActivity$StaffNoticeListHolder_ViewBinding(
      HaoYouListActivity.StaffNoticeListHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The avatar must be a CircleImageView, and the tag strip a RecyclerView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.recycler_biaoqian = Utils.findRequiredViewAsType(source, R.id.recycler_biaoqian, "field 'recycler_biaoqian'", RecyclerView.class);
    // The flow layout is the project's own AutoFlowLayout type, and the holder builds its tag
    // views inside it.
    target.AutoFlowLayout_item = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_item, "field 'AutoFlowLayout_item'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouListActivity.StaffNoticeListHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_zhiwei = null;
    target.tv_danwei = null;
    target.tv_phone = null;
    target.img = null;
    target.recycler_biaoqian = null;
    target.AutoFlowLayout_item = null;
  }
}
