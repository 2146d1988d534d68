/*
 * Shows the agricultural-law list and serves as the InfoView that its InfoPresenter reports back
 * to. onCreateView binds the views, requests page 1, and wires pull-to-refresh to request page 1
 * again. The presenter answers through getDataList, which installs the list and a new
 * endless-scroll listener, and through getMoreList, which appends later pages. The host activity
 * must implement ControllerActionItem: it is cast in onAttach and receives both adapter actions
 * and status results.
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

/**
 * Shows one info category as a paged list with pull-to-refresh. Every request from this screen
 * passes AGRICULTURAL_LAW as its first argument.
 */
public class AgriculturalLawFragment extends MvpFragment<InfoPresenter> implements InfoView {

    /**
     * ButterKnife.bind in onCreateView fills these four fields, so none of them can be used before
     * that call.
     */
    @BindView(R.id.rv_info)
    RecyclerView rvAgriculturalLaw;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;

    private InfoAdapter mInfoAdapter;
    /**
     * Holds the list from the last getDataList call, and getMoreList appends to this same object.
     * A first-page result must therefore arrive before any later page.
     */
    private List<InfoVO> newsList;
    private ControllerActionItem mController;



    public static Fragment newInstance() {
        return new AgriculturalLawFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ControllerActionItem. onAttach
        // runs before onCreate, so mController is already set when the adapter is built.
        mController = (ControllerActionItem)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance with null as its first argument; rows
        // are supplied later through setNotifyData.
        mInfoAdapter = new InfoAdapter(null,mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_agriculture_law");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this,rootView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvAgriculturalLaw.setLayoutManager(mLayoutManager);
        rvAgriculturalLaw.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // The number and token are read once here and captured by the refresh listener, so every
        // refresh reuses these values. loadMore reads them afresh on each call.
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        String token=PreferenceUtils.getObjInstance().getAccessToken();
        // The initial request passes true as its last argument, while the refresh request for the
        // same page 1 passes false.
        presenter.loadData(InformationConstant.AGRICULTURAL_LAW,1,phoneNo,token,true);
        rvAgriculturalLaw.setAdapter(mInfoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(InformationConstant.AGRICULTURAL_LAW,1,phoneNo,token,false);
            }
        });


        return rootView;
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.INVISIBLE);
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
    public void getDataList(final List<InfoVO> list) {
        this.newsList = list;
        mInfoAdapter.setNotifyData(list);
        // Every first-page result, whether from the initial load or a refresh, removes the old
        // paging listener before adding a new one. Without this, several listeners would stack up
        // and each would request the next page.
        rvAgriculturalLaw.clearOnScrollListeners();
        rvAgriculturalLaw.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                // Posting defers the request until the scroll callback has returned, so nothing it
                // triggers runs inside RecyclerView's scroll pass.
                rvAgriculturalLaw.post(new Runnable() {
                    @Override
                    public void run() {
                        String phoneNumber = PreferenceUtils.getObjInstance().getMSISDN();
                        String token = PreferenceUtils.getObjInstance().getAccessToken();
                        presenter.loadMoreData(InformationConstant.AGRICULTURAL_LAW,currentPage,phoneNumber,token);
                    }
                });

            }
        });
    }

    @Override
    public void getMoreList(List<InfoVO> list) {
        // Appends to the list given to getDataList and re-sends it to the adapter; a 10-row first
        // page plus a 10-row page 2 shows 20 rows.
        newsList.addAll(list);
        mInfoAdapter.setNotifyData(newsList);
    }

    @Override
    public void showMessage(String message) {
        // Uses the application context, so the toast does not depend on this fragment staying
        // attached.
        Toast.makeText(ThuTaMyayApp.getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status,message);
    }
}
