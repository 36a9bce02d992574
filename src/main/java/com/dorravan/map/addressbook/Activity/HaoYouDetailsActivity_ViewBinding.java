/*
 * Finds the thirteen views of the friend card screen by id and assigns them to
 * HaoYouDetailsActivity's fields. unbind sets the same thirteen fields back to null.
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

public class HaoYouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind.
   */
  private HaoYouDetailsActivity target;

  @UiThread
  public HaoYouDetailsActivity_ViewBinding(HaoYouDetailsActivity target) {
    // Without an explicit root view, the lookup searches the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoYouDetailsActivity_ViewBinding(HaoYouDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is not of the expected class,
    // ButterKnife throws, using the quoted field text in its message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.AutoFlowLayout_guanxi = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_guanxi, "field 'AutoFlowLayout_guanxi'", AutoFlowLayout.class);
    target.AutoFlowLayout_xijie = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_xijie, "field 'AutoFlowLayout_xijie'", AutoFlowLayout.class);
    target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
  }

  /**
   * Nulls every bound field so that view references are dropped along with the binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HaoYouDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sex = null;
    target.tv_gongsi = null;
    target.tv_zhiwei = null;
    target.tv_hangye = null;
    target.tv_diqu = null;
    target.tv_address = null;
    target.AutoFlowLayout_guanxi = null;
    target.AutoFlowLayout_xijie = null;
    target.tv_bianji = null;
    target.tv_guanxi = null;
  }
}
