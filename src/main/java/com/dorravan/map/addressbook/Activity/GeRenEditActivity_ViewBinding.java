/*
 * Butter Knife view binding for GeRenEditActivity. A constructor looks up each @BindView id in a
 * source view, checks its type and assigns it to the matching field, and unbind clears every field
 * again. An instance holds its activity until unbind runs.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GeRenEditActivity_ViewBinding implements Unbinder {
  private GeRenEditActivity target;

  @UiThread
  public GeRenEditActivity_ViewBinding(GeRenEditActivity target) {
    // Uses the window's decor view as the source, so ids are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeRenEditActivity_ViewBinding(GeRenEditActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all 19 views.
    target.lay_touxiang = Utils.findRequiredViewAsType(source, R.id.lay_touxiang, "field 'lay_touxiang'", LinearLayout.class);
    target.lay_gongzuodiqu = Utils.findRequiredViewAsType(source, R.id.lay_gongzuodiqu, "field 'lay_gongzuodiqu'", LinearLayout.class);
    target.lay_shengri = Utils.findRequiredViewAsType(source, R.id.lay_shengri, "field 'lay_shengri'", LinearLayout.class);
    target.lay_jiaxiang = Utils.findRequiredViewAsType(source, R.id.lay_jiaxiang, "field 'lay_jiaxiang'", LinearLayout.class);
    target.lay_zhengzhimianmao = Utils.findRequiredViewAsType(source, R.id.lay_zhengzhimianmao, "field 'lay_zhengzhimianmao'", LinearLayout.class);
    target.tv_xingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tv_xingming'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ed_xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'", EditText.class);
    target.ed_youxiang = Utils.findRequiredViewAsType(source, R.id.ed_youxiang, "field 'ed_youxiang'", EditText.class);
    target.ed_jiesao = Utils.findRequiredViewAsType(source, R.id.ed_jiesao, "field 'ed_jiesao'", EditText.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_shengriTime = Utils.findRequiredViewAsType(source, R.id.tv_shengriTime, "field 'tv_shengriTime'", TextView.class);
    target.tv_jiaxiang = Utils.findRequiredViewAsType(source, R.id.tv_jiaxiang, "field 'tv_jiaxiang'", TextView.class);
    target.tv_zhengzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhi, "field 'tv_zhengzhi'", TextView.class);
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    target.ed_nicheng = Utils.findRequiredViewAsType(source, R.id.ed_nicheng, "field 'ed_nicheng'", EditText.class);
    target.dx_nan = Utils.findRequiredViewAsType(source, R.id.dx_nan, "field 'dx_nan'", RadioButton.class);
    target.dx_nv = Utils.findRequiredViewAsType(source, R.id.dx_nv, "field 'dx_nv'", RadioButton.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    GeRenEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity no longer holds its views; code must not
    // touch them after unbind.
    target.lay_touxiang = null;
    target.lay_gongzuodiqu = null;
    target.lay_shengri = null;
    target.lay_jiaxiang = null;
    target.lay_zhengzhimianmao = null;
    target.tv_xingming = null;
    target.tv_phone = null;
    target.ed_xiangxidizhi = null;
    target.ed_youxiang = null;
    target.ed_jiesao = null;
    target.tv_diqu = null;
    target.tv_shengriTime = null;
    target.tv_jiaxiang = null;
    target.tv_zhengzhi = null;
    target.tv_tijiao = null;
    target.ed_nicheng = null;
    target.dx_nan = null;
    target.dx_nv = null;
    target.header = null;
  }
}
