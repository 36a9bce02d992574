/*
 * Fills the four TextViews of the message detail screen, the back text plus the title, time and
 * body views, by looking each one up by id with findRequiredViewAsType and writing it straight
 * into the activity's fields.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

/**
 * Binds XinXiDetailsActivity's view fields and clears them in unbind().
 */
public class XinXiDetailsActivity_ViewBinding implements Unbinder {
  private XinXiDetailsActivity target;

  @UiThread
  public XinXiDetailsActivity_ViewBinding(XinXiDetailsActivity target) {
    // The decor view is the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinXiDetailsActivity_ViewBinding(XinXiDetailsActivity target, View source) {
    this.target = target;

    target.xq_back = Utils.findRequiredViewAsType(source, R.id.xq_back, "field 'xq_back'", TextView.class);
    target.xq_tv_title = Utils.findRequiredViewAsType(source, R.id.xq_tv_title, "field 'xq_tv_title'", TextView.class);
    target.xq_tv_time = Utils.findRequiredViewAsType(source, R.id.xq_tv_time, "field 'xq_tv_time'", TextView.class);
    target.xq_tv_message = Utils.findRequiredViewAsType(source, R.id.xq_tv_message, "field 'xq_tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinXiDetailsActivity target = this.target;
    // The stored activity is nulled before its fields, and a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xq_back = null;
    target.xq_tv_title = null;
    target.xq_tv_time = null;
    target.xq_tv_message = null;
  }
}
