/*
 * Shows the agriculture-news list, using the same load, refresh and paging flow as the other info
 * screens. onCreateView requests page 1 and wires pull-to-refresh to request page 1 again. The
 * presenter's answers come back through getDataList, which replaces the list and the paging
 * listener, and through getMoreList, which appends pages. The host activity must implement
 * ControllerActionItem, because it is cast in onAttach and used by the adapter and by
 * statusAction.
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
 * passes AGRICULTURE_NEW as its first argument.
 */
public class AgricultureNewFragment extends MvpFragment<InfoPresenter> implements InfoView {

    @BindView(R.id.rv_info)
    RecyclerView rvagricultureNew;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    private InfoAdapter infoAdapter;
    /**
     * The first-page list; getMoreList adds later pages to this same object, so it depends on
     * getDataList having run first.
     */
    private List<InfoVO> dataList;
    private ControllerActionItem mController;




    public static Fragment newInstance() {
        return new AgricultureNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException for a host without ControllerActionItem. It must
        // precede onCreate, which hands mController to the adapter.
        mController = (ControllerActionItem)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once with null as its first argument; its contents change only through
        // setNotifyData.
        infoAdapter = new InfoAdapter(null,mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_agriculture_new");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this,rootView);

        // Captured by the refresh listener below, so refreshes keep using the values read when the
        // view was created.
        String phoneNumber = PreferenceUtils.getObjInstance().getMSISDN();
        String token = PreferenceUtils.getObjInstance().getAccessToken();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvagricultureNew.setLayoutManager(mLayoutManager);
        rvagricultureNew.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // The initial load passes true as its last flag; the refresh path sends the same page 1
        // with false.
        presenter.loadData(InformationConstant.AGRICULTURE_NEW,1,phoneNumber,token,true);
        rvagricultureNew.setAdapter(infoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(InformationConstant.AGRICULTURE_NEW,1,phoneNumber,token,false);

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
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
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
    public void statusAction(String status, String message) {
        mController.statusAction(status,message);
    }

    @Override
    public void getDataList(List<InfoVO> list) {
        dataList = list;
        infoAdapter.setNotifyData(dataList);
        // Replacing the listener on each first-page result means a refresh leaves exactly one
        // paging listener attached.
        rvagricultureNew.clearOnScrollListeners();
        rvagricultureNew.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                // This version calls the presenter directly from inside the scroll callback rather
                // than posting, and it reads the credentials again for each page.
                String phoneNumber = PreferenceUtils.getObjInstance().getMSISDN();
                String token = PreferenceUtils.getObjInstance().getAccessToken();
                presenter.loadMoreData(InformationConstant.AGRICULTURE_NEW,currentPage,phoneNumber,token);
            }
        });
    }

    @Override
    public void getMoreList(List<InfoVO> list) {
        // Extends the stored list and re-sends it to the adapter; for example, 10 existing rows
        // plus 10 new ones gives 20.
        dataList.addAll(list);
        infoAdapter.setNotifyData(dataList);
    }

    @Override
    public void showMessage(String message) {
        // The application context keeps the toast independent of this fragment's attachment.
        Toast.makeText(ThuTaMyayApp.getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }
}
