/*
 * Connects the four TextView fields of an educationBeanListHolder to views found by id under one
 * row view, and nulls them on unbind. Each field is assigned in the constructor. unbind works only
 * once, because it clears target and any later call throws IllegalStateException.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class JingLiDetailsActivity$educationBeanListHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder. It becomes null after unbind, which marks the bindings as already cleared.
     */
    private JingLiDetailsActivity.educationBeanListHolder target;

    @UiThread
    public JingLiDetailsActivity$educationBeanListHolder_ViewBinding(JingLiDetailsActivity.educationBeanListHolder target, View source) {
        this.target = target;

        // A missing id or a non-TextView view makes this lookup fail, with the quoted field name
        // in the error.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
        target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JingLiDetailsActivity.educationBeanListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_xueli = null;
        target.tv_miaoshu = null;
        target.tv_time = null;
    }
}
