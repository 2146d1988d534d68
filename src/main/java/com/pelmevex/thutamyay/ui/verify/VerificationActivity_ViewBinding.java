/*
 * Connects a VerificationActivity to its layout: the constructor finds each view by id, stores it
 * in the activity's fields and wires four clickable views to activity methods, and unbind undoes
 * all of it. The binder keeps its own references to the clickable views so that unbind can still
 * detach their listeners after it clears the activity fields. unbind may run only once per binder,
 * because a second call finds the target already null and throws.
 */
package com.pelmevex.thutamyay.ui.verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private VerificationActivity target;

  /**
   * Held apart from the activity fields so that unbind can still remove this listener after it
   * nulls those fields.
   */
  private View btnOtpCodeView;
  private View tvTermsAndConditionView;
  private View tvFaqView;
  private View btnEnterView;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is absent from the source tree, naming the field
    // in its message, so a layout without one of these views fails at bind time instead of leaving
    // a null field.
    target.edOTP = Utils.findRequiredViewAsType(source, R.id.edtxt_otp, "field 'edOTP'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_otp_code, "field 'btnOtpCode' and method 'onClick'");
    target.btnOtpCode = Utils.castView(view, R.id.btn_get_otp_code, "field 'btnOtpCode'", Button.class);
    btnOtpCodeView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition' and method 'onClickTermsAndConditions'");
    target.tvTermsAndCondition = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition'", TextView.class);
    tvTermsAndConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditions();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onClickFaq'");
    target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    tvFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq();
      }
    });

    // Assigned without a cast, so this field takes whatever view the layout has at that id.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivBgBanner = Utils.findRequiredViewAsType(source, R.id.iv_bg_banner, "field 'ivBgBanner'", ImageView.class);
    target.tvLandingDesc = Utils.findRequiredViewAsType(source, R.id.tv_landing_desc, "field 'tvLandingDesc'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'sendVerification'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    // Enter calls sendVerification, while btnOtpCode calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerification();
      }
    });
    target.tvReTxtOtp = Utils.findRequiredViewAsType(source, R.id.tv_re_txt_otp, "field 'tvReTxtOtp'", TextView.class);
    target.tvFillOtpCode = Utils.findRequiredViewAsType(source, R.id.tv_fill_otp_code, "field 'tvFillOtpCode'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) {
      // Reached on a second unbind call, since the first one sets target to null just below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edOTP = null;
    target.btnOtpCode = null;
    target.tvTermsAndCondition = null;
    target.tvFaq = null;
    target.viewLine = null;
    target.ivBgBanner = null;
    target.tvLandingDesc = null;
    target.btnEnter = null;
    target.tvReTxtOtp = null;
    target.tvFillOtpCode = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer reach it after unbind.
    btnOtpCodeView.setOnClickListener(null);
    btnOtpCodeView = null;
    tvTermsAndConditionView.setOnClickListener(null);
    tvTermsAndConditionView = null;
    tvFaqView.setOnClickListener(null);
    tvFaqView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
  }
}
