/*
 * Callbacks QuizResultPresenter uses for the result image, messages and statuses.
 */
package com.pelmevex.thutamyay.ui.quiz.quiz_result;

public interface QuizResultView {
    void showResult(String imgUrl);

    void showMessage(String msg);

    void statusAction(String status, String msg);
}
