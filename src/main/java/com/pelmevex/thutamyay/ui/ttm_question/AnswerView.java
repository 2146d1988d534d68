/*
 * Callbacks AnswerPresenter makes on its screen: progress, the answer, messages and account-status
 * handling.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import com.pelmevex.thutamyay.data.models.AnswerVO;

public interface AnswerView {
    void showLoading();

    void hideLoading();

    void showAnswer(AnswerVO answer);

    void showMessage(String message);

    void statusAction(String status, String message);
}
