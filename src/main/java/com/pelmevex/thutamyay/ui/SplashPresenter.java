/*
 * Runs the splash screen's startup requests against the API attached in the constructor, and turns
 * the replies into SplashView calls. loadWelcomeResource and loadBackgroundBanner store branding
 * values in PreferenceUtils before init. loadWelcomeResource and callAppVersionApi compare a
 * server app version with the installed version code and route to the update screen when the
 * server's is greater. callMSISDNAPI routes by subscription status and, when no number comes back,
 * falls back to the stored number and token. Only callMSISDNAPI uses the progress callbacks; the
 * other three methods have empty onFinish bodies.
 */
package com.pelmevex.thutamyay.ui;

import android.text.TextUtils;

import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AppVersionResponse;
import com.pelmevex.thutamyay.data.responses.MSISDNResponse;
import com.pelmevex.thutamyay.data.responses.WelcomeResourceResponse;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.utils.VersionUtils;

public class SplashPresenter extends BasePresenter<SplashView> {

  SplashPresenter(SplashView view) {
    super.attachView(view);
    // The base address is attached once here, and all four request methods use it.
    attachApi("https://app.example/");
  }

  void callMSISDNAPI() {
    view.showProgressBar();
    addSubscribe(apiStores.callMsisdn(1111), new TTMCallback<MSISDNResponse>() {
      @Override
      public void onSuccess(MSISDNResponse msisdnResponse) {

        // With a number present, only an exact "subscribe" stores the number and token;
        // "unsubscribe" and "low_balance" pass status, number and flag on, and any other status is
        // shown as a message with no navigation.
        if (!TextUtils.isEmpty(msisdnResponse.getMsisdn())) {
          // getStatus must be non-null whenever a number is returned, since equals is called on
          // it.
          if (msisdnResponse.getStatus().equals("subscribe")) {
            PreferenceUtils.getObjInstance().setMSISDN(msisdnResponse.getMsisdn());
            PreferenceUtils.getObjInstance().setAccessToken(msisdnResponse.getToken());
            view.navigateToContentHome();
          } else if (msisdnResponse.getStatus().equals("unsubscribe")) {
            view.navigateToLanding(msisdnResponse.getStatus(), msisdnResponse.getMsisdn(), msisdnResponse.getHeFlag());
          } else if (msisdnResponse.getStatus().equals("low_balance")) {
            view.navigateToLowBalance(msisdnResponse.getStatus(), msisdnResponse.getMsisdn(), msisdnResponse.getHeFlag());
          } else {
            view.showMessage(msisdnResponse.getStatus());
          }
        } else {
          // With no number in the reply, login opens only when both the stored number and the
          // token are empty; a stored token "abc" with an empty number still goes home.
          if (TextUtils.isEmpty(PreferenceUtils.getObjInstance().getMSISDN()) && TextUtils.isEmpty(PreferenceUtils.getObjInstance().getAccessToken())) {
            view.navigateToLogin(msisdnResponse.getStatus(), msisdnResponse.getMsisdn(), msisdnResponse.getHeFlag());
          } else {
            view.navigateToContentHome();
          }
        }
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {
        view.hideProgressBar();
      }
    });
  }

  void callAppVersionApi() {
    addSubscribe(apiStores.callAppVersion(), new TTMCallback<AppVersionResponse>() {
      @Override
      public void onSuccess(AppVersionResponse appVersionResponse) {
        // The comparison is strictly greater: a server version of 12 against an installed 12 calls
        // init, while 13 calls navigateToUpdate.
        double versionCode = VersionUtils.getVersionCode(ThuTaMyayApp.getContext());
        if (appVersionResponse.getAppVersion() > versionCode) {
          view.navigateToUpdate();
        } else {
          view.init();
        }
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      // No progress is hidden here, because the activity itself switched the spinner on before
      // this call.
      @Override
      public void onFinish() {

      }
    });
  }

  /**
   * This stores the banner fields, then calls init() without any version check. On failure only
   * the error is shown, so the splash stays on screen.
   */
  void loadBackgroundBanner() {
    addSubscribe(apiStores.loadBackgroundBanner(), new TTMCallback<WelcomeResourceResponse>() {
      @Override
      public void onSuccess(WelcomeResourceResponse response) {
        PreferenceUtils.getObjInstance().setBgBanner(response.getBgImage());
        PreferenceUtils.getObjInstance().setPromoteImg(response.getPromoteImage());
        PreferenceUtils.getObjInstance().setColorCode(response.getTextColorCode());
        PreferenceUtils.getObjInstance().setDataText(response.getText());
        PreferenceUtils.getObjInstance().setButtonColor(response.getButtonColor());
        // Button color and landing text color are written only here; loadWelcomeResource does not
        // set them.
        PreferenceUtils.getObjInstance().setLandingTextColor(response.getLandingText());
        view.init();
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {

      }
    });
  }


  /**
   * A null response or a failure leaves the splash where it is; a failure shows its error. The
   * fields are stored before the version comparison, so they are saved even when an update is
   * forced. TextColor, which the landing page reads, is written here and not in
   * loadBackgroundBanner.
   */
  void loadWelcomeResource() {
    addSubscribe(apiStores.loadWelcomeResource(), new TTMCallback<WelcomeResourceResponse>() {
      @Override
      public void onSuccess(WelcomeResourceResponse welcomeResourceResponse) {
        if (welcomeResourceResponse != null) {
          // The version code is read before the stores, but it is compared only after every field
          // has been saved.
          double versionCode = VersionUtils.getVersionCode(ThuTaMyayApp.getContext());
          PreferenceUtils.getObjInstance().setBgBanner(welcomeResourceResponse.getBgImage());
          PreferenceUtils.getObjInstance().setPromoteImg(welcomeResourceResponse.getPromoteImage());
          PreferenceUtils.getObjInstance().setColorCode(welcomeResourceResponse.getTextColorCode());
          PreferenceUtils.getObjInstance().setDataText(welcomeResourceResponse.getText());
          PreferenceUtils.getObjInstance().setTextColor(welcomeResourceResponse.getTextColor());
          // The same strictly-greater rule as callAppVersionApi applies, so an equal version
          // proceeds to init.
          if (welcomeResourceResponse.getAppVersion() > versionCode) {
            view.navigateToUpdate();
          } else {
            view.init();
          }
        }
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {

      }
    });
  }
}
