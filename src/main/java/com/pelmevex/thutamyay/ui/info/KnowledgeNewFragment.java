/*
 * Displays KNOWLEDGE_NEW info posts and routes every fetch through InfoPresenter, which answers
 * through the InfoView callbacks below. onCreateView binds the views, requests page 1 with the
 * centre spinner, and wires swipe refresh to request page 1 again without it. Results either
 * replace the list in getDataList or extend it in getMoreList. The host activity must implement
 * ControllerActionItem; it receives status actions and is handed to the adapter.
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
 * Lists KNOWLEDGE_NEW posts; paging is attached only once getDataList delivers the first page.
 */
public class KnowledgeNewFragment extends MvpFragment<InfoPresenter> implements InfoView{

    @BindView(R.id.rv_info)
    RecyclerView rvKnowledge;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private InfoAdapter infoAdapter;
    private ControllerActionItem mController;
    private List<InfoVO> dataList;

    public static Fragment newInstance() {
        return new KnowledgeNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a ControllerActionItem. The controller must
        // be set here because onCreate passes it to the adapter.
        mController = (ControllerActionItem) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts empty and outlives any one view, since it is built in onCreate rather
        // than onCreateView.
        infoAdapter = new InfoAdapter(null, mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_knowledge_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this, view);

        // Captured by the refresh listener, so every refresh sends the values read at view
        // creation.
        String phoneNo = PreferenceUtils.getObjInstance().getMSISDN();
        String token = PreferenceUtils.getObjInstance().getAccessToken();

        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(getActivity());
        rvKnowledge.setLayoutManager(infoLayoutManager);
        rvKnowledge.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // firstLoad true makes the presenter manage the centre spinner for this request.
        presenter.loadData(InformationConstant.KNOWLEDGE_NEW, 1, phoneNo, token, true);

        // No scroll listener is added here, so the list cannot page until a first page succeeds.
        rvKnowledge.setAdapter(infoAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // firstLoad false makes the presenter stop the swipe indicator when done instead
                // of touching the centre spinner.
                presenter.loadData(InformationConstant.KNOWLEDGE_NEW, 1, phoneNo, token, false);
            }
        });
        return view;
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the spinner's space, while the footer bar below is removed with GONE.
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
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void statusAction(String status, String msg) {
        // Status handling is left to the host activity, with the message text chosen by the
        // presenter.
        mController.statusAction(status, msg);
    }

    @Override
    public void getDataList(List<InfoVO> dataList) {
        // The list reference is kept so getMoreList can append to it, and each refresh replaces
        // it.
        this.dataList = dataList;
        infoAdapter.setNotifyData(dataList);

        // Clearing first ensures only one paging listener exists even after repeated refreshes,
        // each of which calls this method again. The credentials are reread from preferences on
        // every page.
        rvKnowledge.clearOnScrollListeners();
        rvKnowledge.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                presenter.loadMoreData(InformationConstant.KNOWLEDGE_NEW, currentPage, PreferenceUtils.getObjInstance().getMSISDN(),
                        PreferenceUtils.getObjInstance().getAccessToken());
            }
        });
    }

    @Override
    public void getMoreList(List<InfoVO> dataList) {
        // This assumes getDataList has already stored a list, since it appends page results to
        // that list and resubmits the whole list.
        this.dataList.addAll(dataList);
        infoAdapter.setNotifyData(this.dataList);
    }
}
