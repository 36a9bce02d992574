/*
 * Binds the views of an edit screen into the activity's fields and releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one resolves
 * thirteen ids to typed views. unbind clears the same thirteen fields. The held activity reference
 * is the only state, and it decides whether unbind may still run.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

public class HaoYouEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null value makes a repeated unbind
   * throw.
   */
  private HaoYouEditActivity target;

  @UiThread
  public HaoYouEditActivity_ViewBinding(HaoYouEditActivity target) {
    // Looking in the decor view needs the content view to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoYouEditActivity_ViewBinding(HaoYouEditActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class stops binding with an error that quotes the
    // field named here. Every id in this list must therefore exist in the layout.
    target.dx_nan = Utils.findRequiredViewAsType(source, R.id.dx_nan, "field 'dx_nan'", RadioButton.class);
    target.dx_nv = Utils.findRequiredViewAsType(source, R.id.dx_nv, "field 'dx_nv'", RadioButton.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_zhiwei = Utils.findRequiredViewAsType(source, R.id.ed_zhiwei, "field 'ed_zhiwei'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.tv_gongzuodiqu = Utils.findRequiredViewAsType(source, R.id.tv_gongzuodiqu, "field 'tv_gongzuodiqu'", TextView.class);
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    target.tv_tongbu = Utils.findRequiredViewAsType(source, R.id.tv_tongbu, "field 'tv_tongbu'", TextView.class);
    target.AutoFlowLayout_guanxi = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_guanxi, "field 'AutoFlowLayout_guanxi'", AutoFlowLayout.class);
    target.AutoFlowLayout_xijie = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_xijie, "field 'AutoFlowLayout_xijie'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouEditActivity target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binding object no longer keeps the
    // activity alive.
    this.target = null;

    // Each field bound in the constructor is nulled here, so the activity holds no views after
    // unbind.
    target.dx_nan = null;
    target.dx_nv = null;
    target.ed_phone = null;
    target.ed_name = null;
    target.ed_zhiwei = null;
    target.ed_address = null;
    target.tv_gongsi = null;
    target.tv_hangye = null;
    target.tv_gongzuodiqu = null;
    target.tv_tijiao = null;
    target.tv_tongbu = null;
    target.AutoFlowLayout_guanxi = null;
    target.AutoFlowLayout_xijie = null;
  }
}
