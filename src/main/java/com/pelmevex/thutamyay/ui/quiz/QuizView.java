/*
 * Callbacks that QuizPresenter uses to drive the quiz screen: loading and question-area
 * visibility, Next/Finish switching, timer control, countdown text, question display and the final
 * score.
 */
package com.pelmevex.thutamyay.ui.quiz;

public interface QuizView {
    void showLoading();

    void hideLoading();

    void showNextBtn();

    void hideNextBtn();

    void showFinish();

    void hideFinish();

    void statusAction(String status, String msg);

    void showMessage(String msg);

    void startTimer();

    void stopTimer();

    void showCountDown(String msg);

    void showRelativeView();

    void hideRelativeView();

    void getQuizData(String question, String optA, String optB, String optC);

    void navigateToResultOfQuiz(int point);
}
