/*
 * Displays one question and its answer, fetched by the AnswerPresenter that createPresenter
 * supplies and that onCreate starts. The presenter calls back through AnswerView. The progress bar
 * is shown and hidden around the request. A successful reply fills the two text views. Other
 * replies become a toast or a move to the web login screen.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.AnswerVO;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

/**
 * Shows one question and its answer.
 */
public class AnswerActivity extends MvpActivity<AnswerPresenter> implements AnswerView {

    /**
     * Packs the question id as an extra under InformationConstant.QUESTION_ID. onCreate reads it
     * back, with 0 as the default when the extra is absent.
     */
    public static Intent newIntent(int qaId) {
        Intent intent = new Intent(ThuTaMyayApp.getContext(), AnswerActivity.class);
        intent.putExtra(InformationConstant.QUESTION_ID, qaId);
        return intent;
    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadData runs, because showLoading looks up the progress
        // bar in it straight away.
        setContentView(R.layout.activity_answer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sends the MSISDN and access token stored in PreferenceUtils, with the question id from
        // the launching intent.
        presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(),
                PreferenceUtils.getObjInstance().getAccessToken(),
                getIntent().getIntExtra(InformationConstant.QUESTION_ID, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen; any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.circular_progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.circular_progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void showAnswer(AnswerVO answer) {
        ((TextView) findViewById(R.id.tv_question)).setText(answer.getQuestion());
        ((TextView) findViewById(R.id.tv_answer)).setText(answer.getAnswer());
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both arguments are ignored, so every status passed here leads to the web login page at the
     * logout address. finish() then removes this screen, so back does not return to it.
     */
    @Override
    public void statusAction(String status, String message) {
        startActivity(TTMWebLoginActivity.newIntent("https://service.example/logout_home_service"));
        finish();
    }
}
