/*
 * Connects four views of a GuanxiEditActivity to its fields and clears them again on unbind. Each
 * view is looked up by id under a root view. A lookup throws if the view is missing or has a
 * different type. The single-argument constructor takes the window's decor view as that root, so
 * it only works after the activity's content view is set.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;
import com.dorravan.map.addressbook.uitl.AutoFlowLayout;

public class GuanxiEditActivity_ViewBinding implements Unbinder {
    private GuanxiEditActivity target;

    @UiThread
    public GuanxiEditActivity_ViewBinding(GuanxiEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanxiEditActivity_ViewBinding(GuanxiEditActivity target, View source) {
        this.target = target;

        target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
        target.tv_guanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tv_guanxi'", TextView.class);
        target.tv_biaoji = Utils.findRequiredViewAsType(source, R.id.tv_biaoji, "field 'tv_biaoji'", TextView.class);
        target.AutoFlowLayout_guanxi = Utils.findRequiredViewAsType(source, R.id.AutoFlowLayout_guanxi, "field 'AutoFlowLayout_guanxi'", AutoFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanxiEditActivity target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tijiao = null;
        target.tv_guanxi = null;
        target.tv_biaoji = null;
        target.AutoFlowLayout_guanxi = null;
    }
}
