/*
 * Finds the views of an edit screen inside an inflated view tree and stores them in the activity's
 * fields, then clears them again. The one-argument constructor passes the window's decor view to
 * the two-argument one. That constructor looks up fifteen views by id and casts each one. unbind
 * nulls the same fifteen fields and drops the held activity. Between binding and unbind this
 * object keeps the activity reachable, and unbind works only once.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

public class HaoYouEditActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how a second unbind is detected.
   */
  private HaoYouEditActivity1 target;

  @UiThread
  public HaoYouEditActivity1_ViewBinding(HaoYouEditActivity1 target) {
    // The decor view is the search root, so the activity's content view must already be set, or
    // none of the ids below can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoYouEditActivity1_ViewBinding(HaoYouEditActivity1 target, View source) {
    this.target = target;

    // Each lookup raises an error when the id is absent from source or the view has another class.
    // The quoted text names the field in that error, so a layout missing any of these fifteen ids
    // cannot be bound at all.
    target.dx_nan = Utils.findRequiredViewAsType(source, R.id.dx_nan, "field 'dx_nan'", RadioButton.class);
    target.dx_nv = Utils.findRequiredViewAsType(source, R.id.dx_nv, "field 'dx_nv'", RadioButton.class);
    target.recycler_guanxi = Utils.findRequiredViewAsType(source, R.id.recycler_guanxi, "field 'recycler_guanxi'", RecyclerView.class);
    target.recycler_xijie = Utils.findRequiredViewAsType(source, R.id.recycler_xijie, "field 'recycler_xijie'", RecyclerView.class);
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
    HaoYouEditActivity1 target = this.target;
    // Checking before clearing makes a repeated call fail loudly instead of quietly nulling the
    // fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity even if the
    // binding object itself is kept.
    this.target = null;

    // After this block, any activity code that touches these fields gets null rather than a view
    // from the old layout.
    target.dx_nan = null;
    target.dx_nv = null;
    target.recycler_guanxi = null;
    target.recycler_xijie = null;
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
