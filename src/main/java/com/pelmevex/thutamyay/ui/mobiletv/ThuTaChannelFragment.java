/*
 * Shows a paged list of videos in a RecyclerView, with pull-to-refresh, and is driven by a
 * MobileTVPresenter that reports back through the MobileTVView methods. onAttach keeps the host
 * activity as a ControllerActionItem, onCreate builds the adapter with it, and onCreateView binds
 * the views and asks for page 1 using the MSISDN and access token from PreferenceUtils. Each
 * first-page result replaces the shared list and installs an endless-scroll listener, and the
 * later pages it requests are appended to that same list by getMoreData. Spinners, toasts and
 * status changes are shown, or passed to the host, as the presenter calls for them.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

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
import com.pelmevex.thutamyay.adapters.MobileTVAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.MobileTVVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EndlessRecyclerOnScrollListener;

import java.util.List;

public class ThuTaChannelFragment extends MvpFragment<MobileTVPresenter> implements MobileTVView {
    @BindView(R.id.rv_thuta_channel)
    RecyclerView rvThutaChannel;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;

    private MobileTVAdapter mobileTVAdapter;
    /**
     * Host activity cast in onAttach, then given to the adapter and used by statusAction; onAttach
     * runs before onCreate, so it is set when the adapter is built.
     */
    private ControllerActionItem mController;
    /**
     * Holds the list from the latest page-1 load, and getMoreData appends to it in place; it stays
     * null until getDataList has run once.
     */
    private List<MobileTVVO> list;

    public static Fragment newInstance() {
        return new ThuTaChannelFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ControllerActionItem.
        mController = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no data and is filled later through setNotifyData; being made in
        // onCreate, it outlives any re-creation of the fragment's view.
        mobileTVAdapter = new MobileTVAdapter(null,mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_thuta_channel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thuta_channel, container, false);
        ButterKnife.bind(this, view);
        rvThutaChannel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvThutaChannel.setAdapter(mobileTVAdapter);
        // Token and MSISDN are read once here and captured by the refresh listener below, whereas
        // loadMore reads them again on every call.
        String token = PreferenceUtils.getObjInstance().getAccessToken();
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        // Both the first load and the swipe refresh request page 1; they differ only in the last
        // argument, true here and false on refresh.
        presenter.loadThutachannel(1,phoneNo,token,true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadThutachannel(1,phoneNo,token,false);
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
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status,message);
    }

    @Override
    public void getDataList(List<MobileTVVO> videos) {
        // Keeps the presenter's list object itself, so the pages that follow are appended to the
        // list the adapter was given.
        list = videos;
        mobileTVAdapter.setNotifyData(videos);
        // a refresh reloads page 1, so drop the paging listener of the previous load
        rvThutaChannel.clearOnScrollListeners();
        rvThutaChannel.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int page) {
                presenter.loadThuTaMoreData(page,PreferenceUtils.getObjInstance().getMSISDN(),PreferenceUtils.getObjInstance().getAccessToken());
            }
        });
    }

    @Override
    public void getMoreData(List<MobileTVVO> videos) {
        // Appends the new page, then hands the whole list back to the adapter; for example, 10
        // items plus a page of 10 gives the adapter 20.
        list.addAll(videos);
        mobileTVAdapter.setNotifyData(list);
    }

    @Override
    public void getDataFail(String msg) {
        // The application context lets the toast be shown without relying on this fragment's
        // activity.
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(ThuTaMyayApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showFooterLoading() {
        pbFooterLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFooterLoading() {
        // GONE frees the footer's layout space, while the main spinner uses INVISIBLE and keeps
        // its space.
        pbFooterLoad.setVisibility(View.GONE);
    }

    @Override
    protected MobileTVPresenter createPresenter() {
        // The presenter gets this fragment as its view; MvpFragment stores the result in the
        // inherited presenter field.
        return new MobileTVPresenter(this);
    }
}
