/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that call the fragment's tap handlers.
 * The clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners later. unbind undoes the constructor by clearing the fragment's view fields and every
 * listener, and it may be called only once per binding.
 */
package com.pelmevex.thutamyay.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.views.PageIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private HomeFragment target;

    /**
     * These views carry click listeners and are kept only so unbind can detach each listener and
     * drop the reference.
     */
    private View tvAddQuestionView;
    private View rlLuckyDrawView;
    private View llQuizView;
    private View tvViewAllAgriTechView;
    private View tvViewAllThiloyaView;
    private View tvViewAllMobileTvView;
    private View tvViewAllKitchenLibView;
    private View tvViewAllKnowledgeView;
    private View tvViewAllMarketPriceView;

    /**
     * Must run on the main thread, as the annotation states, because it reads and changes views.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type,
        // and the quoted text names the field in that error. The fields are assigned directly, so
        // they must not be private in HomeFragment.
        target.rvWeather = Utils.findRequiredViewAsType(source, R.id.rv_weather, "field 'rvWeather'", RecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.rvAgriTechNew = Utils.findRequiredViewAsType(source, R.id.rv_agri_technology_news, "field 'rvAgriTechNew'", RecyclerView.class);
        target.rvAgriMobile = Utils.findRequiredViewAsType(source, R.id.rv_agri_mobile_tv, "field 'rvAgriMobile'", RecyclerView.class);
        target.rvKnowledgeNew = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_new, "field 'rvKnowledgeNew'", RecyclerView.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        target.vpMarketPrice = Utils.findRequiredViewAsType(source, R.id.vp_marketPrice, "field 'vpMarketPrice'", ViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pi_indicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.rvArticleNew = Utils.findRequiredViewAsType(source, R.id.rv_article_new, "field 'rvArticleNew'", RecyclerView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
        target.flAds = Utils.findRequiredViewAsType(source, R.id.fl_ads, "field 'flAds'", FrameLayout.class);
        // One local variable is reused for each clickable view: the view is looked up, saved to
        // its field for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_question, "method 'onTapQA'");
        tvAddQuestionView = view;
        // The debouncing listener ignores taps that arrive before the previous tap's re-enable has
        // run on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor's target parameter rather than the field,
                // so it keeps pointing at the fragment until unbind removes it.
                target.onTapQA();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lucky_draw, "method 'onTapLuckyDraw'");
        rlLuckyDrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapLuckyDraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quiz, "method 'onTapQuiz'");
        llQuizView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapQuiz();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_agri_tech, "method 'onTapViewAllAgriTech'");
        tvViewAllAgriTechView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllAgriTech();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_thiloya, "method 'onTapViewAllThiloya'");
        tvViewAllThiloyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllThiloya();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_mobile_tv, "method 'onTapViewAllMobileTv'");
        tvViewAllMobileTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllMobileTv();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_kitchen_lib, "method 'onTapViewAllKitchenlib'");
        tvViewAllKitchenLibView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllKitchenlib();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_knowledge, "method 'onTapViewAllKnowledge'");
        tvViewAllKnowledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllKnowledge();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_all_market_price, "method 'onTapViewAllMarketPrice'");
        tvViewAllMarketPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapViewAllMarketPrice();
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the other work, so the binding counts as used even if a
        // later line throws.
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be released while a
        // retained fragment lives on.
        target.rvWeather = null;
        target.rvNews = null;
        target.rvAgriTechNew = null;
        target.rvAgriMobile = null;
        target.rvKnowledgeNew = null;
        target.rvQuestion = null;
        target.vpMarketPrice = null;
        target.pageIndicatorView = null;
        target.rvArticleNew = null;
        target.llInfo = null;
        target.mSwipeRefreshLayout = null;
        target.mProgressBar = null;
        target.ivAds = null;
        target.flAds = null;

        // Removing each listener breaks the link from these views back to the fragment through the
        // captured target.
        tvAddQuestionView.setOnClickListener(null);
        tvAddQuestionView = null;
        rlLuckyDrawView.setOnClickListener(null);
        rlLuckyDrawView = null;
        llQuizView.setOnClickListener(null);
        llQuizView = null;
        tvViewAllAgriTechView.setOnClickListener(null);
        tvViewAllAgriTechView = null;
        tvViewAllThiloyaView.setOnClickListener(null);
        tvViewAllThiloyaView = null;
        tvViewAllMobileTvView.setOnClickListener(null);
        tvViewAllMobileTvView = null;
        tvViewAllKitchenLibView.setOnClickListener(null);
        tvViewAllKitchenLibView = null;
        tvViewAllKnowledgeView.setOnClickListener(null);
        tvViewAllKnowledgeView = null;
        tvViewAllMarketPriceView.setOnClickListener(null);
        tvViewAllMarketPriceView = null;
    }
}
