/*
 * Assigns six views of ShezhiActivity's layout, five linear layouts and one text view, to the
 * activity's fields by resource ID, and sets them back to null on unbind. The fields are usable
 * from the end of construction until unbind, which can run only once per instance.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class ShezhiActivity_ViewBinding implements Unbinder {
  private ShezhiActivity target;

  @UiThread
  public ShezhiActivity_ViewBinding(ShezhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShezhiActivity_ViewBinding(ShezhiActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.lay_tongxinlu = Utils.findRequiredViewAsType(source, R.id.lay_tongxinlu, "field 'lay_tongxinlu'", LinearLayout.class);
    target.lay_mima = Utils.findRequiredViewAsType(source, R.id.lay_mima, "field 'lay_mima'", LinearLayout.class);
    target.lay_yaoqing = Utils.findRequiredViewAsType(source, R.id.lay_yaoqing, "field 'lay_yaoqing'", LinearLayout.class);
    target.lay_huancun = Utils.findRequiredViewAsType(source, R.id.lay_huancun, "field 'lay_huancun'", LinearLayout.class);
    target.lay_women = Utils.findRequiredViewAsType(source, R.id.lay_women, "field 'lay_women'", LinearLayout.class);
    target.btn_xiayibu = Utils.findRequiredViewAsType(source, R.id.btn_xiayibu, "field 'btn_xiayibu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second call fail at the null check.
    ShezhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_tongxinlu = null;
    target.lay_mima = null;
    target.lay_yaoqing = null;
    target.lay_huancun = null;
    target.lay_women = null;
    target.btn_xiayibu = null;
  }
}
