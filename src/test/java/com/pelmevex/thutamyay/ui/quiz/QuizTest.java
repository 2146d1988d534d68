/*
 * Plays the Agri quiz and a short Thu Ta quiz in QuizActivity under Robolectric, with the
 * countdown driven by TimerService. setUp enters the quiz from MainActivity's quiz dialog, waits
 * for the first question, then starts by hand the TimerService the quiz requested, since
 * Robolectric only records started services. Tests click choices with tap, move the main looper's
 * clock with idle and read the result launch through resultScore. The Agri quiz has five
 * questions, and the SCORE extra counts the right choices.
 */
package com.pelmevex.thutamyay.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.services.TimerService;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.quiz.quiz_result.QuizResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private ActivityController<QuizActivity> controller;
    private QuizActivity quiz;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
        // A static field outlives any one activity; resetting it keeps each test independent of
        // the ones before.
        QuizActivity.isTimerServiceRunning = false;
        // The main screen's quiz entry: the choice dialog, then "Agri quiz".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTapQuiz();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_agri_quiz).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Kept in controller so timeUpOpensResult can drive pause, stop, start and resume on this
        // same activity.
        controller = Robolectric.buildActivity(QuizActivity.class, started).setup();
        quiz = controller.get();
        Backend.waitFor(() -> text(R.id.tv_quiz).equals("Which crop grows in flooded fields?"));
        // The countdown service the quiz started, run as the system would.
        Intent timer = shadowOf(quiz.getApplication()).getAllStartedServices().stream()
                .filter(new Intent(quiz, TimerService.class)::filterEquals).findFirst().get();
        // 120000 ms is two minutes, so one second later the display reads 00:01:59.
        assertEquals(120000L, timer.getLongExtra("duration", 0));
        // The service gets the very intent the quiz sent, so the countdown proceeds as idle
        // advances the main looper's clock.
        Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1);
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        quiz.findViewById(id).performClick();
        // Idles the looper so click handlers and anything they post have run before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private int resultScore() {
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Agri quiz", result.getStringExtra("quiz_category"));
        // -1 as the default tells a missing SCORE apart from a score of 0.
        return result.getIntExtra("SCORE", -1);
    }

    /** Five questions, a point for each right choice, the countdown running, then the result. */
    @Test
    public void quizCountsRightChoicesAndOpensResult() {
        idle(1);
        // 120 s minus the 1 s idled is 119 s, shown as 00:01:59.
        assertEquals("00:01:59", text(R.id.tv_count_down));
        tap(R.id.rbtn_optA);                   // Rice: right
        tap(R.id.btn_next);
        assertEquals("Which of these is a pulse?", text(R.id.tv_quiz));
        tap(R.id.rbtn_optA);                   // Maize: wrong
        tap(R.id.btn_next);
        // A long question shows its start; a tap shows it whole.
        assertEquals("Farmers dig compost into the beds before planting.Continue reading", text(R.id.tv_quiz));
        tap(R.id.tv_quiz);
        assertEquals("Farmers dig compost into the beds before planting. What does compost add to soil?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_quiz_msg)).getText().toString());
        tap(R.id.rbtn_optC);                   // Organic matter: right
        tap(R.id.btn_next);
        tap(R.id.rbtn_optB);                   // wrong
        tap(R.id.btn_next);
        assertEquals("Which tree gives a natural pest spray?", text(R.id.tv_quiz));
        // On the fifth question Finish is offered in place of Next.
        assertEquals(android.view.View.VISIBLE, quiz.findViewById(R.id.tv_finish).getVisibility());
        tap(R.id.rbtn_optB);                   // Neem: right
        tap(R.id.tv_finish);
        // Right on questions 1, 3 and 5: 3 points.
        assertEquals(3, resultScore());
    }

    /** A quiz of fewer than five questions offers Finish on its last one. */
    @Test
    public void shortQuizFinishesOnItsLastQuestion() {
        // A new QuizActivity replaces the one from setUp; no countdown service is started by hand
        // for it.
        quiz = Robolectric.buildActivity(QuizActivity.class, QuizActivity.newIntent("Thu Ta quiz")).setup().get();
        Backend.waitFor(() -> text(R.id.tv_quiz).equals("How many months are in a year?"));
        for (int i = 0; i < 3; i++) {
            tap(R.id.rbtn_optB);
            tap(R.id.btn_next);
        }
        assertEquals("How many legs does a spider have?", text(R.id.tv_quiz));
        assertEquals(android.view.View.VISIBLE, quiz.findViewById(R.id.tv_finish).getVisibility());
        tap(R.id.rbtn_optB);
        tap(R.id.tv_finish);
        // Questions 1 to 4 all answered B; a score of 3 means three of those four B choices are
        // right.
        assertEquals(3, shadowOf(quiz).getNextStartedActivity().getIntExtra("SCORE", -1));
    }

    /** Next and Finish with nothing chosen ask for a choice and keep the quiz and its countdown. */
    @Test
    public void noChoiceAsksForOne() {
        tap(R.id.btn_next);
        assertEquals("Please Choose one answer", ShadowToast.getTextOfLatestToast());
        assertEquals("Which crop grows in flooded fields?", text(R.id.tv_quiz));
        // Four A choices with Next move from question 1 to question 5.
        for (int i = 0; i < 4; i++) {
            tap(R.id.rbtn_optA);
            tap(R.id.btn_next);
        }
        tap(R.id.tv_finish);
        assertEquals("Please Choose one answer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        idle(2);
        // 2 s idled since setUp, 120 - 2 = 118 s, so the refused Finish left the countdown
        // running.
        assertEquals("00:01:58", text(R.id.tv_count_down));
        tap(R.id.rbtn_optB);
        tap(R.id.tv_finish);
        // Question 3's right choice is C, so the 3 is question 1 and question 4 with A plus Neem
        // with B.
        assertEquals(3, resultScore());
    }

    /** Time-up counts the checked choice and opens the result once, also after a trip to the background. */
    @Test
    public void timeUpOpensResult() {
        tap(R.id.rbtn_optA);
        // A full trip to the background and back before time runs out; the result must still open
        // exactly once.
        controller.pause().stop().start().resume();
        // 121 s passes the 120 s countdown.
        idle(121);
        assertEquals("Timer finish!", ShadowToast.getTextOfLatestToast());
        // Only question 1's checked Rice counts: 1 point.
        assertEquals(1, resultScore());
        // A second result launch would show up here.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
