package com.dorravan.map.addressbook.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds WodeFragment's view fields from its root view and clears them in unbind().
 */
public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). A second unbind() sees that and throws.
   */
  private WodeFragment target;

  @UiThread
  public WodeFragment_ViewBinding(WodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from fragment_wode or its view is of another class.
    // The avatar must be a CircleImageView, not a plain ImageView.
    target.wode_im_head = Utils.findRequiredViewAsType(source, R.id.wode_im_head, "field 'wode_im_head'", CircleImageView.class);
    target.wode_tv_name = Utils.findRequiredViewAsType(source, R.id.wode_tv_name, "field 'wode_tv_name'", TextView.class);
    target.wode_tv_phone = Utils.findRequiredViewAsType(source, R.id.wode_tv_phone, "field 'wode_tv_phone'", TextView.class);
    target.wode_lay_zhuye = Utils.findRequiredViewAsType(source, R.id.wode_lay_zhuye, "field 'wode_lay_zhuye'", LinearLayout.class);
    target.wode_lay_haoyou = Utils.findRequiredViewAsType(source, R.id.wode_lay_haoyou, "field 'wode_lay_haoyou'", LinearLayout.class);
    target.wode_lay_linshi = Utils.findRequiredViewAsType(source, R.id.wode_lay_linshi, "field 'wode_lay_linshi'", LinearLayout.class);
    target.wode_lay_shoucang = Utils.findRequiredViewAsType(source, R.id.wode_lay_shoucang, "field 'wode_lay_shoucang'", LinearLayout.class);
    target.wode_lay_fankui = Utils.findRequiredViewAsType(source, R.id.wode_lay_fankui, "field 'wode_lay_fankui'", LinearLayout.class);
    target.wode_lay_shezhi = Utils.findRequiredViewAsType(source, R.id.wode_lay_shezhi, "field 'wode_lay_shezhi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the fragment is not held after unbind.
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding needs a line in both
    // places.
    target.wode_im_head = null;
    target.wode_tv_name = null;
    target.wode_tv_phone = null;
    target.wode_lay_zhuye = null;
    target.wode_lay_haoyou = null;
    target.wode_lay_linshi = null;
    target.wode_lay_shoucang = null;
    target.wode_lay_fankui = null;
    target.wode_lay_shezhi = null;
  }
}
