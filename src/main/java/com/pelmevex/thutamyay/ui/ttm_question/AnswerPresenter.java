/*
 * Requests one question's answer and maps the reply's status onto AnswerView calls. The
 * constructor binds the view and the API base, so loadData can run straight after construction.
 * Any status other than "success" and the three account statuses is shown to the user as raw text.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AnswerInfoResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

/**
 * Fetches one question with its answer.
 */
public class AnswerPresenter extends BasePresenter<AnswerView> {

    AnswerPresenter(AnswerView view) {
        super.attachView(view);
        attachApi("https://service.example/");
    }

    void loadData(String phoneNo, String token, int qaId) {
        // The progress bar shown here is hidden again in onFinish.
        view.showLoading();
        addSubscribe(apiStores.getAnswerInfo(phoneNo, token, qaId), new TTMCallback<AnswerInfoResponse>() {
            @Override
            public void onSuccess(AnswerInfoResponse response) {
                // Status strings are compared exactly, and "success" is the only status that reads
                // the answer body.
                if (response.getStatus().equals("success")) {
                    view.showAnswer(response.getAnswerVO());
                } else if (response.getStatus().equals("unsubscribe")) {
                    // The account statuses go to statusAction with a user-facing message: string
                    // resources for unsubscribe and no_token, and fixed text for low_balance.
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (response.getStatus().equals("low_balance")) {
                    view.statusAction(response.getStatus(), "Low Balance");
                } else if (response.getStatus().equals("no_token")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else {
                    view.showMessage(response.getStatus());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
