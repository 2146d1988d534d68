/*
 * Connects the update button of a TTMUpdateActivity to its onUpdate method through ButterKnife,
 * assigning no field and setting only a debounced click listener. The button view is kept so
 * unbind can detach that listener, and unbind throws if called a second time.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class TTMUpdateActivity_ViewBinding implements Unbinder {
  private TTMUpdateActivity target;

  private View btnUpdateView;

  public TTMUpdateActivity_ViewBinding(TTMUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TTMUpdateActivity_ViewBinding(final TTMUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under the source view.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onUpdate'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    TTMUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
