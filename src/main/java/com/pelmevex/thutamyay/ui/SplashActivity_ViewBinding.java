/*
 * Binds SplashActivity's spinner, cloud-off text and retry button, and routes retry clicks through
 * a debounced listener to onRetry. unbind clears the fields and the listener, and it works only
 * once.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View retryView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvCloudOff = Utils.findRequiredViewAsType(source, R.id.tv_cloud_off, "field 'tvCloudOff'", TextView.class);
    // One lookup serves both the btnRetry field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetry'");
    // castView throws if the view at btn_retry is not a Button.
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // The same view is kept here so that unbind can remove its listener.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvCloudOff = null;
    target.btnRetry = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
