/*
 * Shows the article list as a paged list with pull-to-refresh, driven by InfoPresenter through the
 * InfoView callbacks. onCreateView requests page 1, and refresh requests page 1 again. getDataList
 * installs the result together with a new endless-scroll listener, and getMoreList appends further
 * pages. The host activity must implement ControllerActionItem, since onAttach casts it and it
 * receives adapter actions and status results.
 */
package com.pelmevex.thutamyay.ui.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * passes ARTICLE_NEW as its first argument.
 */
public class ArticleNewFragment extends MvpFragment<InfoPresenter> implements InfoView {
    @BindView(R.id.rv_info)
    RecyclerView rvArticleNew;
    @BindView(R.id.circular_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    /**
     * Bound to the layout's parent LinearLayout. Inside onCreateView, a local variable with the
     * same name hides this field, and the method returns that local inflated view.
     */
    @BindView(R.id.ll_layout_parent)
    LinearLayout rootView;




    private InfoAdapter mInfoAdapter;
    /**
     * Set by getDataList; getMoreList appends to it, so a first-page result must come before any
     * additional page.
     */
    private List<InfoVO> newsList;
    private ControllerActionItem mController;


    public static Fragment newInstance() {
        return new ArticleNewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs a host that implements ControllerActionItem, or the cast throws. Because it runs
        // before onCreate, the adapter there receives a non-null controller.
        mController = (ControllerActionItem)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once with null as its first argument; rows are supplied later through
        // setNotifyData.
        mInfoAdapter = new InfoAdapter(null,mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_article");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local rootView is the inflated layout that is returned. The bound field of the same
        // name is assigned by ButterKnife.bind on the next line.
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        ButterKnife.bind(this,rootView);
        // These values are captured by the refresh listener, so every refresh sends the number and
        // token that were current when the view was created.
        String phoneNumber = PreferenceUtils.getObjInstance().getMSISDN();
        String token = PreferenceUtils.getObjInstance().getAccessToken();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvArticleNew.setLayoutManager(mLayoutManager);
        rvArticleNew.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.VERTICAL));
        // The initial load passes true as its final argument, and the refresh of the same page 1
        // passes false.
        presenter.loadData(InformationConstant.ARTICLE_NEW,1,phoneNumber,token,true);
        rvArticleNew.setAdapter(mInfoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(InformationConstant.ARTICLE_NEW,1,phoneNumber,token,false);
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
    public void hideSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ThuTaMyayApp.getContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void statusAction(String status, String message) {
        mController.statusAction(status,message);
    }

    @Override
    public void getDataList(List<InfoVO> list) {
        newsList = list;
        mInfoAdapter.setNotifyData(newsList);
        // Dropping the old listener on each first-page result stops stacked listeners from each
        // requesting the next page after a refresh.
        rvArticleNew.clearOnScrollListeners();
        rvArticleNew.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int currentPage) {
                // Posting moves the request out of the scroll callback; the credentials are read
                // from preferences at the moment it runs.
                rvArticleNew.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadMoreData(InformationConstant.ARTICLE_NEW,currentPage,PreferenceUtils.getObjInstance().getMSISDN(),PreferenceUtils.getObjInstance().getAccessToken());

                    }
                });

            }
        });

    }

    @Override
    public void getMoreList(List<InfoVO> list) {
        // Appends the new page to the list object passed to getDataList and re-sends it; 10 rows
        // plus a 10-row page gives 20.
        newsList.addAll(list);
        mInfoAdapter.setNotifyData(newsList);
    }

    @Override
    protected InfoPresenter createPresenter() {
        return new InfoPresenter(this);
    }
}
