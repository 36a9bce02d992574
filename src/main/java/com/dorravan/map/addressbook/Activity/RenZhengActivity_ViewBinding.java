/*
 * Binds the three views of RenZhengActivity, the submit button and the two input fields, to its
 * fields by resource ID, and clears them on unbind. RenZhengActivity dereferences btn_xiayibu,
 * ed_name and ed_shenfenID, so those uses need the binding complete and unbind not yet called.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  private RenZhengActivity target;

  @UiThread
  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenZhengActivity_ViewBinding(RenZhengActivity target, View source) {
    this.target = target;

    target.btn_xiayibu = Utils.findRequiredViewAsType(source, R.id.btn_xiayibu, "field 'btn_xiayibu'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_shenfenID = Utils.findRequiredViewAsType(source, R.id.ed_shenfenID, "field 'ed_shenfenID'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw at the null check.
    RenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_xiayibu = null;
    target.ed_name = null;
    target.ed_shenfenID = null;
  }
}
