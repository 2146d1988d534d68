/*
 * Landing screen that offers subscription. onCreate binds views, starts the presenter's ad request
 * (its result arrives in displayAdImage), and reads msisdn and heFlag from the extras. It then
 * loads the background and promotion images from paths stored by the splash, and applies the
 * button and text colors only when they are stored. Subscribe records analytics and opens the
 * terms screen with msisdn and heFlag. navigateToVerify also adds this screen's heFlag to the
 * presenter's values.
 */
package com.pelmevex.thutamyay.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevex.thutamyay.CONFIG;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.verify.VerificationActivity;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class TTMLandingPageActivity extends MvpActivity<TTMLandingPagePresenter> implements TTMLandingPagePresenter.TTMsubscribeView {

  @BindView(R.id.iv_bg_banner)
  ImageView ivBgBanner;
  @BindView(R.id.iv_promote)
  ImageView ivPromote;
  @BindView(R.id.tv_landing_desc)
  TextView tvLandingDescription;
  @BindView(R.id.btn_subscribe)
  Button btnSubscribe;
  @BindView(R.id.tv_service_tax)
  TextView tvServiceTax;
  @BindView(R.id.tv_terms_and_conditions)
  TextView tvTermsAndCondition;
  @BindView(R.id.tv_faq)
  TextView tvFaq;
  @BindView(R.id.viewLine)
  View viewLine;

  @BindView(R.id.iv_adview)
  ImageView ivAdView;
  /**
   * These keys are shared by newIntent, which writes the extras, and onCreate, which reads them.
   */
  public static final String STATUS = "status";
  public static final String MSISDN = "msisdn";
  public static final String HE_FLAG = "HE_FLAG";

  /**
   * Both stay null when the intent has no extras, and they are still passed on that way to the
   * next screens.
   */
  private String msisdn;
  private String heFlag;

  @Override
  protected TTMLandingPagePresenter createPresenter() {
    return new TTMLandingPagePresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ttm_landing);
    ButterKnife.bind(this);
    // The ad request starts before the extras are read, and its image can arrive at any time
    // after.
    presenter.lpAds();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      msisdn = bundle.getString(MSISDN);
      heFlag = bundle.getString(HE_FLAG);
    }

    // override(300, 600) decodes the bitmap at that pixel size, and the placeholder shows until it
    // loads; the custom target sets the bitmap directly on the view.
    Glide.with(ivBgBanner.getContext())
      .asBitmap()
      .load(CONFIG.server("https://app.example/" + PreferenceUtils.getObjInstance().getBgBanner()))
      .apply(new RequestOptions().override(300, 600).placeholder(R.drawable.bg_ttm_place_holder))
      .into(new BitmapImageViewTarget(ivBgBanner) {
        @Override
        protected void setResource(Bitmap resource) {
          ivBgBanner.setImageBitmap(resource);
        }
      });

    Glide.with(this).load(CONFIG.server("https://app.example/" + PreferenceUtils.getObjInstance().getPromoteImg())).into(ivPromote);

    // parseColor accepts forms such as "#RRGGBB" and throws on a malformed value. The rounded
    // drawable set next replaces the plain color, and SRC_ATOP tints only its opaque area, so the
    // corners stay transparent.
    if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getColorCode())) {
      btnSubscribe.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()));
      btnSubscribe.setBackgroundResource(R.drawable.button_corner_radius);
      btnSubscribe.getBackground().setColorFilter(Color.parseColor(PreferenceUtils.getObjInstance().getColorCode()), PorterDuff.Mode.SRC_ATOP);
    }

    // TextColor is written only by SplashPresenter.loadWelcomeResource, and it colors the tax,
    // terms and FAQ text and the divider line.
    if (!TextUtils.isEmpty(PreferenceUtils.getObjInstance().getTextColor())) {
      tvServiceTax.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
      tvTermsAndCondition.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
      tvFaq.setTextColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
      viewLine.setBackgroundColor(Color.parseColor(PreferenceUtils.getObjInstance().getTextColor()));
    }
  }

  /**
   * The parameter order is number, status, flag, so callers must not pass status first.
   */
  public static Intent newIntent(String msisdn, String status, String heFlag) {
    Intent intent = new Intent(ThuTaMyayApp.getContext(), TTMLandingPageActivity.class);
    intent.putExtra(STATUS, status);
    intent.putExtra(MSISDN, msisdn);
    intent.putExtra(HE_FLAG, heFlag);
    return intent;
  }

  @OnClick(R.id.btn_subscribe)
  public void onSubscribe() {
    // All three analytics events are sent before the terms screen opens, even if the user then
    // goes back.
    FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_subscribe");
    FbAnalyticsUtils.getInstance().onEvent("ttm_subscribe");
    FbAnalyticsUtils.getInstance().onTapSubscribe(msisdn, "MMK");
    startActivity(NewTCActivity.newIntent(msisdn, heFlag));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's home arrow closes this screen rather than moving up in a hierarchy.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }


  @Override
  public void showLoading() {
    // The dialog covers the presenter's requests until hideLoading dismisses it.
    showProgressDialog(getString(R.string.lbl_please_wait));
  }

  @Override
  public void hideLoading() {
    dismissProgressDialog();
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void displayAdImage(String imageUrl) {
    // The ad-shown event is logged before Glide has finished loading the image.
    FbAnalyticsUtils.getInstance().onShowAd("banner");
    Glide.with(ivAdView.getContext()).load(imageUrl).into(ivAdView);
  }

  @Override
  public void navigateToVerify(String msisdn, String status, String transId) {
    // The flag comes from this activity's extras, not from the presenter's reply.
    startActivity(VerificationActivity.newIntent(msisdn, transId, status, heFlag));
  }

  @OnClick(R.id.tv_terms_and_conditions)
  public void onClickTermsAndConditions() {
    startActivity(TermsAndConditionActivity.newIntent());
  }

  @OnClick(R.id.tv_faq)
  public void onClickFaq() {
    startActivity(FAQActivity.newIntent());
  }

}
