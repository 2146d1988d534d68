/*
 * Shows a paged, pull-to-refresh list of GENERAL_NEW info items as the view side of an MVP pair.
 * onCreateView binds the layout, asks the presenter for page 1 and wires swipe-to-refresh to
 * reload page 1. The presenter answers through the InfoView callbacks. getDataList replaces the
 * list and installs the scroll listener that fetches later pages, and getMoreList appends those
 * pages. The host activity, cast to ControllerActionItem in onAttach, is handed to the adapter and
 * receives status actions.
 */
package com.pelmevex.thutamyay.ui.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.InfoAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.ui.info.view.InfoView;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.InformationConstant;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EndlessRecyclerOnScrollListener;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;

import java.util.List;

public class GeneralNewFragment extends MvpFragment<InfoPresenter> implements InfoView {

    @BindView(R.id.rv_info)
    RecyclerView rvGeneralNew;

    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressbar;

    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ControllerActionItem mController;

    private InfoAdapter infoAdapter;

    /**
     * Holds the list from the latest getDataList, and getMoreList extends it. It is null until the
     * first page arrives.
     */
    private List<InfoVO> dataList;

    public static Fragment newInstance() {
        return new GeneralNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ControllerActionItem.
        // onAttach runs before onCreate, where the adapter takes this controller.
        mController = (ControllerActionItem) context;
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty, and rows arrive only through setNotifyData.
        infoAdapter = new InfoAdapter(null, mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_general_new");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, rootView);
        // Read once per view creation and reused by every swipe-refresh, while load-more re-reads
        // them on each call.
        final String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        final String token = PreferenceUtils.getObjInstance().getAccessToken();

        rvGeneralNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGeneralNew.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // Pages start at 1. The GENERAL_NEW here must match the refresh and load-more calls. The first load
        // passes true and refresh passes false.
        presenter.loadData(InformationConstant.GENERAL_NEW, 1, phoneNo, token, true);
        rvGeneralNew.setAdapter(infoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(InformationConstant.GENERAL_NEW, 1, phoneNo, token, false);
            }
        });

        return rootView;
    }


    @Override
    public void showLoading() {
        mProgressbar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoading() {
        // INVISIBLE keeps the centre bar's space in the layout, while the footer bar uses GONE and
        // frees it.
        mProgressbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFooterLoading() {
        pbFooterLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooterLoading() {
        pbFooterLoad.setVisibility(View.GONE);
    }


    @Override
    public void showMessage(String message) {
        // Shows the toast with the application context rather than the fragment's activity.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        // Stops the spinner that the swipe gesture started.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status, message);
    }

    @Override
    public void getDataList(List<InfoVO> dataList) {
        this.dataList = dataList;
        infoAdapter.setNotifyData(dataList);
        // Leaves a single load-more listener after each first load or refresh, so earlier
        // listeners cannot request pages too.
        rvGeneralNew.clearOnScrollListeners();
        rvGeneralNew.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                // Read on every load-more, so credentials stored after view creation are used.
                String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
                String token = PreferenceUtils.getObjInstance().getAccessToken();
                presenter.loadMoreData(InformationConstant.GENERAL_NEW, currentPage, phoneNo, token);
            }
        });
    }

    @Override
    public void getMoreList(List<InfoVO> dataList) {
        // Depends on getDataList having run first. Pages accumulate: 10 rows plus a page of 10
        // gives 20 rows handed to setNotifyData.
        this.dataList.addAll(dataList);
        infoAdapter.setNotifyData(this.dataList);
    }
}
