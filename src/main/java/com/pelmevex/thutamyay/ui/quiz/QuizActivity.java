/*
 * Runs one timed quiz in a chosen category: it loads questions through QuizPresenter, shows each
 * one with three answer buttons, and opens QuizResultActivity with the score. The first question
 * shown starts TimerService and registers a receiver for its countdown broadcasts. The presenter
 * formats each tick, which comes back through showCountDown, and a tick of zero or less ends the
 * quiz with the checked answer. The static isTimerServiceRunning flag is shared by all instances
 * and decides three things: whether the timer must be started, whether the receiver is registered,
 * and whether leaving the screen must stop the service.
 */
package com.pelmevex.thutamyay.ui.quiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.components.CustomQuizAnsBtn;
import com.pelmevex.thutamyay.components.CustomQuizRadioGroup;
import com.pelmevex.thutamyay.services.TimerService;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.ui.quiz.quiz_result.QuizResultActivity;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class QuizActivity extends MvpActivity<QuizPresenter> implements QuizView {
    private static final String QUIZ_CATEGORY = "quizCategory";
    /**
     * Static so that a recreated instance can tell a countdown is already running, and re-register
     * for its ticks instead of starting a second timer.
     */
    public static boolean isTimerServiceRunning = false;
    @BindView(R.id.tv_quiz)
    TextView             tvQuestion;
    @BindView(R.id.rg)
    CustomQuizRadioGroup rg;
    @BindView(R.id.rbtn_optA)
    CustomQuizAnsBtn     rbtnOptA;
    @BindView(R.id.rbtn_optB)
    CustomQuizAnsBtn     rbtnOptB;
    @BindView(R.id.rbtn_optC)
    CustomQuizAnsBtn     rbtnOptC;
    @BindView(R.id.tv_count_down)
    TextView             tvCountDown;
    @BindView(R.id.btn_next)
    ImageView            btnNext;
    @BindView(R.id.tv_finish)
    TextView             tvFinish;
    @BindView(R.id.tv_page_count)
    TextView             tvPageCount;
    @BindView(R.id.rl_quiz_layout)
    RelativeLayout       rlQuizLayout;
    @BindView(R.id.circular_progress_bar)
    ProgressBar          progressBar;
    @BindView(R.id.fl_quiz_container)
    FrameLayout          mFramelayout;
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.tv_screen_title)
    TextView             tvTitle;
    private String quizCategory, txtQuestion;
    private Intent timerIntent;

    public static Intent newIntent(String quizCategory) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), QuizActivity.class);
        // The category is read back in onCreate and used for loading, for the analytics event and
        // for the result screen.
        intent.putExtra(QUIZ_CATEGORY, quizCategory);
        return intent;
    }

    @Override
    protected QuizPresenter createPresenter() {
        return new QuizPresenter(this);
    }

    private BroadcastReceiver timerBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                // If the broadcast has extras but no COUNTDOWN entry, the default 0 is read and
                // the quiz ends as if time had run out.
                long millisecond = intent.getLongExtra(TimerService.COUNTDOWN, 0);
                if (millisecond <= 0) {
                    // Only an exact zero updates the display, so the last tick shows zero; a
                    // negative value skips the display and goes straight to the result.
                    if (millisecond == 0) {
                        presenter.toChangeHHMMSS(millisecond);
                    }
                    // time is up: go to the result with the currently checked answer
                    QuizActivity.isTimerServiceRunning = false;
                    CustomQuizAnsBtn button = findViewById(rg.getmCheckId());
                    // The false flag marks this as the timeout path; the finish tap passes true to
                    // the same presenter call.
                    QuizActivity.this.presenter.navigateToResultOfQuiz(false, button);

                } else {
                    presenter.toChangeHHMMSS(millisecond);
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            tvTitle.setText(getString(R.string.lbl_quiz));
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras quizCategory stays null and is passed on as null, and the analytics
            // event name then becomes "ttm_null".
            quizCategory = bundle.getString(QUIZ_CATEGORY);
        }
        rg.setCheckedId(0, false);
        // A screen recreated while a countdown runs takes its ticks once. On the first question,
        // startTimer registers the receiver instead.
        if (isTimerServiceRunning) {
            registerReceiver(timerBroadcastReceiver, new IntentFilter(TimerService.COUNTDOWN_BR));
        }
        // The timer is not started here; it starts only when the first question reaches
        // getQuizData.
        this.presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),
                                PreferenceUtils.getObjInstance().getAccessToken(),
                                quizCategory);
        FbAnalyticsUtils.getInstance().onEvent("ttm_" + quizCategory);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvCountDown.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate or startTimer while a countdown runs; stopTimer has already
        // taken it off otherwise.
        if (isTimerServiceRunning) {
            unregisterReceiver(timerBroadcastReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The service is stopped only while a countdown runs, because stopTimer unregisters the
        // receiver and unregisterReceiver throws for a receiver that is not registered.
        if (isTimerServiceRunning) {
            presenter.stopTimer();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                if (isTimerServiceRunning) {
                    presenter.stopTimer();
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void getQuizData(String txtQuestion, String optionA, String optionB, String optionC) {
        // The first question starts the countdown; later questions find the flag set and keep the
        // timer that is already running.
        if (!isTimerServiceRunning) {
            this.presenter.startTimer();
        }
        // Clearing the selection keeps the previous question's answer from carrying over to the
        // new one.
        this.rg.clearCheck();
        // Kept whole so that onTapQuestion can show the untruncated text in a dialog.
        this.txtQuestion = txtQuestion;
        // Questions of 50 characters or more are cut to their first 50 and followed by the
        // continue-reading label, and taps are enabled. For example, an 80-character question
        // shows characters 0 to 49 plus the label, while a 49-character question shows in full and
        // ignores taps.
        if (txtQuestion.length() >= 50) {
            String val = txtQuestion.substring(0, 50);
            tvQuestion.setText(Html.fromHtml(val + getString(R.string.lbl_text_continue_reading)));
            tvQuestion.setMaxLines(3);
            tvQuestion.setClickable(true);
        } else {
            tvQuestion.setText(txtQuestion);
            tvQuestion.setClickable(false);
        }

        rbtnOptA.setmAnsValueTextView(optionA);
        rbtnOptB.setmAnsValueTextView(optionB);
        rbtnOptC.setmAnsValueTextView(optionC);
    }

    @Override
    public void showNextBtn() {
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextBtn() {
        btnNext.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFinish() {
        tvFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFinish() {
        tvFinish.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideRelativeView() {
        rlQuizLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRelativeView() {
        rlQuizLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToResultOfQuiz(int score) {
        callResultActivity(score);
    }

    @Override
    public void startTimer() {
        // The flag is set before registering so that onDestroy and stopTimer know a receiver is in
        // place; 120000 goes to the service as its DURATION extra.
        isTimerServiceRunning = true;
        registerReceiver(timerBroadcastReceiver, new IntentFilter(TimerService.COUNTDOWN_BR));
        this.timerIntent = new Intent(this, TimerService.class);
        this.timerIntent.putExtra(TimerService.DURATION, 120000L);
        startService(timerIntent);
    }

    @Override
    public void stopTimer() {
        // The flag is cleared before unregistering, so a later onDestroy does not try to
        // unregister the same receiver again.
        isTimerServiceRunning = false;
        unregisterReceiver(timerBroadcastReceiver);
        this.timerIntent = new Intent(this, TimerService.class);
        // A fresh intent naming TimerService is enough for stopService, which matches the service
        // by its component.
        stopService(timerIntent);
    }

    @Override
    public void showCountDown(String timerTwoFormat) {
        tvCountDown.setText(timerTwoFormat);
    }

    @Override
    public void statusAction(String status, String desc) {
        // Both status and desc are ignored: any status action sends the user to the web login
        // screen at the logout address and closes the quiz.
        startActivity(TTMWebLoginActivity.newIntent("https://quizapp.example/logout_home_service"));
        finish();
    }

    @OnClick(R.id.btn_next)
    public void callNextQuiz(View view) {
        // The checked answer button is looked up by the group's stored id and handed to the
        // presenter.
        CustomQuizAnsBtn button = findViewById(rg.getmCheckId());
        this.presenter.callNextQuiz(button);
    }

    @OnClick(R.id.tv_finish)
    public void timerFinish(View view) {
        CustomQuizAnsBtn button =
                findViewById(rg.getmCheckId());
        // The true flag marks a finish chosen by the user, unlike the timeout path in the
        // receiver, which passes false.
        this.presenter.navigateToResultOfQuiz(true, button);
    }

    @OnClick(R.id.tv_quiz)
    public void onTapQuestion() {
        // Shows the full question text saved by getQuizData in a dialog whose only button closes
        // it.
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        View dialogView = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_continue_read_of_quiz, null);
        TextView quizMessage = dialogView.findViewById(R.id.tv_quiz_msg);
        quizMessage.setText(txtQuestion);

        Button action = dialogView.findViewById(R.id.btn_action);
        action.setText(getString(R.string.lbl_close));
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.setView(dialogView);
        mAlertDialog.show();
    }

    /**
     * Sends the score and the category to the result screen, then finishes so that back from the
     * result does not return to the ended quiz.
     */
    private void callResultActivity(int score) {
        Intent intent = new Intent(this, QuizResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(QuizResultActivity.SCORE, score);
        bundle.putString(QuizResultActivity.QUIZ_CATEGORY, quizCategory);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
