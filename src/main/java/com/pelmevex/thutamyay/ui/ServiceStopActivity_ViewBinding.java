/*
 * Binds a ServiceStopActivity's views and click handlers, and later releases them. The
 * two-argument constructor looks up four display views into the activity's fields, then finds five
 * clickable views and gives each a debounced listener that calls one activity method. Those five
 * views are kept here only so that unbind can detach their listeners. unbind clears target first,
 * so a second call throws IllegalStateException. The one-argument constructor searches from the
 * window's decor view, so the content view must already be set when it runs.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class ServiceStopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it is what unbind checks to detect a repeated
   * call.
   */
  private ServiceStopActivity target;

  /**
   * The activity has no field for these clickable views, so this binding holds them for unbind.
   */
  private View btnRetryView;
  private View btnLogoutView;
  private View btnUnsubscribeView;
  private View rlLuckyDrawView;
  private View llQuizView;

  public ServiceStopActivity_ViewBinding(ServiceStopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceStopActivity_ViewBinding(final ServiceStopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the member in that error.
    target.tvPhNo = Utils.findRequiredViewAsType(source, R.id.tv_user_ph_no, "field 'tvPhNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.rlConnection = Utils.findRequiredViewAsType(source, R.id.rl_network_connection, "field 'rlConnection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetry'");
    btnRetryView = view;
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a double tap runs onRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onTapLogout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unsubscribe, "method 'onTapUnsubscribe'");
    btnUnsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapUnsubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lucky_draw, "method 'navigateToLuckyDraw'");
    rlLuckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLuckyDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quiz, "method 'navigateToQuiz'");
    llQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToQuiz();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceStopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views makes any later unbind fail fast, even one that
    // overlaps this call.
    this.target = null;

    target.tvPhNo = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.rlConnection = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnUnsubscribeView.setOnClickListener(null);
    btnUnsubscribeView = null;
    rlLuckyDrawView.setOnClickListener(null);
    rlLuckyDrawView = null;
    llQuizView.setOnClickListener(null);
    llQuizView = null;
  }
}
