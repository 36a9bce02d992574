/*
 * Fills the name and description TextViews of one list row holder, and clears them again on
 * unbind. Both are looked up by id under the given source, which is the row's own view. A missing
 * or mistyped view throws at construction time.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class HangyeListActivity$XinxiListHolder_ViewBinding implements Unbinder {
    private HangyeListActivity.XinxiListHolder target;

    @UiThread
    public HangyeListActivity$XinxiListHolder_ViewBinding(HangyeListActivity.XinxiListHolder target,
            View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HangyeListActivity.XinxiListHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_miaoshu = null;
    }
}
