package com.pelmevex.thutamyay.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.market_price.MarketPriceFragment;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;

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

    @Override
    public void checkStatusDialog(String status) {
    }

    @Override
    public void statusAction(String status, String action) {
    }

    @Override
    public void onAddQuestion() {
    }

    @Override
    public void onTapQuiz() {
    }

    @Override
    public void onTapLuckyDraw() {
    }

    @Override
    public void displayNotiCount(int count) {
    }

    @Override
    public void onTapNavigateToAnswer(int qaId) {
    }

    @Override
    public void onTapQuestionImage(String url) {
    }

    @Override
    public void onTapViewAllKnowledge() {
    }

    @Override
    public void onTapViewAllAgriTech() {
    }

    @Override
    public void onTapViewAllkithcenLib() {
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
    }

    @Override
    public void onTapVideoClick(int videoId, String videoTitle) {
        // The second value is the video's channel type.
        startActivity(MobileTVDetailActivity.newIntent(videoId, videoTitle));
    }
}
