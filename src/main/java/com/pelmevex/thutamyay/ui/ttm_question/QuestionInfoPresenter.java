/*
 * Serves two kinds of page load for the question list. loadData covers the first page or a
 * pull-to-refresh, and loadMoreData covers the pages after it. Each checks that the device is
 * online before calling the API, and each pairs the indicator it shows with the one it hides in
 * onFinish. Non-success replies of either kind go through showStatus, so both share one mapping
 * from status to view call.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.QuestionInfoResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.CheckConnection;

/**
 * Fetches pages of questions (flag 0: all, 1: the caller's own) and turns each response status
 * into one view call, as the other list presenters do.
 */
public class QuestionInfoPresenter extends BasePresenter<QuestionInfoView> {

    QuestionInfoPresenter(QuestionInfoView view) {
        super.attachView(view);
        attachApi("https://service.example/");
    }

    /**
     * firstLoad true uses the centre bar, false the swipe spinner.
     */
    void loadData(String phoneNo, String token, int page, int flag, boolean firstLoad) {
        // Offline, no request is made and no centre bar is shown; only the network message
        // appears.
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            if (firstLoad) {
                view.showLoading();
            }
            addSubscribe(apiStores.getQuestionInfo(phoneNo, token, page, flag),
                    new TTMCallback<QuestionInfoResponse>() {
                        @Override
                        public void onSuccess(QuestionInfoResponse response) {
                            // On success the page goes to getDataList, while loadMoreData hands
                            // the same kind of reply to getMoreList.
                            if (response.getStatus().equals("success")) {
                                view.getDataList(response.getQuestionList());
                            } else {
                                showStatus(response);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            view.showMessage(msg);
                        }

                        // Hides the indicator that belongs to the load kind: the centre bar shown
                        // above, or the swipe spinner, which this method never shows itself.
                        @Override
                        public void onFinish() {
                            if (firstLoad) {
                                view.hideLoading();
                            } else {
                                view.hideSwipeRefresh();
                            }
                        }
                    });
        } else {
            // A refresh still needs its spinner cleared when offline. A first load showed nothing,
            // so nothing is hidden.
            if (!firstLoad) {
                view.hideSwipeRefresh();
            }
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * A later page, appended through getMoreList; only the footer bar is used.
     */
    void loadMoreData(String phoneNo, String token, int page, int flag) {
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            // The footer bar shown here is hidden in onFinish.
            view.showFooterLoading();
            addSubscribe(apiStores.getQuestionInfo(phoneNo, token, page, flag),
                    new TTMCallback<QuestionInfoResponse>() {
                        @Override
                        public void onSuccess(QuestionInfoResponse response) {
                            if (response.getStatus().equals("success")) {
                                view.getMoreList(response.getQuestionList());
                            } else {
                                showStatus(response);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            view.showMessage(msg);
                        }

                        @Override
                        public void onFinish() {
                            view.hideFooterLoading();
                        }
                    });
        } else {
            // The footer was never shown on this path, so only the message is needed.
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Order matters here, because the three account statuses are tested before the list size. A
     * "no_token" reply with an empty list therefore still reaches statusAction. Any other status
     * with an empty list shows the no-post message; for example, status "end" with zero questions
     * gives lbl_no_post. With one or more questions, the raw status string is shown instead.
     */
    private void showStatus(QuestionInfoResponse response) {
        if (response.getStatus().equals("unsubscribe")) {
            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
        } else if (response.getStatus().equals("low_balance")) {
            view.statusAction(response.getStatus(), "Low Balance");
        } else if (response.getStatus().equals("no_token")) {
            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
        } else if (response.getQuestionList().size() == 0) {
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
        } else {
            view.showMessage(response.getStatus());
        }
    }
}
