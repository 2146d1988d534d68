/*
 * Runs a lucky-draw screen. On create it asks the presenter to load data for the stored MSISDN and
 * access token, and the presenter reports back through the LuckyDrawView methods. Those methods
 * drive the spinner, store the play count, show result dialogs and update the countdown. Tapping
 * play raises a persisted play-control count and hands the three number ImageViews to
 * presenter.onPlay, and back is ignored from then until the result dialog is closed. Closing that
 * dialog either re-enables play or, once the count exceeds two, hides play and starts the
 * remaining-time countdown; onResume restarts and onPause cancels that timer.
 */
package com.pelmevex.thutamyay.ui.luckydraw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.FirebaseAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class LuckyDrawActivity extends MvpActivity<LuckyDrawPresenter> implements LuckyDrawView{


    @BindView(R.id.iv_lucky_number_one) ImageView ivLuckyNumberOne ;
    @BindView(R.id.iv_lucky_number_two) ImageView ivLuckyNumberTwo ;
    @BindView(R.id.iv_lucky_number_three) ImageView ivLuckyNumberThree ;
    @BindView(R.id.ll_container_luckyDraw) LinearLayout llContainerLuckyDraw ;
    @BindView(R.id.circular_progress_bar) ProgressBar progressBar;
    @BindView(R.id.iv_play) ImageView ivPlay;
    @BindView(R.id.fl_kan_san_mal)FrameLayout flView;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown ;
    @BindView(R.id.toolbar) Toolbar toolbar ;
    @BindView(R.id.tv_screen_title) TextView title ;

    /**
     * Local copy of the persisted play-control count, refreshed and incremented on each play tap
     * and read by the result dialog's close button.
     */
    private int luckyDrawPlayControlCount;
    /**
     * Close button of the most recently built result dialog; assigned only in showDialog, so it
     * stays null until a first dialog has been built.
     */
    private Button dialogBtnClose;

    /**
     * Value reported by the presenter, then passed unchanged to presenter.onPlay on the next tap.
     */
    private int count;
    /**
     * True from a play tap until the result dialog's close button is pressed; while true,
     * onBackPressed does nothing.
     */
    private boolean rollingLuckyNoFlag = false;

    public static Intent newIntent(){
        return new Intent(ThuTaMyayApp.getContext(),LuckyDrawActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title view and up arrow are set up only when an action bar exists; the up arrow is
        // handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            title.setText(getString(R.string.nav_lucky_draw));
        }

        presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),PreferenceUtils.getObjInstance().getAccessToken());
        FbAnalyticsUtils.getInstance().onEvent("ttm_kan_sann_mal");
        presenter.getCurrentDate();

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Super is never called, so back either finishes directly or is swallowed.
     */
    @Override
    public void onBackPressed() {
        if (rollingLuckyNoFlag){
            // back is ignored while the lucky numbers are rolling
        } else {
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the cancel in onPause so the countdown only ticks while the screen is in the
        // foreground.
        presenter.remainTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.cancelCountDownTimer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The container stays hidden after hideLoading and reappears only when getDataSuccess
        // reports data.
        llContainerLuckyDraw.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getDataSuccess(int count) {
        this.count=count;
        llContainerLuckyDraw.setVisibility(View.VISIBLE);

    }

    @Override
    public void getNotifyToLuckyDraw(String status, int count) {
        this.count=count;
        // Shows the close button of the last dialog, the one whose win triggered this
        // notification.
        dialogBtnClose.setVisibility(View.VISIBLE);
        Toast.makeText(ThuTaMyayApp.getContext(),status,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDataFail(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(),message,Toast.LENGTH_SHORT).show();
    }



    @Override
    public void showDialog(String message,boolean isWin) {
        View dialogView = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_confirm_lucky_draw, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
        tvMsg.setText(message);
        dialogBtnClose = dialogView.findViewById(R.id.btn_close);
        // On a win, play becomes tappable again and the presenter reports the win; its answer
        // returns through getNotifyToLuckyDraw.
        if (isWin){
            ivPlay.setClickable(true);
            presenter.notifyLuckyDrawWin(PreferenceUtils.getObjInstance().getMSISDN(),PreferenceUtils.getObjInstance().getAccessToken());
        }

        dialogBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rollingLuckyNoFlag = false ;
                // The count was already incremented in onTapPlay, so for example a stored count of
                // 2 becomes 3 on the third play, and closing that result dialog takes this
                // countdown path; counts 1 and 2 re-enable play instead.
                if (luckyDrawPlayControlCount >2){
                    tvCountDown.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    ivPlay.setClickable(false);
                    presenter.saveLDStartTime();
                    presenter.remainTimer();
                } else {
                    ivPlay.setClickable(true);
                }
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setView(dialogView);
        // Not cancelable, so only the close button dismisses it, which guarantees the rolling flag
        // is cleared.
        mAlertDialog.setCancelable(false);
        // The dialog shows 500 ms later, not at once, unless the screen has been left by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mAlertDialog.show();
                }
            }
        }, 500);
    }


    @Override
    public void statusAction(String status, String msg) {
        // Both arguments are ignored; any status sends the user to the web login screen with a
        // fixed logout address and closes this screen.
        startActivity(TTMWebLoginActivity.newIntent("https://app.example/logout_home_service"));
        finish();
    }

    @Override
    public void showCountDown(String text) {
        // Empty or null text leaves the countdown view as it was.
        if (!TextUtils.isEmpty(text)){
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText(text);
        }
    }

    @Override
    public void hideCountDown() {
        tvCountDown.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLDPlay() {
        ivPlay.setClickable(true);
        ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLDPlay() {
        ivPlay.setClickable(false);
        ivPlay.setVisibility(View.INVISIBLE);
    }

    @Override
    protected LuckyDrawPresenter createPresenter() {
        // The presenter gets the application context, not the activity.
        return new LuckyDrawPresenter(this,ThuTaMyayApp.getContext());
    }


    @OnClick(R.id.iv_play)
    public void onTapPlay(){
        FirebaseAnalyticsUtils.getInstance().sendEvent("ttm_lucky_draw_play");
        rollingLuckyNoFlag = true ;
        // Read, increment, persist: the count survives across sessions, so the limit check in the
        // dialog spans earlier visits.
        luckyDrawPlayControlCount = PreferenceUtils.getObjInstance().getLuckyDrawPlayControlCount() ;
        luckyDrawPlayControlCount += 1 ;
        Log.d("ld control count ",luckyDrawPlayControlCount+"");
            PreferenceUtils.getObjInstance().setLuckyDrawPlayControlCount(luckyDrawPlayControlCount);
        presenter.onPlay(count,ivLuckyNumberOne,ivLuckyNumberTwo,ivLuckyNumberThree);
        // Blocks a second tap while numbers roll; showDialog or the close button make play
        // clickable again.
        ivPlay.setClickable(false);
    }

    @OnClick(R.id.tv_rule)
    public void onTap(){
        View rulesDialogView = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_rule_of_luckydraw, null);
        final Button btnClose = rulesDialogView.findViewById(R.id.btn_close);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.setView(rulesDialogView);
        // Unlike the result dialog, the rules dialog may also be dismissed by back or an outside
        // tap.
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

}
