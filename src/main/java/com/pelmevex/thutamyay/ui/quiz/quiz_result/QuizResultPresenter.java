/*
 * Sends the score, msisdn and token to the quiz result service. On success it hands the returned
 * image address to the view. It maps unsubscribe, low_balance and no_token to statusAction, shows
 * any other status as text, and shows any failure message.
 */
package com.pelmevex.thutamyay.ui.quiz.quiz_result;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.QuizResultResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

public class QuizResultPresenter extends BasePresenter<QuizResultView> {

    QuizResultPresenter(QuizResultView mView) {
        super.attachView(mView);
        attachApi("https://quizapp.example/");
    }

    void loadData(int score, String msisdn, String token) {
        // getStatus is compared without a null check, unlike in QuizPresenter.
        addSubscribe(apiStores.quizResult(score, msisdn, token), new TTMCallback<QuizResultResponse>() {
            @Override
            public void onSuccess(QuizResultResponse response) {
                if (response.getStatus().equals("success")) {
                    view.showResult(response.getData());
                } else if (response.getStatus().equals("unsubscribe")) {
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

            // Nothing happens on finish; the activity's spinner is hidden only when showResult's
            // image arrives.
            @Override
            public void onFinish() {

            }
        });
    }

}
