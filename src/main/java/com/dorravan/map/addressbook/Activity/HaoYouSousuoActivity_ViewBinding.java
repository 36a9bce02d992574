/*
 * Fills a search screen's twenty-one view fields from a view tree and empties them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root for the two-argument
 * one. That constructor resolves five list views, a search field, four labels, two icons and nine
 * linear layouts. unbind nulls the same twenty-one fields after dropping the activity reference.
 * Binding must happen after the content view is set, and unbind may run only once.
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

public class HaoYouSousuoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value marks the bindings as already
   * cleared.
   */
  private HaoYouSousuoActivity target;

  @UiThread
  public HaoYouSousuoActivity_ViewBinding(HaoYouSousuoActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaoYouSousuoActivity_ViewBinding(HaoYouSousuoActivity target, View source) {
    this.target = target;

    // Every lookup requires its id to be present under source and of the named class. If any of
    // the twenty-one is missing or of another type, binding fails with an error that names the
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The four list views and their lay_ containers are bound as separate fields. That lets the
    // activity reach a list and its surrounding layout independently.
    target.RY_diqu = Utils.findRequiredViewAsType(source, R.id.RY_diqu, "field 'RY_diqu'", RecyclerView.class);
    target.RY_quyu = Utils.findRequiredViewAsType(source, R.id.RY_quyu, "field 'RY_quyu'", RecyclerView.class);
    target.RL_hangye = Utils.findRequiredViewAsType(source, R.id.RL_hangye, "field 'RL_hangye'", RecyclerView.class);
    target.RL_zhiwei = Utils.findRequiredViewAsType(source, R.id.RL_zhiwei, "field 'RL_zhiwei'", RecyclerView.class);
    target.ed_sousuo = Utils.findRequiredViewAsType(source, R.id.ed_sousuo, "field 'ed_sousuo'", EditText.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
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
    HaoYouSousuoActivity target = this.target;
    // Rejects a second unbind: the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before the fields, so this object stops keeping the
    // activity reachable.
    this.target = null;

    // All twenty-one fields set in the constructor are cleared here. A field added to one list but
    // not the other would either stay bound or stay unset.
    target.recycler = null;
    target.RY_diqu = null;
    target.RY_quyu = null;
    target.RL_hangye = null;
    target.RL_zhiwei = null;
    target.ed_sousuo = null;
    target.tv_diqu = null;
    target.tv_hangye = null;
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
