/*
 * Binds the landing screen's views to fields of a TTMLandingPageActivity and sends taps on the
 * terms text, FAQ text and subscribe button to its handler methods, using ButterKnife. The
 * constructor looks up each view by id under the source view and assigns it to the activity. It
 * also keeps the three clickable views in its own fields. unbind undoes this once: it clears the
 * activity's fields and detaches the three click listeners, and a second call throws.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class TTMLandingPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TTMLandingPageActivity target;

  /**
   * Kept only so unbind can remove the listener set on the terms view; the FAQ and subscribe
   * fields below serve the same purpose.
   */
  private View tvTermsAndConditionView;

  private View tvFaqView;

  private View btnSubscribeView;

  public TTMLandingPageActivity_ViewBinding(TTMLandingPageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TTMLandingPageActivity_ViewBinding(final TTMLandingPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition' and method 'onClickTermsAndConditions'");
    target.tvTermsAndCondition = Utils.castView(view, R.id.tv_terms_and_conditions, "field 'tvTermsAndCondition'", TextView.class);
    tvTermsAndConditionView = view;
    // DebouncingOnClickListener drops a tap that comes too soon after one it has just handled, so
    // a quick double tap does not run the handler twice.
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
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.ivAdView = Utils.findRequiredViewAsType(source, R.id.iv_adview, "field 'ivAdView'", ImageView.class);
    target.ivBgBanner = Utils.findRequiredViewAsType(source, R.id.iv_bg_banner, "field 'ivBgBanner'", ImageView.class);
    target.ivPromote = Utils.findRequiredViewAsType(source, R.id.iv_promote, "field 'ivPromote'", ImageView.class);
    target.tvLandingDescription = Utils.findRequiredViewAsType(source, R.id.tv_landing_desc, "field 'tvLandingDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "field 'btnSubscribe' and method 'onSubscribe'");
    target.btnSubscribe = Utils.castView(view, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribe();
      }
    });
    target.tvServiceTax = Utils.findRequiredViewAsType(source, R.id.tv_service_tax, "field 'tvServiceTax'", TextView.class);
  }

  @Override
  public void unbind() {
    TTMLandingPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsAndCondition = null;
    target.tvFaq = null;
    target.viewLine = null;
    target.ivAdView = null;
    target.ivBgBanner = null;
    target.ivPromote = null;
    target.tvLandingDescription = null;
    target.btnSubscribe = null;
    target.tvServiceTax = null;

    tvTermsAndConditionView.setOnClickListener(null);
    tvTermsAndConditionView = null;
    tvFaqView.setOnClickListener(null);
    tvFaqView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
