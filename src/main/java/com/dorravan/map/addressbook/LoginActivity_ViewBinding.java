/*
 * Wires LoginActivity's input boxes, text buttons, login-option containers, image view, three
 * plain divider views and radio button to its fields, then releases them. With the decor-view
 * constructor, the activity's layout must be set before construction, since each lookup demands
 * that its view exist. unbind undoes every assignment in the same order and is allowed once. The
 * target field is the only state shared between construction and unbind.
 */
package com.dorravan.map.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view spans the whole window, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each description string spells the field exactly as declared, including login_phnoe, so a
    // lookup error names the real field.
    target.login_phnoe = Utils.findRequiredViewAsType(source, R.id.login_phnoe, "field 'login_phnoe'", EditText.class);
    target.login_txm = Utils.findRequiredViewAsType(source, R.id.login_txm, "field 'login_txm'", EditText.class);
    target.login_yzm = Utils.findRequiredViewAsType(source, R.id.login_yzm, "field 'login_yzm'", EditText.class);
    target.tv_huoqu = Utils.findRequiredViewAsType(source, R.id.tv_huoqu, "field 'tv_huoqu'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.login_midenglu = Utils.findRequiredViewAsType(source, R.id.login_midenglu, "field 'login_midenglu'", TextView.class);
    target.tv_zhuce = Utils.findRequiredViewAsType(source, R.id.tv_zhuce, "field 'tv_zhuce'", TextView.class);
    target.login_denglu = Utils.findRequiredViewAsType(source, R.id.login_denglu, "field 'login_denglu'", TextView.class);
    target.wangjimima = Utils.findRequiredViewAsType(source, R.id.wangjimima, "field 'wangjimima'", TextView.class);
    target.login_mima = Utils.findRequiredViewAsType(source, R.id.login_mima, "field 'login_mima'", EditText.class);
    target.lay_weixin = Utils.findRequiredViewAsType(source, R.id.lay_weixin, "field 'lay_weixin'", LinearLayout.class);
    target.lay_qq = Utils.findRequiredViewAsType(source, R.id.lay_qq, "field 'lay_qq'", LinearLayout.class);
    target.lay_txm = Utils.findRequiredViewAsType(source, R.id.lay_txm, "field 'lay_txm'", LinearLayout.class);
    target.lay_sanfan = Utils.findRequiredViewAsType(source, R.id.lay_sanfan, "field 'lay_sanfan'", LinearLayout.class);
    target.lay_mima = Utils.findRequiredViewAsType(source, R.id.lay_mima, "field 'lay_mima'", LinearLayout.class);
    target.login_yzm_layout = Utils.findRequiredViewAsType(source, R.id.login_yzm_layout, "field 'login_yzm_layout'", LinearLayout.class);
    target.im_tuxingma = Utils.findRequiredViewAsType(source, R.id.im_tuxingma, "field 'im_tuxingma'", ImageView.class);
    // v_line1 to v_line3 use findRequiredView with no type, so any View under those ids is
    // accepted and no cast check is made.
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
    // The view under danxuan must be a RadioButton, and any other widget with that id throws here.
    target.danxuan = Utils.findRequiredViewAsType(source, R.id.danxuan, "field 'danxuan'", RadioButton.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the fields can still be cleared after the member is set
    // to null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity holds no views after
    // unbind, and adding a binding needs a matching line here.
    target.login_phnoe = null;
    target.login_txm = null;
    target.login_yzm = null;
    target.tv_huoqu = null;
    target.login = null;
    target.login_midenglu = null;
    target.tv_zhuce = null;
    target.login_denglu = null;
    target.wangjimima = null;
    target.login_mima = null;
    target.lay_weixin = null;
    target.lay_qq = null;
    target.lay_txm = null;
    target.lay_sanfan = null;
    target.lay_mima = null;
    target.login_yzm_layout = null;
    target.im_tuxingma = null;
    target.v_line1 = null;
    target.v_line2 = null;
    target.v_line3 = null;
    target.danxuan = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
