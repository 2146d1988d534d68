/*
 * Launch screen that decides where the app goes first. onCreate binds views and checks
 * connectivity. When offline, it shows the cloud-off text and retry button and hides the spinner;
 * when online, it asks the presenter for the welcome resource. The presenter answers through
 * SplashView: init schedules a delayed move to the web login, and each navigate method opens
 * another activity and finishes this one. Retry checks connectivity again and, when online, calls
 * the app-version API instead of reloading the welcome resource.
 */
package com.pelmevex.thutamyay.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.applinks.AppLinkData;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.register.RegistrationActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.InformationConstant;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SplashActivity extends MvpActivity<SplashPresenter> implements SplashView {

  // These fields are filled by ButterKnife.bind in onCreate and are not usable before it.
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.tv_cloud_off)
  TextView tvCloudOff;

  @BindView(R.id.btn_retry)
  Button btnRetry;


  @SuppressWarnings({"ResultOfMethodCallIgnored"})
  @Override
  protected SplashPresenter createPresenter() {
    return new SplashPresenter(this);
  }


  @SuppressWarnings({"ResultOfMethodCallIgnored"})
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // bind must follow setContentView because the lookup searches the inflated window for each id.
    ButterKnife.bind(this);



    if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
      Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
      tvCloudOff.setVisibility(View.VISIBLE);
      btnRetry.setVisibility(View.VISIBLE);
      // INVISIBLE keeps the spinner's layout space, so the screen does not shift when it returns
      // on retry.
      progressBar.setVisibility(View.INVISIBLE);
    } else {
      presenter.loadWelcomeResource();
    }

    // The deferred app-link request runs whether or not the device is online.
    AppLinkData.fetchDeferredAppLinkData(this,
        new AppLinkData.CompletionHandler() {
          @Override
          public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

          }
        }
    );

  }

  /** It will navigate to the URL after the given time **/
  private void navigateToIndex() {
    // Handler() binds to the calling thread's looper, so this must run on the main thread. After
    // SPLASH_TIME_OUT ms it opens web login and finishes, unless the splash was left by then.
    new Handler().postDelayed(() -> {
      if (!isFinishing()) {
        startActivity(TTMWebLoginActivity.newIntent(
            "https://app.example/?app_status=mobile"));
        finish();
      }
    }, InformationConstant.SPLASH_TIME_OUT);
  }

  @OnClick(R.id.btn_retry)
  public void onRetry() {
    // Offline taps repeat the same error state as onCreate, so the retry button stays visible.
    if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
      Toast.makeText(ThuTaMyayApp.getContext(), getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
      tvCloudOff.setVisibility(View.VISIBLE);
      btnRetry.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.INVISIBLE);
    } else {
      tvCloudOff.setVisibility(View.INVISIBLE);
      btnRetry.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.VISIBLE);

      // With a server version newer than the installed code, this leads to navigateToUpdate;
      // otherwise init starts the delayed login.
      presenter.callAppVersionApi();
    }
  }

  // The presenter's progress callbacks leave the views unchanged; the spinner's visibility is set
  // only by onCreate and onRetry.
  @Override
  public void showProgressBar() {
  }

  @Override
  public void hideProgressBar() {
  }


  @Override
  public void navigateToContentHome() {
    startActivity(MainActivity.newIntent());
    // finish removes the splash from the back stack, so Back from the next screen does not return
    // here.
    finish();
  }

  @Override
  public void navigateToLanding(String status, String msisdn, String heFlag) {
    // The landing intent takes the number first, then status, unlike the login and low-balance
    // intents, which take status first.
    startActivity(TTMLandingPageActivity.newIntent(msisdn, status, heFlag));
    finish();
  }

  @Override
  public void navigateToLogin(String status, String msisdn, String heFlag) {
    startActivity(RegistrationActivity.newIntent(status, msisdn, heFlag));
    finish();
  }

  @Override
  public void navigateToLowBalance(String status, String msisdn, String heFlag) {
    startActivity(LowBalanceActivity.newIntent(status, msisdn, heFlag));
    finish();
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void navigateToUpdate() {
    startActivity(TTMUpdateActivity.newIntent());
    finish();
  }

  @Override
  public void init() {


    // init only schedules navigation; the move happens after SPLASH_TIME_OUT unless the activity
    // is finishing by then.
    navigateToIndex();
  }
}
