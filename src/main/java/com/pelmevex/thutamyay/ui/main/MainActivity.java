package com.pelmevex.thutamyay.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.ui.LowBalanceActivity;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMLandingPageActivity;
import com.pelmevex.thutamyay.ui.agri_tech.AgriTechFragment;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.info.KnowledgeNewFragment;
import com.pelmevex.thutamyay.ui.info.SarrPhoeSaungFragment;
import com.pelmevex.thutamyay.ui.market_price.MarketPriceFragment;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;
import com.pelmevex.thutamyay.ui.register.RegistrationActivity;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.ui.luckydraw.LuckyDrawActivity;
import com.pelmevex.thutamyay.ui.quiz.SelectQuizDialog;
import com.pelmevex.thutamyay.ui.send_question.QuestionFormActivity;
import com.pelmevex.thutamyay.ui.ttm_question.AnswerActivity;

/**
 * The app's main screen: it hosts the home feed and the sections, and is the ControllerActionItem
 * every fragment and row reports to.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements MainView, ControllerActionItem {

    public static Intent newIntent() {
        return new Intent(ThuTaMyayApp.getContext(), MainActivity.class);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Shows a section in the content frame; Back returns to the one before. */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Shows the subscriber's status in the warning dialog. */
    @Override
    public void checkStatusDialog(String status) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(ThuTaMyayApp.getContext(), R.layout.dialog_warning, null);
        ((TextView) view.findViewById(R.id.tv_error_msg)).setText(status);
        view.findViewById(R.id.btn_action).setOnClickListener(v -> dialog.dismiss());
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Shows the message of a content call that was refused and sends the stored number where its
     * status leads: to subscribe, to top up, or to sign in again.
     */
    @Override
    public void statusAction(String status, String action) {
        Toast.makeText(ThuTaMyayApp.getContext(), action, Toast.LENGTH_SHORT).show();
        String msisdn = PreferenceUtils.getObjInstance().getMSISDN();
        switch (status) {
            case InformationConstant.UNSUBSCRIBE:
                startActivity(TTMLandingPageActivity.newIntent(msisdn, status, InformationConstant.HE_FLAG_NO));
                break;
            case InformationConstant.LOW_BALANCE:
                startActivity(LowBalanceActivity.newIntent(status, msisdn, InformationConstant.HE_FLAG_NO));
                break;
            case InformationConstant.NO_TOKEN:
                startActivity(RegistrationActivity.newIntent(status, msisdn, InformationConstant.HE_FLAG_NO));
                break;
        }
    }

    @Override
    public void onAddQuestion() {
        startActivityForResult(QuestionFormActivity.newIntent(), QuestionFormActivity.RESULT_OF_QUESTION);
    }

    @Override
    public void onTapQuiz() {
        SelectQuizDialog.show(this);
    }

    @Override
    public void onTapLuckyDraw() {
        startActivity(LuckyDrawActivity.newIntent());
    }

    @Override
    public void displayNotiCount(int count) {
    }

    @Override
    public void onTapNavigateToAnswer(int qaId) {
        startActivity(AnswerActivity.newIntent(qaId));
    }

    @Override
    public void onTapQuestionImage(String url) {
    }

    @Override
    public void onTapViewAllKnowledge() {
        showFragment(KnowledgeNewFragment.newInstance());
    }

    @Override
    public void onTapViewAllAgriTech() {
        showFragment(AgriTechFragment.newInstance());
    }

    @Override
    public void onTapViewAllkithcenLib() {
        showFragment(SarrPhoeSaungFragment.newInstance());
    }

    @Override
    public void onTapViewAllMobileTV() {
    }

    @Override
    public void onTapViewAllMarketPrice() {
        showFragment(MarketPriceFragment.newInstance());
    }

    @Override
    public void onTapViewAllThiloya() {
    }

    @Override
    public void navigateToDetail(int detailId, ImageView imageLike) {
        // The tapped row's photo grows into the detail screen's photo.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                imageLike, getString(R.string.activity_image_trans));
        startActivity(DetailInformationActivity.newIntent(detailId), options.toBundle());
    }

    @Override
    public void onTapVideoClick(int videoId, String videoTitle) {
        // The second value is the video's channel type.
        startActivity(MobileTVDetailActivity.newIntent(videoId, videoTitle));
    }
}
