/*
 * Shows a scrolling, paged list of InfoVO items for the TRADE_NEW category, fetched through
 * InfoPresenter with the stored phone number and access token. onCreateView binds the views, sets
 * up the list and asks for page 1. The presenter answers through the InfoView callbacks: they
 * toggle the progress bars, show toasts, pass status to the host activity, and deliver either a
 * first page (getDataList) or a further page (getMoreList). The host activity must implement
 * ControllerActionItem, because onAttach casts it and both the adapter and statusAction use it.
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

public class TradeNewFragment extends MvpFragment<InfoPresenter> implements InfoView {

    @BindView(R.id.rv_info)
    RecyclerView rvTradeNew;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the list from the most recent first page; getMoreList appends to this same list
     * object, so later pages pile up in it.
     */
    private List<InfoVO> dataList;
    private InfoAdapter infoAdapter;
    private ControllerActionItem mController;

    public static Fragment newInstance() {
        return new TradeNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement ControllerActionItem.
        // onAttach runs before onCreate, so the adapter built there gets this controller.
        mController = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no list and is attached in onCreateView before any data arrives;
        // rows appear only once setNotifyData is called.
        infoAdapter = new InfoAdapter(null, mController);
        // Logged in onCreate rather than onCreateView, so it fires once per fragment instance, not
        // each time the view is rebuilt.
        FbAnalyticsUtils.getInstance().onEvent("ttm_trade_new");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Must run before any bound field is touched, since rvTradeNew and the other views stay
        // null until it binds them.
        ButterKnife.bind(this, view);
        // Read once per view creation and captured by the refresh listener, while loadMore reads
        // PreferenceUtils again on every call.
        final String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        final String token = PreferenceUtils.getObjInstance().getAccessToken();
        rvTradeNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Added on each onCreateView, but each call inflates a new RecyclerView, so decorations do
        // not stack.
        rvTradeNew.addItemDecoration(new EqualSpacingItemDecoration(8,
                EqualSpacingItemDecoration.VERTICAL));

        // Initial load of page 1 passes true as the last argument, while the pull-to-refresh
        // reload below passes false.
        presenter.loadData(InformationConstant.TRADE_NEW, 1,
                phoneNo, token, true);
        rvTradeNew.setAdapter(infoAdapter);

        // The refresh spinner keeps turning until hideSwipeRefresh is called.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(InformationConstant.TRADE_NEW, 1,
                        phoneNo, token, false);
            }
        });
        return view;
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space, whereas the footer bar below uses GONE and takes
        // no space when hidden.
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
    public void showMessage(String message) {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status, message);
    }

    @Override
    public void getDataList(final List<InfoVO> dataList) {
        // Keeps a reference rather than a copy, so getMoreList extends the list the adapter was
        // given.
        this.dataList = dataList;
        infoAdapter.setNotifyData(dataList);

        // Paging is wired only once the first page has arrived. The first argument TRADE_NEW must match
        // the one used by loadData so that later pages belong to the same list.
        rvTradeNew.clearOnScrollListeners();
        // Runs on every getDataList call, including refreshes; a new listener instance replaces
        // the old one, so any paging state it keeps starts over.
        rvTradeNew.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                presenter.loadMoreData(InformationConstant.TRADE_NEW, currentPage,
                        PreferenceUtils.getObjInstance().getMSISDN(),
                        PreferenceUtils.getObjInstance().getAccessToken());
            }
        });
    }

    @Override
    public void getMoreList(List<InfoVO> moreList) {
        // Appends the new page and hands the whole list back. For example, a first page of 10
        // items plus a 10-item page gives the adapter 20 items.
        dataList.addAll(moreList);
        infoAdapter.setNotifyData(dataList);
    }

    @Override
    protected InfoPresenter createPresenter() {
        // The presenter receives this fragment as its InfoView, which is how its results come back
        // to the callbacks above.
        return new InfoPresenter(this);
    }
}
