package com.pelmevex.thutamyay.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.ui.AboutActivity;
import com.pelmevex.thutamyay.ui.LowBalanceActivity;
import com.pelmevex.thutamyay.ui.MvpActivity;
import com.pelmevex.thutamyay.ui.ServiceStopActivity;
import com.pelmevex.thutamyay.ui.TTMLandingPageActivity;
import com.pelmevex.thutamyay.ui.ZoomImageActivity;
import com.pelmevex.thutamyay.ui.agri_calendar.AgriCalendarFragment;
import com.pelmevex.thutamyay.ui.agri_tech.AgriTechFragment;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.home.HomeFragment;
import com.pelmevex.thutamyay.ui.info.AgriculturalLawFragment;
import com.pelmevex.thutamyay.ui.info.ArticleNewFragment;
import com.pelmevex.thutamyay.ui.info.BaydinFragment;
import com.pelmevex.thutamyay.ui.info.FavouritePostFragment;
import com.pelmevex.thutamyay.ui.info.HealthAndBeautyNewFragment;
import com.pelmevex.thutamyay.ui.info.KnowledgeNewFragment;
import com.pelmevex.thutamyay.ui.info.NewsFragment;
import com.pelmevex.thutamyay.ui.info.OrganicTechNewFragment;
import com.pelmevex.thutamyay.ui.info.SarrPhoeSaungFragment;
import com.pelmevex.thutamyay.ui.info.WeatherNewFragment;
import com.pelmevex.thutamyay.ui.luckydraw.LuckyDrawActivity;
import com.pelmevex.thutamyay.ui.market_price.MarketPriceFragment;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;
import com.pelmevex.thutamyay.ui.noti.NotificationActivity;
import com.pelmevex.thutamyay.ui.quiz.SelectQuizDialog;
import com.pelmevex.thutamyay.ui.register.RegistrationActivity;
import com.pelmevex.thutamyay.ui.search_info.SearchActivity;
import com.pelmevex.thutamyay.ui.send_question.QuestionFormActivity;
import com.pelmevex.thutamyay.ui.ttm_question.AnswerActivity;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

/**
 * The app's main screen: it hosts the home feed and the sections, and is the ControllerActionItem
 * every fragment and row reports to.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements MainView, ControllerActionItem,
        NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private TextView tvNotiCount;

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
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.nav_open, R.string.nav_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, HomeFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // The notifications item shows its icon with the unread count on it.
        MenuItem notiItem = menu.findItem(R.id.action_noti);
        notiItem.setActionView(R.layout.view_noti_count);
        notiItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(notiItem));
        tvNotiCount = notiItem.getActionView().findViewById(R.id.tv_noti_count);
        displayNotiCount(PreferenceUtils.getObjInstance().getNotiCount());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(findViewById(R.id.nav_view));
                return true;
            case R.id.action_noti:
                startActivity(NotificationActivity.newIntent());
                return true;
            case R.id.action_search:
                startActivity(SearchActivity.newIntent());
                return true;
            case R.id.action_about:
                startActivity(AboutActivity.newIntent());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** The drawer lists the screens that no other screen opens. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_account:
                startActivity(ServiceStopActivity.newIntent());
                break;
            case R.id.nav_agri_calendar:
                showFragment(AgriCalendarFragment.newInstance());
                break;
            case R.id.nav_favourite:
                showFragment(FavouritePostFragment.newInstance());
                break;
            case R.id.nav_agriculture_news:
                showFragment(NewsFragment.newInstance(InformationConstant.FRAGMENT_AGRICULTURE_NEWS, null));
                break;
            case R.id.nav_questions:
                showFragment(NewsFragment.newInstance(InformationConstant.FRAGMENT_QUESTIONS, null));
                break;
            case R.id.nav_weather:
                showFragment(WeatherNewFragment.newInstance());
                break;
            case R.id.nav_baydin:
                showFragment(BaydinFragment.newInstance());
                break;
            case R.id.nav_agri_law:
                showFragment(AgriculturalLawFragment.newInstance());
                break;
            case R.id.nav_health_beauty:
                showFragment(HealthAndBeautyNewFragment.newInstance());
                break;
            case R.id.nav_organic_tech:
                showFragment(OrganicTechNewFragment.newInstance());
                break;
            case R.id.nav_article:
                showFragment(ArticleNewFragment.newInstance());
                break;
        }
        return true;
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
    public void statusAction(String status, String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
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
        PreferenceUtils.getObjInstance().setNotiCount(count);
        if (tvNotiCount != null) {
            tvNotiCount.setText(String.valueOf(count));
            tvNotiCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTapNavigateToAnswer(int qaId) {
        startActivity(AnswerActivity.newIntent(qaId));
    }

    @Override
    public void onTapQuestionImage(String url) {
        startActivity(ZoomImageActivity.newIntent(url));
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
        showFragment(NewsFragment.newInstance(InformationConstant.FRAGMENT_MOBILE_TV, null));
    }

    @Override
    public void onTapViewAllMarketPrice() {
        showFragment(MarketPriceFragment.newInstance());
    }

    @Override
    public void onTapViewAllThiloya() {
        showFragment(NewsFragment.newInstance(InformationConstant.FRAGMENT_NEWS, null));
    }

    @Override
    public void navigateToDetail(int detailId, ImageView photo) {
        // The tapped row's photo grows into the detail screen's photo.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                photo, getString(R.string.activity_image_trans));
        startActivity(DetailInformationActivity.newIntent(detailId), options.toBundle());
    }

    @Override
    public void onTapVideoClick(int videoId, String videoTitle) {
        // The second value is the video's channel type.
        startActivity(MobileTVDetailActivity.newIntent(videoId, videoTitle));
    }
}
