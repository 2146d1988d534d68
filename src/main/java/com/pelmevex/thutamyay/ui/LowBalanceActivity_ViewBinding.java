/*
 * Connects LowBalanceActivity's subscribe button to its btnSubscribe field and to onTapSubscribe,
 * and this is the binding that ButterKnife.bind(this) sets up. unbind reverses both links and may
 * run only once per binding.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class LowBalanceActivity_ViewBinding implements Unbinder {
  private LowBalanceActivity target;

  private View btnSubscribeView;

  @UiThread
  public LowBalanceActivity_ViewBinding(LowBalanceActivity target) {
    // Searches the activity's whole decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowBalanceActivity_ViewBinding(final LowBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_ttm_subscribe, "field 'btnSubscribe' and method 'onTapSubscribe'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_ttm_subscribe, "field 'btnSubscribe'", Button.class);
    btnSubscribeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one landing page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapSubscribe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LowBalanceActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubscribe = null;

    // The listener is detached before the view is dropped, so the view no longer holds a reference
    // back to the activity.
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
