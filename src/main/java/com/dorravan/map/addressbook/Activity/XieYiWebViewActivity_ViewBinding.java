/*
 * Binds the back bar and the WebView of XieYiWebViewActivity by view id, and unbind clears both
 * fields after dropping the activity reference.
 */
package com.dorravan.map.addressbook.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravan.map.addressbook.R;

public class XieYiWebViewActivity_ViewBinding implements Unbinder {
  private XieYiWebViewActivity target;

  @UiThread
  public XieYiWebViewActivity_ViewBinding(XieYiWebViewActivity target) {
    // Searches the activity's decor view, which covers its whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiWebViewActivity_ViewBinding(XieYiWebViewActivity target, View source) {
    this.target = target;

    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiWebViewActivity target = this.target;
    // Throws if unbind has already run, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_back = null;
    target.webView = null;
  }
}
