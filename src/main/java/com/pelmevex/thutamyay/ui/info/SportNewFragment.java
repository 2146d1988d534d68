/*
 * Runs in lifecycle order: onAttach takes the host as a ControllerActionItem, onCreate creates the
 * InfoAdapter with it and logs an analytics event, and onCreateView binds the views and requests
 * page 1 of SPORT_NEW. The presenter responds through the InfoView callbacks. getDataList swaps in
 * a new list and sets up one load-more listener, and getMoreList adds later pages to that same
 * list. The presenter also switches the centre, footer and refresh spinners through the show and
 * hide methods.
 */
package com.pelmevex.thutamyay.ui.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Shows the InfoVO list that InfoPresenter loads for SPORT_NEW, with pull-to-refresh and paged
 * load-more.
 */
public class SportNewFragment extends MvpFragment<InfoPresenter> implements InfoView {

    /**
     * The bound views are assigned in onCreateView by SportNewFragment_ViewBinding and are null
     * before binding and after unbind.
     */
    @BindView(R.id.rv_info)
    RecyclerView rvSportNew;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;

    private InfoAdapter infoAdapter;
    /**
     * Holds the list from the latest getDataList, which getMoreList extends in place.
     */
    private List<InfoVO> dataList;
    /**
     * The host activity, used by the adapter and by statusAction.
     */
    private ControllerActionItem mController;
    public static Fragment newInstance() {
        return new SportNewFragment();
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host has to implement ControllerActionItem or this cast throws. Because it runs
        // before onCreate, the adapter gets the controller.
        mController = (ControllerActionItem) context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter has no data list yet. The analytics event is logged once per fragment
        // creation, not per view.
        infoAdapter = new InfoAdapter(null, mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_sport_new");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, rootView);

        // Refresh reuses these two values captured at view creation, while load-more fetches them
        // from preferences each time.
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        String token = PreferenceUtils.getObjInstance().getAccessToken();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvSportNew.setLayoutManager(mLayoutManager);
        // The RecyclerView is newly inflated, so exactly one spacing decoration is attached to
        // each list.
        rvSportNew.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // SPORT_NEW appears in first load, refresh and load-more, so all three must change together. The
        // first load passes true and refresh passes false.
        presenter.loadData(InformationConstant.SPORT_NEW, 1, phoneNo, token, true);
        rvSportNew.setAdapter(infoAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests page 1 again with false, and getDataList then replaces the current
                // list.
                presenter.loadData(InformationConstant.SPORT_NEW, 1, phoneNo, token,false);
            }
        });
        return rootView;
    }
    @Override
    protected InfoPresenter createPresenter() {
        // The presenter keeps this fragment as its view and calls back into the InfoView methods
        // below.
        return new InfoPresenter(this);
    }

    //loading indicator
    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the centre spinner's space, while the footer spinner is set to GONE and
        // takes no room.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    //for load more data
    @Override
    public void showFooterLoading() { pbFooterLoad.setVisibility(View.VISIBLE); }
    @Override
    public void hideFooterLoading() { pbFooterLoad.setVisibility(View.GONE); }
    /**
     * onRefresh leaves the animation running, so the presenter calls this when a refresh
     * completes.
     */
    @Override
    public void hideSwipeRefresh() { mSwipeRefreshLayout.setRefreshing(false); }

    //action on status
    @Override
    public void showMessage(String message) {
        // The toast uses ThuTaMyayApp's context instead of the fragment's own.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void statusAction(String status, String message) {
        // The host activity decides how to react to the status and message.
        mController.statusAction(status, message);
    }

    //Action for getting content data
    @Override
    public void getDataList(List<InfoVO> data) {
        // Both the first load and refreshes come through here, replacing the list rather than
        // merging into it.
        this.dataList = data;
        infoAdapter.setNotifyData(data);
        // Old listeners are cleared so only one load-more listener exists. Otherwise each refresh
        // would add one more, and a scroll could request more pages several times.
        rvSportNew.clearOnScrollListeners();
        rvSportNew.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void loadMore(int currentPage) {
                    // The page number comes from the listener, and MSISDN and token are re-read on
                    // every request.
                    presenter.loadMoreData(InformationConstant.SPORT_NEW, currentPage, PreferenceUtils.getObjInstance().getMSISDN(), PreferenceUtils.getObjInstance().getAccessToken());
                }
            });

    }
    @Override
    public void getMoreList(List<InfoVO> data) {
        // dataList is only set by getDataList, so a more-page must come after a first page. For
        // example, 10 existing items plus 10 new ones gives the adapter 20.
        dataList.addAll(data);
        infoAdapter.setNotifyData(dataList);
    }
}
