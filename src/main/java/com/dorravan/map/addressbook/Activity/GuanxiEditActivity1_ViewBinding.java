/*
 * Connects five views of a GuanxiEditActivity1 to its fields, and clears those fields again on
 * unbind. Each view is looked up by id under a root view. A lookup throws if the id is missing or
 * the view has a different type, so the activity's layout must contain all five ids. The fields
 * stay usable until unbind runs, and unbind can run only once per binding.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

public class GuanxiEditActivity1_ViewBinding implements Unbinder {
    private GuanxiEditActivity1 target;

    @UiThread
    public GuanxiEditActivity1_ViewBinding(GuanxiEditActivity1 target) {
        // Uses the activity window's decor view as the root, so the content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanxiEditActivity1_ViewBinding(GuanxiEditActivity1 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
        target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
        target.tv_biaoji = Utils.findRequiredViewAsType(source, R.id.tv_biaoji, "field 'tv_biaoji'", TextView.class);
        target.AutoFlowLayout_guanxi = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_guanxi, "field 'AutoFlowLayout_guanxi'", AutoFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanxiEditActivity1 target = this.target;
        // Once target has been set to null, a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.tv_tijiao = null;
        target.tv_guanxi = null;
        target.tv_biaoji = null;
        target.AutoFlowLayout_guanxi = null;
    }
}
