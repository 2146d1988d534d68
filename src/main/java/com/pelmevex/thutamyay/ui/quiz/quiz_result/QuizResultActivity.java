/*
 * Shows the result of a finished quiz. onCreate reads the score and category from the intent
 * extras and, when online, asks QuizResultPresenter for a result image. showResult loads that
 * image with Glide and keeps the bitmap, which the share button posts through the Facebook share
 * dialog. Try again starts the quiz again for the same category. The correct-answer dialog lists
 * the quiz saved in QuizVO. Any account status the server reports sends the user to a web login
 * screen.
 */
package com.pelmevex.thutamyay.ui.quiz.quiz_result;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.QuizAnswerAdapter;
import com.pelmevex.thutamyay.data.models.QuizVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.ui.quiz.QuizActivity;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class QuizResultActivity extends MvpActivity<QuizResultPresenter> implements QuizResultView {

    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.iv_quiz_result)
    ImageView ivQuizResult;
    @BindView(R.id.frame_quiz_result)
    FrameLayout frameLayout;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Intent extra keys read in onCreate: the score must be put as an int under SCORE and the
     * category as a String under QUIZ_CATEGORY.
     */
    public static final String SCORE = "SCORE";
    public static final String QUIZ_CATEGORY = "quiz_category";

    private Bitmap bitmap;
    /**
     * Kept so that try again can restart QuizActivity for the same category.
     */
    private String quizCategory;

    @Override
    protected QuizResultPresenter createPresenter() {
        return new QuizResultPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        ButterKnife.bind(this);
        FbAnalyticsUtils.getInstance().onEvent("ttm_quiz_result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent must carry extras. getInt returns 0 when SCORE is absent.
        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt(SCORE);
        quizCategory = bundle.getString(QUIZ_CATEGORY);
        // When offline the result is never requested: only a snackbar appears, and the image and
        // share bitmap stay unset, so share does nothing.
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext()))
            presenter.loadData(score, PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken());
        else
            showSnackbar(frameLayout, getString(R.string.lbl_check_network), Snackbar.LENGTH_LONG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_tryAgain)
    public void onTapTryAgain() {
        // finish runs after the new quiz starts, so back does not return to this old result.
        startActivity(QuizActivity.newIntent(quizCategory));
        finish();
    }

    @OnClick(R.id.btn_correct_answer)
    public void correctAnswer() {
        FbAnalyticsUtils.getInstance().onEvent("ttm_quiz_correct_answer");
        // A new dialog and adapter are built on each tap, over whatever quiz QuizVO holds at that
        // moment.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_correct_ans, null);
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_correctAns);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        QuizAnswerAdapter answerAdapter = new QuizAnswerAdapter(QuizVO.getQuiz());
        recyclerView.setAdapter(answerAdapter);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close_dialog);
        // The close icon dismisses the dialog; being cancelable also lets back or an outside tap
        // close it.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setCancelable(true);
        mAlertDialog.setView(dialogView);
        mAlertDialog.show();
    }

    @OnClick(R.id.btn_share)
    public void onTapShare(Button btnShare) {
        // bitmap is assigned only in showResult once the image has loaded. Before that there is
        // nothing to share.
        if (bitmap == null) {
            return;
        }
        SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content);
    }

    @Override
    public void showResult(String imgUrl) {
        // setResource is overridden in full, so this code places the image itself, hides the
        // spinner, keeps the bitmap for sharing and makes share clickable. If the load fails,
        // setResource is not called, so the spinner stays and bitmap stays null.
        Glide.with(ThuTaMyayApp.getContext()).asBitmap().load(imgUrl)
                .into(new BitmapImageViewTarget(ivQuizResult) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        mProgressBar.setVisibility(View.GONE);
                        bitmap = resource;
                        ivQuizResult.setImageBitmap(resource);
                        btnShare.setClickable(true);
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String msg) {
        // status and msg are ignored: every status opens the same web login address and closes
        // this screen.
        startActivity(TTMWebLoginActivity.newIntent("https://quizapp.example/logout_home_service"));
        finish();
    }

}
