/*
 * Connects NewTCActivity's four text views and its three click targets. The constructor looks up
 * each id in the source view, throws if a required view is missing or has the wrong type, and
 * attaches debounced listeners that call the activity's handlers. unbind clears the fields,
 * detaches every listener and drops the kept views, and it may run only once.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class NewTCActivity_ViewBinding implements Unbinder {
  private NewTCActivity target;

  private View ruleAndRegulationView;

  private View subscribeView;

  private View backView;

  @UiThread
  public NewTCActivity_ViewBinding(NewTCActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTCActivity_ViewBinding(final NewTCActivity target, View source) {
    this.target = target;

    View view;
    // The rules text view is both a field and a click target, so one lookup serves both, and the
    // view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_mpt_rule_and_regulation, "field 'tvRuleAndRegulation' and method 'onTapMore'");
    target.tvRuleAndRegulation = Utils.castView(view, R.id.tv_mpt_rule_and_regulation, "field 'tvRuleAndRegulation'", TextView.class);
    ruleAndRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapMore();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for views that only
    // need a field.
    target.tvTcFullVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_tc_full_version_title, "field 'tvTcFullVersionTitle'", TextView.class);
    target.tvtcFullVersion = Utils.findRequiredViewAsType(source, R.id.tv_tc_full_version, "field 'tvtcFullVersion'", TextView.class);
    target.tvPhNo = Utils.findRequiredViewAsType(source, R.id.tv_ph_no, "field 'tvPhNo'", TextView.class);
    // The subscribe and back buttons are click targets only, so only their views are kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_ttm_subscribe, "method 'onTapSubscribe'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_back, "method 'onTapBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTCActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleAndRegulation = null;
    target.tvTcFullVersionTitle = null;
    target.tvtcFullVersion = null;
    target.tvPhNo = null;

    // Each listener is removed before its view reference is dropped, so no view still calls into
    // the released activity.
    ruleAndRegulationView.setOnClickListener(null);
    ruleAndRegulationView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
