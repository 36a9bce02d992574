/*
 * Attaches the education form's text fields, description box and date rows to the fields of a
 * JiaoYuEditActivity, and later detaches them. The one-argument constructor searches under the
 * activity's window decor view, while the other accepts any root. unbind may be called only once
 * and sets the same nine fields back to null.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class JiaoYuEditActivity_ViewBinding implements Unbinder {
  private JiaoYuEditActivity target;

  @UiThread
  public JiaoYuEditActivity_ViewBinding(JiaoYuEditActivity target) {
    // The activity's layout must already be set, because lookups start from its window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaoYuEditActivity_ViewBinding(JiaoYuEditActivity target, View source) {
    this.target = target;

    // Each id must exist under source as the stated class. The quoted name appears only in the
    // error raised when it does not.
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_xuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tv_xuexiao'", TextView.class);
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", TextView.class);
    target.tv_ruTime = Utils.findRequiredViewAsType(source, R.id.tv_ruTime, "field 'tv_ruTime'", TextView.class);
    target.tv_liTime = Utils.findRequiredViewAsType(source, R.id.tv_liTime, "field 'tv_liTime'", TextView.class);
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    target.ed_jiesao = Utils.findRequiredViewAsType(source, R.id.ed_jiesao, "field 'ed_jiesao'", EditText.class);
    target.lay_ruTime = Utils.findRequiredViewAsType(source, R.id.lay_ruTime, "field 'lay_ruTime'", LinearLayout.class);
    target.lay_liTime = Utils.findRequiredViewAsType(source, R.id.lay_liTime, "field 'lay_liTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoYuEditActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xueli = null;
    target.tv_xuexiao = null;
    target.tv_zhuanye = null;
    target.tv_ruTime = null;
    target.tv_liTime = null;
    target.tv_tijiao = null;
    target.ed_jiesao = null;
    target.lay_ruTime = null;
    target.lay_liTime = null;
  }
}
