/*
 * Binds the web screen's progress view and WebView to its fields after the base binding, and
 * clears them on unbind. The one-argument constructor binds against the window's decor view, and a
 * second unbind throws because target is already null.
 */
package com.obvovan.customers.me.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity_ViewBinding;
import com.obvovan.customers.widget.ProgressView;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressView'", ProgressView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The screen's fields are cleared before the base unbind, the reverse of the binding order.
    target.progressView = null;
    target.mWebView = null;

    super.unbind();
  }
}
