/*
 * Binds the four views of GongXianActivity by id: the circular avatar and the name, phone and
 * contribution text views. The constructor searches the given root, or by default the activity's
 * decor view, and throws if an id is missing or has the wrong view type. unbind() nulls the same
 * four fields and throws if the bindings were already cleared, so it may be called only once.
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

public class GongXianActivity_ViewBinding implements Unbinder {
  private GongXianActivity target;

  @UiThread
  public GongXianActivity_ViewBinding(GongXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongXianActivity_ViewBinding(GongXianActivity target, View source) {
    // The target is kept only so unbind() can find it and clear the fields later.
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_gongxian = Utils.findRequiredViewAsType(source, R.id.tv_gongxian, "field 'tv_gongxian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongXianActivity target = this.target;
    // A cleared target means unbind() already ran; calling it a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_gongxian = null;
  }
}
