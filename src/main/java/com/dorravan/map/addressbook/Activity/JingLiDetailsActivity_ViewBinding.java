/*
 * Assigns the nine view fields of JingLiDetailsActivity: the refresh layout, scroll view, two
 * footers, two lists, two cards and the title. Each is looked up by id under a source view and
 * stored in the activity, so the code that uses them must run after this binding. unbind nulls all
 * of them and can run only once; a second call throws IllegalStateException.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class JingLiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is cleared on unbind, and that null marks a repeated
     * unbind.
     */
    private JingLiDetailsActivity target;

    @UiThread
    public JingLiDetailsActivity_ViewBinding(JingLiDetailsActivity target) {
        // Without an explicit source view, the lookup starts from the window's decor view, so
        // every id in the activity's content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JingLiDetailsActivity_ViewBinding(JingLiDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type. The quoted
        // field name appears in that error.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", NestedScrollView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
        target.layout_no_more = Utils.findRequiredViewAsType(source, R.id.layout_no_more, "field 'layout_no_more'", LinearLayout.class);
        target.recycler_gzjl = Utils.findRequiredViewAsType(source, R.id.recycler_gzjl, "field 'recycler_gzjl'", RecyclerView.class);
        target.recycler_jyjl = Utils.findRequiredViewAsType(source, R.id.recycler_jyjl, "field 'recycler_jyjl'", RecyclerView.class);
        target.cv_jingli = Utils.findRequiredViewAsType(source, R.id.cv_jingli, "field 'cv_jingli'", CardView.class);
        target.cv_jiaoyu = Utils.findRequiredViewAsType(source, R.id.cv_jiaoyu, "field 'cv_jiaoyu'", CardView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JingLiDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.scrollLayout = null;
        target.layout_loading = null;
        target.layout_no_more = null;
        target.recycler_gzjl = null;
        target.recycler_jyjl = null;
        target.cv_jingli = null;
        target.cv_jiaoyu = null;
        target.tv_title = null;
    }
}
