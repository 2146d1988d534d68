/*
 * Shows the home screen as a retained fragment that owns one adapter per content section and asks
 * HomePresenter to fetch data. The adapters are kept across view rebuilds: onCreate runs once per
 * instance, while onCreateView runs each time the layout is inflated and attaches the same
 * adapters to the new lists. The presenter calls back through the HomeView methods. Those methods
 * fill every adapter from one response, switch the content container, progress bar, swipe spinner
 * and ad banner, and show toasts or snackbars. Taps, status results and the notification count are
 * forwarded to the host activity, cast to ControllerActionItem.
 */
package com.pelmevex.thutamyay.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.AgriMobileTvAdapter;
import com.pelmevex.thutamyay.adapters.AgriTechNewAdapter;
import com.pelmevex.thutamyay.adapters.ArticleAdapter;
import com.pelmevex.thutamyay.adapters.InfoKnowledgeAdapter;
import com.pelmevex.thutamyay.adapters.MarketPricePagerAdapter;
import com.pelmevex.thutamyay.adapters.NewsAdapter;
import com.pelmevex.thutamyay.adapters.QuestionsAdapter;
import com.pelmevex.thutamyay.adapters.WeatherAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.responses.HomeInformationResponse;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;
import com.pelmevex.thutamyay.views.PageIndicatorView;

public class HomeFragment extends MvpFragment<HomePresenter> implements HomeView {

    /**
     * HomeFragment_ViewBinding fills the view fields below when onCreateView calls
     * ButterKnife.bind, so they are usable only after that call and point at the current view
     * hierarchy.
     */
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_weather) RecyclerView rvWeather;
    @BindView(R.id.rv_news) RecyclerView rvNews;
    @BindView(R.id.rv_agri_technology_news) RecyclerView rvAgriTechNew;
    @BindView(R.id.rv_agri_mobile_tv) RecyclerView rvAgriMobile;
    @BindView(R.id.rv_knowledge_new) RecyclerView rvKnowledgeNew;
    @BindView(R.id.rv_question) RecyclerView rvQuestion;
    @BindView(R.id.vp_marketPrice) ViewPager vpMarketPrice;
    @BindView(R.id.pi_indicatorView) PageIndicatorView pageIndicatorView;
    @BindView(R.id.rv_article_new) RecyclerView rvArticleNew;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.fl_ads)
    FrameLayout flAds;

    /**
     * The adapters are created once in onCreate and kept while views are rebuilt, and
     * getDataSuccess replaces their data. The weather and market-price adapters take no
     * controller, so onAttach leaves them alone.
     */
    private WeatherAdapter weatherAdapter;
    private NewsAdapter newsAdapter;
    private AgriTechNewAdapter agriTechNewAdapter;
    private AgriMobileTvAdapter agriMobileTvAdapter;
    private QuestionsAdapter questionAdapter;
    private ArticleAdapter articleAdapter;
    private MarketPricePagerAdapter marketPricePagerAdapter;
    private InfoKnowledgeAdapter infoKnowledgeAdapter;

    /**
     * The host activity, cast in onAttach; a host that does not implement ControllerActionItem
     * fails there with ClassCastException. The tap handlers and status callbacks all forward to
     * it.
     */
    private ControllerActionItem mActionController;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the adapters built in onCreate receive this controller
        // when they are first created.
        mActionController = (ControllerActionItem) context;
        // A retained instance is attached again to each new activity: its adapters report there.
        if (newsAdapter != null) {
            // Checking newsAdapter alone is enough because onCreate builds all of these adapters
            // together. On the first attach it is still null, and the constructors in onCreate
            // pass the controller instead.
            newsAdapter.setController(mActionController);
            agriTechNewAdapter.setController(mActionController);
            agriMobileTvAdapter.setController(mActionController);
            questionAdapter.setController(mActionController);
            articleAdapter.setController(mActionController);
            infoKnowledgeAdapter.setController(mActionController);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its adapters when the activity is recreated, so onCreate runs
        // only once; that is why the adapters are built here rather than in onCreateView.
        setRetainInstance(true);

        // Every adapter starts with null data until getDataSuccess fills it.
        weatherAdapter = new WeatherAdapter(null);
        newsAdapter = new NewsAdapter(null, mActionController);
        agriTechNewAdapter = new AgriTechNewAdapter(null, mActionController);
        agriMobileTvAdapter = new AgriMobileTvAdapter(null, mActionController);
        questionAdapter = new QuestionsAdapter(null, mActionController);
        articleAdapter = new ArticleAdapter(null, mActionController);
        // Uses the application context, so this pager adapter, which outlives activity recreation,
        // holds no activity reference.
        marketPricePagerAdapter = new MarketPricePagerAdapter(ThuTaMyayApp.getContext(), null);
        infoKnowledgeAdapter = new InfoKnowledgeAdapter(null, mActionController);

        // Because the instance is retained, this event is logged once per fragment creation, not
        // on each view rebuild.
        FbAnalyticsUtils.getInstance().onEvent("ttm_home_content");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must run before any view field is used below, since the fields are assigned by this
        // call.
        ButterKnife.bind(this, view);

        // The first load passes true, so the presenter shows the progress bar and later hides it.
        // The ad request is made only here, not on swipe refresh.
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            presenter.loadData(PreferenceUtils.getObjInstance().getAccessToken(),
                    PreferenceUtils.getObjInstance().getMSISDN(), true);
            presenter.loadADs();
        } else {
            // INVISIBLE keeps the content's space in the layout. Nothing reloads by itself
            // afterwards, so content comes back only when a pull-to-refresh succeeds.
            llInfo.setVisibility(View.INVISIBLE);
            Toast.makeText(ThuTaMyayApp.getContext(),
                    getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
        }

        // Each list gets a new layout manager and spacing decoration because the views are new on
        // every call, while the adapter objects are reused. Nested scrolling is turned off on each
        // list, so it does not pass its scroll events to its parent.
        LinearLayoutManager llWeatherLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvWeather.setLayoutManager(llWeatherLayoutManager);
        rvWeather.addItemDecoration(new EqualSpacingItemDecoration(7, LinearLayoutManager.HORIZONTAL));
        rvWeather.setAdapter(weatherAdapter);
        rvWeather.setNestedScrollingEnabled(false);

        LinearLayoutManager llNewsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(llNewsLayoutManager);
        rvNews.addItemDecoration(new EqualSpacingItemDecoration(7, LinearLayoutManager.HORIZONTAL));
        rvNews.setAdapter(newsAdapter);
        rvNews.setNestedScrollingEnabled(false);

        // Two columns stacked vertically; the grid decoration is given 14, twice the value passed
        // for the horizontal rows.
        GridLayoutManager llAgriTech = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        rvAgriTechNew.setLayoutManager(llAgriTech);
        rvAgriTechNew.addItemDecoration(new EqualSpacingItemDecoration(14, EqualSpacingItemDecoration.GRID));
        rvAgriTechNew.setAdapter(agriTechNewAdapter);
        rvAgriTechNew.setNestedScrollingEnabled(false);

        LinearLayoutManager agriMobileLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAgriMobile.setLayoutManager(agriMobileLayoutManager);
        rvAgriMobile.addItemDecoration(new EqualSpacingItemDecoration(7, LinearLayoutManager.HORIZONTAL));
        rvAgriMobile.setAdapter(agriMobileTvAdapter);
        rvAgriMobile.setNestedScrollingEnabled(false);

        LinearLayoutManager llQuestionLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvQuestion.setLayoutManager(llQuestionLayoutManager);
        rvQuestion.setAdapter(questionAdapter);
        rvQuestion.setNestedScrollingEnabled(false);

        LinearLayoutManager llKitchenLayoutManager = new LinearLayoutManager(getActivity());
        rvArticleNew.setLayoutManager(llKitchenLayoutManager);
        rvArticleNew.setAdapter(articleAdapter);
        rvArticleNew.setNestedScrollingEnabled(false);

        LinearLayoutManager llInfoKnowledgeLayoutManager = new LinearLayoutManager(getActivity());
        rvKnowledgeNew.setLayoutManager(llInfoKnowledgeLayoutManager);
        rvKnowledgeNew.setAdapter(infoKnowledgeAdapter);
        rvKnowledgeNew.setNestedScrollingEnabled(false);

        vpMarketPrice.setAdapter(marketPricePagerAdapter);
        // Only onPageSelected does anything: it moves the indicator to the new page.
        // getDataSuccess sets the indicator's page count from the price list.
        vpMarketPrice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A refresh passes false, so the presenter leaves the progress bar alone and stops this
        // swipe spinner in onFinish. When offline, the spinner is stopped here because no request
        // will call back.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (!CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(ThuTaMyayApp.getContext(),
                                    getString(R.string.lbl_check_network), Toast.LENGTH_SHORT).show();
                        } else {
                            presenter.loadData(PreferenceUtils.getObjInstance().getAccessToken(),
                                    PreferenceUtils.getObjInstance().getMSISDN(), false);
                        }
                    }
                }
        );

        return view;
    }

    /**
     * The tap handlers below do no work themselves and forward to the host activity.
     * HomeFragment_ViewBinding attaches them to debounced click listeners.
     */
    @OnClick(R.id.tv_add_question)
    public void onTapQA() {
        mActionController.onAddQuestion();
    }

    @OnClick(R.id.rl_lucky_draw)
    public void onTapLuckyDraw() {
        mActionController.onTapLuckyDraw();
    }

    @OnClick(R.id.ll_quiz)
    public void onTapQuiz() {
        mActionController.onTapQuiz();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void getDataSuccess(HomeInformationResponse response) {
        // The presenter calls this only when the response status is success. The pager and the
        // indicator are both sized from the same price list, so 4 prices give 4 pages and an
        // indicator count of 4.
        weatherAdapter.setNotifyData(response.getWeatherList());
        newsAdapter.setData(response.getNewsList());
        agriTechNewAdapter.setData(response.getAgriTechList());
        questionAdapter.setQuestionData(response.getQuestionList());
        agriMobileTvAdapter.setData(response.getWebTVList());
        articleAdapter.setNotifyData(response.getMealList());
        marketPricePagerAdapter.setData(response.getPriceList());
        pageIndicatorView.setNumPage(response.getPriceList().size());
        infoKnowledgeAdapter.setNotifyData(response.getKnowledgeList());
    }

    @Override
    public void getDataFail(String message) {
        // A failed request shows a toast, while the status messages that come through showMessage
        // appear as a snackbar.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(mSwipeRefreshLayout, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void hideAllView() {
        // GONE frees the content's space. The presenter calls this before every load but calls
        // showAllView only on success, so the content stays hidden after any other status.
        llInfo.setVisibility(View.GONE);
    }

    @Override
    public void showAllView() {
        llInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWeatherView() {
        rvWeather.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRiverWarning(String riverWarning) {

    }

    @Override
    public void showBugWarning(String bugWarning) {

    }

    @Override
    public void statusAction(String status, String pLabel) {
        // The presenter supplies the label, such as the subscribe or login string, and the host
        // decides how to act on the status.
        mActionController.statusAction(status, pLabel);
    }

    @Override
    public void showAdView(String adImage) {
        // Records an ad impression and shows the frame first, then Glide loads the image URL
        // asynchronously, so the frame is visible before the picture arrives.
        FbAnalyticsUtils.getInstance().onShowAd("banner");
        flAds.setVisibility(View.VISIBLE);
        Glide.with(ivAds.getContext())
                .load(adImage).into(ivAds);
    }

    @Override
    public void hideAdView() {
        flAds.setVisibility(View.GONE);
    }

    @Override
    public void displayNotiCount(int notiCount) {
        mActionController.displayNotiCount(notiCount);
    }

    @Override
    public void showCheckStatusDialog(String pStatus) {
        mActionController.checkStatusDialog(pStatus);
    }

    @OnClick(R.id.tv_view_all_agri_tech)
    public void onTapViewAllAgriTech() {
        mActionController.onTapViewAllAgriTech();
    }

    @OnClick(R.id.tv_view_all_thiloya)
    public void onTapViewAllThiloya() {
        mActionController.onTapViewAllThiloya();
    }

    @OnClick(R.id.tv_view_all_mobile_tv)
    public void onTapViewAllMobileTv() {
        mActionController.onTapViewAllMobileTV();
    }

    @OnClick(R.id.tv_view_all_kitchen_lib)
    public void onTapViewAllKitchenlib() {
        mActionController.onTapViewAllkithcenLib();
    }

    @OnClick(R.id.tv_view_all_knowledge)
    public void onTapViewAllKnowledge() {
        mActionController.onTapViewAllKnowledge();
    }

    @OnClick(R.id.tv_view_all_market_price)
    public void onTapViewAllMarketPrice() {
        mActionController.onTapViewAllMarketPrice();
    }
}
