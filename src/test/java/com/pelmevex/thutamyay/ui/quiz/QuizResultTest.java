/*
 * Checks QuizResultActivity against the Backend, online and offline. The first test loads a
 * QuizActivity so the quiz questions are stored, then opens the result with the SCORE and
 * quiz_category extras the quiz sends and checks the image, share, correct-answers dialog and
 * try-again. The second test removes the active network and expects share to start nothing because
 * no result image has loaded. tap idles the main looper after each click so posted work finishes
 * before the assertions.
 */
package com.pelmevex.thutamyay.ui.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.quiz.quiz_result.QuizResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizResultTest {

    /** The score's image shows; share goes to Facebook; correct answers lists the stored quiz; try again. */
    @Test
    public void resultShowsImageSharesListsAnswersAndTriesAgain() {
        Backend.start();
        Backend.signInPaid();
        // A loaded quiz stores its questions; the result opens with the extras the quiz sends.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, QuizActivity.newIntent("Thu Ta quiz")).setup().get();
        Backend.waitFor(() -> quiz.findViewById(R.id.rl_quiz_layout).getVisibility() == View.VISIBLE);
        Intent intent = new Intent(quiz, QuizResultActivity.class)
                .putExtra("SCORE", 4).putExtra("quiz_category", "Thu Ta quiz");
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        ImageView image = result.findViewById(R.id.iv_quiz_result);
        // The progress bar is checked only after the image is set, so it must already be hidden
        // when the drawable appears.
        Backend.waitFor(() -> image.getDrawable() != null);
        assertEquals(View.GONE, result.findViewById(R.id.circular_progress_bar).getVisibility());

        tap(result, R.id.btn_share);
        // Sharing goes through the Facebook SDK's activity, the next activity started after the
        // click.
        assertEquals(FacebookActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        tap(result, R.id.btn_correct_answer);
        RecyclerView answers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_correctAns);
        // 4 rows, one per question of the Thu Ta quiz loaded above; index 1 is the second laid-out
        // row.
        assertEquals(4, answers.getAdapter().getItemCount());
        View row = answers.getChildAt(1);
        assertEquals("Which is the longest river in Myanmar?",
                ((TextView) row.findViewById(R.id.tv_quiz_question)).getText().toString());
        assertEquals("Correct answer: Ayeyarwady",
                ((TextView) row.findViewById(R.id.tv_quiz_answer)).getText().toString());

        tap(result, R.id.btn_tryAgain);
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), again.getComponent().getClassName());
        // The retry intent carries the category under quizCategory, not the quiz_category key the
        // result was opened with.
        assertEquals("Thu Ta quiz", again.getStringExtra("quizCategory"));
        assertTrue(result.isFinishing());
    }

    /** Offline the result image never loads, and share has nothing to send. */
    @Test
    public void shareBeforeTheImageSendsNothing() {
        Backend.start();
        ConnectivityManager connectivity = (ConnectivityManager) ThuTaMyayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(ThuTaMyayApp.getContext(), QuizResultActivity.class)
                .putExtra("SCORE", 4).putExtra("quiz_category", "Thu Ta quiz");
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        tap(result, R.id.btn_share);
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    private static void tap(QuizResultActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
