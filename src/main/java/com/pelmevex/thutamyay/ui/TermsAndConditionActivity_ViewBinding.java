/*
 * Assigns the WebView found by id wv_web to the webView field of a TermsAndConditionActivity with
 * ButterKnife, failing if the view is absent or of another type. unbind nulls the field and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class TermsAndConditionActivity_ViewBinding implements Unbinder {
  private TermsAndConditionActivity target;

  public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
