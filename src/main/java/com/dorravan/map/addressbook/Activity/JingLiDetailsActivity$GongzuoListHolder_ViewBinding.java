/*
 * Connects the five TextView fields of a GongzuoListHolder to views found by id under one row
 * view, and clears them again on unbind. The constructor looks up each id and assigns the result
 * straight into the holder's fields. unbind may run only once, because it nulls target and a
 * second call throws.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class JingLiDetailsActivity$GongzuoListHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private JingLiDetailsActivity.GongzuoListHolder target;

    @UiThread
    public JingLiDetailsActivity$GongzuoListHolder_ViewBinding(JingLiDetailsActivity.GongzuoListHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing under source or the view is not a
        // TextView; the quoted field name is used in that error message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.tv_jiesao = Utils.findRequiredViewAsType(source, R.id.tv_jiesao, "field 'tv_jiesao'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JingLiDetailsActivity.GongzuoListHolder target = this.target;
        // Reading target into a local and then nulling the field lets the fields below still be
        // cleared after this object has let go of the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_zhiwei = null;
        target.tv_dizhi = null;
        target.tv_jiesao = null;
        target.tv_time = null;
    }
}
