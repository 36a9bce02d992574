/*
 * Wires the tv_hangye view of ZhuCeTianXieActivity to its hangye method and removes that link on
 * unbind. The view is kept in hangyeView so unbind can clear its listener later.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class ZhuCeTianXieActivity_ViewBinding implements Unbinder {
  private ZhuCeTianXieActivity target;

  private View hangyeView;

  @UiThread
  public ZhuCeTianXieActivity_ViewBinding(ZhuCeTianXieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuCeTianXieActivity_ViewBinding(final ZhuCeTianXieActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_hangye, "method 'hangye'");
    hangyeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls hangye once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hangye();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuCeTianXieActivity target = this.target;
    // Clearing twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    hangyeView.setOnClickListener(null);
    hangyeView = null;
  }
}
