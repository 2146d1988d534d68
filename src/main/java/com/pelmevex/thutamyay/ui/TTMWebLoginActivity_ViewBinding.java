/*
 * Binds the WebView with id wv_web to the webView field of a TTMWebLoginActivity through
 * ButterKnife, searching the window's decor view unless a source view is given. unbind clears the
 * field once; a second call throws IllegalStateException.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class TTMWebLoginActivity_ViewBinding implements Unbinder {
  private TTMWebLoginActivity target;

  public TTMWebLoginActivity_ViewBinding(TTMWebLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TTMWebLoginActivity_ViewBinding(TTMWebLoginActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TTMWebLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
