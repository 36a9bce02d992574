/*
 * Binds nine views of GongZuoEditActivity by id: two EditTexts, five TextViews (one of which acts
 * as the submit button) and two LinearLayouts that open the start and end month pickers. The
 * constructor searches the activity's decor view unless given another root, and throws if an id is
 * missing or has the wrong view type. unbind() nulls the same nine fields once and throws on a
 * second call. The activity attaches its click listeners in initData, so these fields must be
 * bound before that runs.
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

public class GongZuoEditActivity_ViewBinding implements Unbinder {
  private GongZuoEditActivity target;

  @UiThread
  public GongZuoEditActivity_ViewBinding(GongZuoEditActivity target) {
    // The decor view covers the whole window, so the content layout must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZuoEditActivity_ViewBinding(GongZuoEditActivity target, View source) {
    this.target = target;

    target.ed_zhiwei = Utils.findRequiredViewAsType(source, R.id.ed_zhiwei, "field 'ed_zhiwei'", EditText.class);
    target.ed_jiesao = Utils.findRequiredViewAsType(source, R.id.ed_jiesao, "field 'ed_jiesao'", EditText.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.lay_ruzhi = Utils.findRequiredViewAsType(source, R.id.lay_ruzhi, "field 'lay_ruzhi'", LinearLayout.class);
    target.lay_lizhi = Utils.findRequiredViewAsType(source, R.id.lay_lizhi, "field 'lay_lizhi'", LinearLayout.class);
    target.tv_ruTime = Utils.findRequiredViewAsType(source, R.id.tv_ruTime, "field 'tv_ruTime'", TextView.class);
    target.tv_liTime = Utils.findRequiredViewAsType(source, R.id.tv_liTime, "field 'tv_liTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZuoEditActivity target = this.target;
    // Reaching this with a null target means the bindings were already cleared; repeat calls are
    // treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that no longer belong to a live
    // layout.
    target.ed_zhiwei = null;
    target.ed_jiesao = null;
    target.tv_danwei = null;
    target.btn_login = null;
    target.tv_hangye = null;
    target.lay_ruzhi = null;
    target.lay_lizhi = null;
    target.tv_ruTime = null;
    target.tv_liTime = null;
  }
}
