/*
 * Callbacks QuestionFormPresenter uses to gather input and report progress, results and account
 * statuses.
 */
package com.pelmevex.thutamyay.ui.send_question;

public interface QuestionFormView {
    void sendQuestions();

    void showMessage(String message);

    void getDataFail(String message);

    void showLoading();

    void hideLoading();

    void statusAction(String status, String message);
}
