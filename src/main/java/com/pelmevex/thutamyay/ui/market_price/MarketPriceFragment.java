/*
 * Shows market prices as swipeable pages in a ViewPager, with a page indicator that follows the
 * selected page and a spinner while loading. The adapter is created once in onCreate with no data.
 * Each time the view is built, the fragment binds its views, attaches that adapter and asks the
 * presenter to load prices with the MSISDN and access token stored in preferences. The presenter
 * answers through the MarketPriceView callbacks: price lists replace the adapter data and resize
 * the indicator, messages become toasts, and account statuses are passed on to the host activity.
 */
package com.pelmevex.thutamyay.ui.market_price;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.MarketPricePagerAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.MarketPriceVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.PageIndicatorView;

import java.util.List;

public class MarketPriceFragment extends MvpFragment<MarketPricePresenter>
        implements MarketPriceView {

    @BindView(R.id.vp_marketPrice)
    ViewPager vpMarketPrice;
    @BindView(R.id.pi_indicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.circular_progress_bar)
    ProgressBar progressBar;

    private MarketPricePagerAdapter marketPricePagerAdapter;
    private ControllerActionItem mControllerAction;

    public static Fragment newInstance() {
        return new MarketPriceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ControllerActionItem, or this cast throws
        // ClassCastException when the fragment attaches.
        mControllerAction = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before any view exists so that onCreateView can hand it to the
        // ViewPager; its data arrives later through setData.
        marketPricePagerAdapter = new MarketPricePagerAdapter(ThuTaMyayApp.getContext(),null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_price, container, false);
        ButterKnife.bind(this, view);

        FbAnalyticsUtils.getInstance().onEvent("ttm_market_price");

        vpMarketPrice.setAdapter(marketPricePagerAdapter);
        // This runs on every view creation, so prices are reloaded whenever the fragment's view is
        // rebuilt, for example on return from the back stack.
        presenter.loadData(PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken());

        vpMarketPrice.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the page the user lands on.
                pageIndicatorView.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    protected MarketPricePresenter createPresenter() {
        return new MarketPricePresenter(this);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not shift when
        // it hides.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPriceList(List<MarketPriceVO> priceList) {
        marketPricePagerAdapter.setData(priceList);
        // The indicator needs the page count, so it is sized from the same list the adapter
        // receives.
        pageIndicatorView.setNumPage(priceList.size());
    }

    @Override
    public void showCachePriceList(List<MarketPriceVO> priceList) {
        marketPricePagerAdapter.setData(priceList);
        pageIndicatorView.setNumPage(priceList.size());
    }

    @Override
    public void statusAction(String statusCode, String message) {
        mControllerAction.statusAction(statusCode, message);
    }
}
