/*
 * Generated ButterKnife binder that fills the title and underline fields of a type-tab holder from
 * its row view, and sets them back to null on unbind. A second unbind throws because target is
 * already cleared.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class HaoYouListActivity$HaoYouTypeHolder_ViewBinding implements Unbinder {
  private HaoYouListActivity.HaoYouTypeHolder target;

  @UiThread
  public HaoYouListActivity$HaoYouTypeHolder_ViewBinding(HaoYouListActivity.HaoYouTypeHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The underline is taken as a plain View with no cast, since the holder only sets its
    // background.
    target.tv_line = Utils.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HaoYouListActivity.HaoYouTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_line = null;
  }
}
