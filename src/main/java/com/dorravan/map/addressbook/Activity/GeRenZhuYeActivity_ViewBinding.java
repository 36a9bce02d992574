/*
 * Looks up 23 views by id in a source view tree and stores each one in the matching
 * package-visible field of a GeRenZhuYeActivity, covering text views, linear layouts, a circular
 * image, two RecyclerViews and an AutoFlowLayout. The one-argument constructor searches the
 * activity's whole window, so the activity's content must already be inflated when the binding is
 * built. unbind() undoes the assignments and can succeed only once per binding, so the activity
 * drops its view references when its views are torn down.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GeRenZhuYeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private GeRenZhuYeActivity target;

  @UiThread
  public GeRenZhuYeActivity_ViewBinding(GeRenZhuYeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found whatever its nesting.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeRenZhuYeActivity_ViewBinding(GeRenZhuYeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the requested
    // class, so a layout change that drops or retypes one of these views fails here at bind time
    // rather than later with a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
    target.tv_gongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tv_gongsi'", TextView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_xingbei = Utils.findRequiredViewAsType(source, R.id.tv_xingbei, "field 'tv_xingbei'", TextView.class);
    target.tv_gongxian = Utils.findRequiredViewAsType(source, R.id.tv_gongxian, "field 'tv_gongxian'", TextView.class);
    target.tv_bianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tv_bianji'", TextView.class);
    target.tv_gongzuobianji = Utils.findRequiredViewAsType(source, R.id.tv_gongzuobianji, "field 'tv_gongzuobianji'", TextView.class);
    target.tv_jiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tv_jiben'", TextView.class);
    target.tv_jiaoyuBianji = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyuBianji, "field 'tv_jiaoyuBianji'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.lay_gzjl = Utils.findRequiredViewAsType(source, R.id.lay_gzjl, "field 'lay_gzjl'", LinearLayout.class);
    target.lay_jl_gengduo = Utils.findRequiredViewAsType(source, R.id.lay_jl_gengduo, "field 'lay_jl_gengduo'", LinearLayout.class);
    target.lay_jy_gengduo = Utils.findRequiredViewAsType(source, R.id.lay_jy_gengduo, "field 'lay_jy_gengduo'", LinearLayout.class);
    target.lay_jyjl = Utils.findRequiredViewAsType(source, R.id.lay_jyjl, "field 'lay_jyjl'", LinearLayout.class);
    target.lay_biaoqiankong = Utils.findRequiredViewAsType(source, R.id.lay_biaoqiankong, "field 'lay_biaoqiankong'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.recycler_gzjl = Utils.findRequiredViewAsType(source, R.id.recycler_gzjl, "field 'recycler_gzjl'", RecyclerView.class);
    target.recycler_jyjl = Utils.findRequiredViewAsType(source, R.id.recycler_jyjl, "field 'recycler_jyjl'", RecyclerView.class);
    // AutoFlowLayout is the project's own layout class from the uitl package, so the view with
    // this id must be declared as that class in the layout.
    target.AutoFlowLayout_item = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_item, "field 'AutoFlowLayout_item'", AutoFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it before touching any views, so a repeated call
    // hits the exception instead of clearing the views twice.
    GeRenZhuYeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be garbage collected even if the activity object
    // itself stays reachable.
    target.tv_name = null;
    target.tv_zhiwei = null;
    target.tv_dizhi = null;
    target.tv_gongsi = null;
    target.tv_jianjie = null;
    target.tv_phone = null;
    target.tv_xingbei = null;
    target.tv_gongxian = null;
    target.tv_bianji = null;
    target.tv_gongzuobianji = null;
    target.tv_jiben = null;
    target.tv_jiaoyuBianji = null;
    target.tv_title = null;
    target.tv_nicheng = null;
    target.lay_gzjl = null;
    target.lay_jl_gengduo = null;
    target.lay_jy_gengduo = null;
    target.lay_jyjl = null;
    target.lay_biaoqiankong = null;
    target.img = null;
    target.recycler_gzjl = null;
    target.recycler_jyjl = null;
    target.AutoFlowLayout_item = null;
  }
}
