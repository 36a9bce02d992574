/*
 * Wires twenty-two views of RenSouSuoActivity's layout to the activity's fields by resource ID,
 * and clears all of them on unbind. The views are recycler views, an edit text, text views, image
 * views and linear layouts. The constructor must finish before the activity reads any of these
 * fields. After unbind every one of them is null again, so code that runs later on the activity,
 * such as a late callback, must not dereference them. Each binding instance can be unbound only
 * once.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class RenSouSuoActivity_ViewBinding implements Unbinder {
  /**
   * Reference kept only so unbind can reach the activity; set to null by the first unbind.
   */
  private RenSouSuoActivity target;

  /**
   * Uses the whole window as the search root, which works only once the layout has been inflated
   * into the window.
   */
  @UiThread
  public RenSouSuoActivity_ViewBinding(RenSouSuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root view can be passed, but all twenty-two IDs must be found beneath it.
   */
  @UiThread
  public RenSouSuoActivity_ViewBinding(RenSouSuoActivity target, View source) {
    this.target = target;

    // The first missing or mistyped view throws IllegalStateException with its quoted field name,
    // so the fields after it stay unassigned.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Four separate RecyclerView fields are filled, each from its own ID; the class argument is
    // checked against the view that was found.
    target.RY_diqu = Utils.findRequiredViewAsType(source, R.id.RY_diqu, "field 'RY_diqu'", RecyclerView.class);
    target.RY_quyu = Utils.findRequiredViewAsType(source, R.id.RY_quyu, "field 'RY_quyu'", RecyclerView.class);
    target.RL_hangye = Utils.findRequiredViewAsType(source, R.id.RL_hangye, "field 'RL_hangye'", RecyclerView.class);
    target.RL_zhiwei = Utils.findRequiredViewAsType(source, R.id.RL_zhiwei, "field 'RL_zhiwei'", RecyclerView.class);
    target.ed_sousuo = Utils.findRequiredViewAsType(source, R.id.ed_sousuo, "field 'ed_sousuo'", EditText.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.btn_gengduo = Utils.findRequiredViewAsType(source, R.id.btn_gengduo, "field 'btn_gengduo'", TextView.class);
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", TextView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.im_qingkong = Utils.findRequiredViewAsType(source, R.id.im_qingkong, "field 'im_qingkong'", ImageView.class);
    target.lay_diqu = Utils.findRequiredViewAsType(source, R.id.lay_diqu, "field 'lay_diqu'", LinearLayout.class);
    target.lay_hangye = Utils.findRequiredViewAsType(source, R.id.lay_hangye, "field 'lay_hangye'", LinearLayout.class);
    target.lay_zhiwei = Utils.findRequiredViewAsType(source, R.id.lay_zhiwei, "field 'lay_zhiwei'", LinearLayout.class);
    target.lay_hangyeList = Utils.findRequiredViewAsType(source, R.id.lay_hangyeList, "field 'lay_hangyeList'", LinearLayout.class);
    target.lay_kong = Utils.findRequiredViewAsType(source, R.id.lay_kong, "field 'lay_kong'", LinearLayout.class);
    target.lay_qingkong = Utils.findRequiredViewAsType(source, R.id.lay_qingkong, "field 'lay_qingkong'", LinearLayout.class);
    target.img_sousuo = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'img_sousuo'", ImageView.class);
    target.lay_diquList = Utils.findRequiredViewAsType(source, R.id.lay_diquList, "field 'lay_diquList'", LinearLayout.class);
    target.lay_sousuoList = Utils.findRequiredViewAsType(source, R.id.lay_sousuoList, "field 'lay_sousuoList'", LinearLayout.class);
    target.lay_ZhiWeiList = Utils.findRequiredViewAsType(source, R.id.lay_ZhiWeiList, "field 'lay_ZhiWeiList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check guards against unbinding twice: the first call clears this.target before
    // nulling the fields, so a second call throws.
    RenSouSuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor must also be nulled here, or the activity keeps a
    // reference to that view after unbind.
    target.recycler = null;
    target.RY_diqu = null;
    target.RY_quyu = null;
    target.RL_hangye = null;
    target.RL_zhiwei = null;
    target.ed_sousuo = null;
    target.tv_diqu = null;
    target.tv_hangye = null;
    target.btn_gengduo = null;
    target.tv_kong = null;
    target.tv_zhiwei = null;
    target.im_qingkong = null;
    target.lay_diqu = null;
    target.lay_hangye = null;
    target.lay_zhiwei = null;
    target.lay_hangyeList = null;
    target.lay_kong = null;
    target.lay_qingkong = null;
    target.img_sousuo = null;
    target.lay_diquList = null;
    target.lay_sousuoList = null;
    target.lay_ZhiWeiList = null;
  }
}
