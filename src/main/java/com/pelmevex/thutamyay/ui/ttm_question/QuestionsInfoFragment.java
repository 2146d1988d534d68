/*
 * Shows a paged list of questions, with swipe refresh, a footer spinner for later pages and a
 * button to add a question. When the view is created, it reads the stored number and token and
 * asks the presenter for page 1. The presenter answers through the QuestionInfoView methods.
 * getDataList replaces the shown list and installs a new endless-scroll listener that requests
 * further pages, and getMoreList appends each of those pages to the same list. The host activity
 * must implement ControllerActionItem, and status actions and add-button taps are passed to it.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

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
import butterknife.OnClick;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.adapters.QuestionsAdapter;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.QuestionVO;
import com.pelmevex.thutamyay.ui.MvpFragment;
import com.pelmevex.thutamyay.utils.FbAnalyticsUtils;
import com.pelmevex.thutamyay.utils.PreferenceUtils;
import com.pelmevex.thutamyay.views.EndlessRecyclerOnScrollListener;
import com.pelmevex.thutamyay.views.EqualSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class QuestionsInfoFragment extends MvpFragment<QuestionInfoPresenter>
        implements QuestionInfoView {
    @BindView(R.id.circular_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_footer_load)
    ProgressBar pbFooterLoad;
    @BindView(R.id.rv_question_info)
    RecyclerView rvQuestionInfo;
    /**
     * Filled in onCreateView; the endless-scroll listener reads this field at each page request.
     */
    private String phNo = "";
    /**
     * Passed unchanged to every load and load-more call, and nothing in this class changes it.
     */
    int flag = 0;
    private ControllerActionItem mController;
    /**
     * Holds the same list object that the last getDataList call received, so getMoreList extends
     * that list rather than a copy.
     */
    private List<QuestionVO> questionList;
    private QuestionsAdapter questionsAdapter;

    public static Fragment newInstance() {
        return new QuestionsInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionList = new ArrayList<>();
        // onAttach runs before onCreate, so mController is already set here. The adapter has no
        // data until getDataList arrives.
        questionsAdapter = new QuestionsAdapter(null, mController);
        FbAnalyticsUtils.getInstance().onEvent("ttm_question_info");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ControllerActionItem, or this cast throws
        // ClassCastException.
        mController = (ControllerActionItem) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_info, container, false);
        ButterKnife.bind(this, view);

        phNo = PreferenceUtils.getObjInstance().getMSISDN();
        String token = PreferenceUtils.getObjInstance().getAccessToken();

        // First load of page 1. The last argument is true here and false for a swipe refresh.
        presenter.loadData(phNo, token, 1, flag, true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the token read when the view was created, while loadMore below reads the
                // stored token again on each request.
                presenter.loadData(phNo, token, 1, flag, false);
            }
        });

        rvQuestionInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionInfo.addItemDecoration(
                new EqualSpacingItemDecoration(
                        8, EqualSpacingItemDecoration.VERTICAL));
        rvQuestionInfo.setAdapter(questionsAdapter);
        return view;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Uses the application context, so a message can still show when the fragment has no
        // activity.
        Toast.makeText(ThuTaMyayApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner, so one call ends either the first load or a refresh.
        progressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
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
    public void statusAction(String action, String message) {
        mController.statusAction(action, message);
    }

    @Override
    public void getDataList(List<QuestionVO> modelList) {
        questionList = modelList;
        questionsAdapter.setQuestionData(modelList);
        // a refresh reloads page 1, so drop the paging listener of the previous load
        rvQuestionInfo.clearOnScrollListeners();
        rvQuestionInfo.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void loadMore(int page) {
                // The page number comes from the scroll listener, and the result arrives in
                // getMoreList.
                presenter.loadMoreData(phNo,
                        PreferenceUtils.getObjInstance().getAccessToken(), page, flag);
            }
        });
    }

    @Override
    public void getMoreList(List<QuestionVO> body) {
        questionList.addAll(body);
        questionsAdapter.setQuestionData(questionList);
    }

    @Override
    protected QuestionInfoPresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results arrive at the callback
        // methods above.
        return new QuestionInfoPresenter(this);
    }

    @OnClick(R.id.fab_question)
    public void onAddQuestion() {
        mController.onAddQuestion();
    }
}
