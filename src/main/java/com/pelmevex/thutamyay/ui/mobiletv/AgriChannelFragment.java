/*
 * Shows the agricultural channel's videos in a vertical RecyclerView, with pull-to-refresh and
 * endless paging. On view creation it loads page 1 with the full-screen spinner; a swipe reloads
 * page 1 with the swipe indicator instead. Each first-page result replaces the kept list and
 * installs a fresh scroll listener that asks the presenter for further pages. Those pages are
 * appended to the same list, which is then pushed back to the adapter. Account statuses are passed
 * to the host activity through ControllerActionItem.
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

/**
 * Agri Channel
 */
public class AgriChannelFragment extends MvpFragment<MobileTVPresenter> implements MobileTVView {
    private MobileTVAdapter mobileTVAdapter;
    private ControllerActionItem mController;
    /**
     * Holds the current items. It is set by getDataList and extended by getMoreData, so it stays
     * null until the first page arrives.
     */
    private List<MobileTVVO> list;

    @BindView(R.id.rv_webtv)
    RecyclerView rvWebtv;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;

    public static Fragment newInstance() {
        return new AgriChannelFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the controller is already set when the adapter
        // receives it. A host that does not implement ControllerActionItem makes this cast throw
        // ClassCastException.
        mController = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileTVAdapter = new MobileTVAdapter(null,mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_agri_channel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webtv, container, false);
        ButterKnife.bind(this, view);

        rvWebtv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWebtv.setAdapter(mobileTVAdapter);

        // These values are read once per view creation. The refresh listener reuses them, while
        // the load-more listener reads preferences again on each call.
        String token = PreferenceUtils.getObjInstance().getAccessToken();
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();

        // Page 1 with true shows the full-screen spinner for the first load.
        presenter.loadAgriChannel(1,phoneNo,token,true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false skips the full-screen spinner, since the swipe indicator is already
                // showing, and makes the presenter stop that indicator when the request is done.
                presenter.loadAgriChannel(1,phoneNo,token,false);
            }
        });
        return view;
    }

    @Override
    protected MobileTVPresenter createPresenter() {
        return new MobileTVPresenter(this);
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
    public void statusAction(String statusCode,String msg) {
        mController.statusAction(statusCode,msg);
    }


    @Override
    public void getDataList(List<MobileTVVO> dataList) {
        // The response's own list is kept, so later appends grow that same object in place.
        list = dataList;
        mobileTVAdapter.setNotifyData(dataList);
        // a refresh reloads page 1, so drop the paging listener of the previous load
        rvWebtv.clearOnScrollListeners();
        rvWebtv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                presenter.loadAgriMoreData(currentPage, PreferenceUtils.getObjInstance().getMSISDN(),PreferenceUtils.getObjInstance().getAccessToken());
            }
        });
    }

    @Override
    public void getMoreData(List<MobileTVVO> dataList) {
        // This needs getDataList to have run first. The grown list object is handed back to the
        // adapter whole.
        list.addAll(dataList);
        mobileTVAdapter.setNotifyData(list);
    }

    @Override
    public void getDataFail(String msg) {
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
        // GONE collapses the footer so it takes no space while idle.
        pbFooterLoad.setVisibility(View.GONE);
    }
}
