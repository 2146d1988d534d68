/*
 * Runs a quiz screen. loadData fetches the questions for a category, saves them through QuizVO and
 * shows the one at quizId. callNextQuiz scores the chosen option against the current question,
 * moves quizId on and switches Next to Finish at the last shown question. navigateToResultOfQuiz
 * scores the final choice, or any choice made before a timeout, and passes the score to the view.
 * Every step after loadData reads quizList and quiz, so a successful load must come first; the
 * timer itself lives in the view.
 */
package com.pelmevex.thutamyay.ui.quiz;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.components.CustomQuizAnsBtn;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.models.QuizVO;
import com.pelmevex.thutamyay.data.responses.QuizResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuizPresenter extends BasePresenter<QuizView> {

    /**
     * Null until a successful loadData; later steps index into it by quizId.
     */
    private List<QuizVO> quizList;
    /**
     * The question on screen; the chosen option is compared with its answer.
     */
    private QuizVO quiz;
    /**
     * One entry per scored answer, holding the question index and the chosen value.
     */
    private List<UserAnswer> userAnswerList = new ArrayList<>();
    private int score = 0;
    /**
     * Index of the current question. It starts at 0 and only callNextQuiz raises it; loadData does
     * not reset it.
     */
    private int quizId = 0;

    QuizPresenter(QuizView mView) {
        super.attachView(mView);
        attachApi("https://quizapp.example/");
    }

    /**
     * The question area stays hidden until a success response shows it, and onFinish hides loading
     * whatever the outcome.
     */
    void loadData(String msisdn, String token, String category) {
        view.showLoading();
        view.hideRelativeView();
        addSubscribe(apiStores.getQuizInfo(msisdn, token, category), new TTMCallback<QuizResponse>() {
            @Override
            public void onSuccess(QuizResponse response) {
                // The null status is caught here, so the equals checks below never run on null.
                if (response.getStatus() == null) {
                    view.showMessage(response.getStatus());
                } else {
                    if (response.getStatus().equals("success")) {
                        // Any earlier saved quiz is removed before the new list is saved, so the
                        // stored list matches this response.
                        if (QuizVO.getQuizListCount() != 0) {
                            QuizVO.removeQuizData();
                        }
                        quizList = response.getQuizList();
                        QuizVO.saveQuizList(quizList);
                        quiz = quizList.get(quizId);
                        view.getQuizData(quiz.getQuestion(), quiz.getOptA(), quiz.getOptB(), quiz.getOptC());
                        view.showRelativeView();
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

    /**
     * A null button means nothing was chosen, so only the prompt appears and score, quizId and the
     * answer list stay as they were.
     */
    void callNextQuiz(CustomQuizAnsBtn customQuizAnsBtn) {
        if (customQuizAnsBtn != null) {
            userAnswerList.add(new UserAnswer(quizId, customQuizAnsBtn.getmAnsValueTextView().toString()));
            if (quiz.getAnswer().equals(customQuizAnsBtn.getmAnsValueTextView().toString()))
                score++;
            // quizId is raised before the lookup, so quiz becomes the question that is about to be
            // shown.
            quizId++;
            quiz = quizList.get(quizId);
            // From index 5 on, quiz still changes but the view gets no new question and the
            // buttons stay as they are.
            if (quizId <= 4) {
                // Index 4 is the fifth question, where Next is swapped for Finish, or the last one
                // when fewer came. For example, after answering index 3, quizId becomes 4 and
                // Finish appears.
                if (quizId == Math.min(4, quizList.size() - 1)) {
                    view.hideNextBtn();
                    view.showFinish();
                } else {
                    view.showNextBtn();
                    view.hideFinish();
                }
                view.getQuizData(quiz.getQuestion(), quiz.getOptA(), quiz.getOptB(), quiz.getOptC());
            }
        } else {
            view.showMessage("Please Choose one answer");
        }

    }

    /**
     * With isForSure true, a chosen answer is required. With false, the call is treated as a
     * timeout: it navigates even with nothing chosen and only a chosen answer can add to the
     * score.
     */
    void navigateToResultOfQuiz(boolean isForSure, CustomQuizAnsBtn customQuizAnsBtn) {
        if (isForSure) {
            if (customQuizAnsBtn != null) {
                userAnswerList.add(new UserAnswer(quizId, customQuizAnsBtn.getmAnsValueTextView()));
                if (quiz.getAnswer().equals(customQuizAnsBtn.getmAnsValueTextView()))
                    score++;
                view.navigateToResultOfQuiz(score);
            } else {
                view.showMessage("Please Choose one answer");
                return;
            }
        } else {
            view.showCountDown("TimeOut");
            view.showMessage("Timer finish!");
            if (customQuizAnsBtn != null) {
                userAnswerList.add(new UserAnswer(quizId, customQuizAnsBtn.getmAnsValueTextView()));
                if (quiz.getAnswer().equals(customQuizAnsBtn.getmAnsValueTextView()))
                    score++;

            }
            view.navigateToResultOfQuiz(score);
        }
        // The prompt above returns first, so the countdown runs on until an answer is chosen.
        stopTimer();
    }

    void startTimer() {
        view.startTimer();
    }

    void stopTimer() {
        view.stopTimer();
    }

    void toChangeHHMMSS(long totalMillis) {
        view.showCountDown(changeHHMMSS(totalMillis));
    }

    /**
     * Each field subtracts the larger units already counted. For example, 3,725,000 ms gives 1
     * hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05". Hours do not wrap at
     * 24: 90,000,000 ms gives "25:00:00".
     */
    private String changeHHMMSS(long totalMillis) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(totalMillis),
                TimeUnit.MILLISECONDS.toMinutes(totalMillis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalMillis)),
                TimeUnit.MILLISECONDS.toSeconds(totalMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalMillis)));
    }

    //store user's answer
    class UserAnswer {

        /**
         * The quizId in effect when the answer was recorded.
         */
        private int id;
        private String answer;

        public UserAnswer(int id, String answer) {
            this.id = id;
            this.answer = answer;
        }

        public int getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

    }
}
