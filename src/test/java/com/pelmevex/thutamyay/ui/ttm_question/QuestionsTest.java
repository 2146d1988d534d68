/*
 * Drives the main screen's questions tab in Robolectric against the test backend, signed in as a
 * paying user. Static helpers open the tab through the navigation drawer and read a row's text,
 * its mark drawable's resource id and every adapter row. The single test uses them to check the
 * first page, paging on scroll, and a pull refresh that pages back to the same order. It also
 * checks the intents started by a photo, a row and the add button. The backend must be started,
 * signed in and given its page_size before the activity is built.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.ZoomImageActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.send_question.QuestionFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /** Opens the main screen's "questions" tabs and returns the given tab's view. */
    public static View questionsTab(MainActivity main, Class<? extends Fragment> tab) {
        // Calls the activity's navigation handler directly with the drawer's questions item, as a
        // tap on it would.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_questions));
        Backend.waitFor(() -> true);
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The tab is matched by exact class, so a subclass does not match, and get() throws
        // NoSuchElementException when no child fragment has that class.
        Fragment list = news.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == tab).findFirst().get();
        return list.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int mark(View row) {
        // Robolectric records the drawable resource a background was created from, so the mark is
        // compared by resource id, such as R.drawable.circle_yellow.
        return shadowOf(row.findViewById(R.id.iv_mark).getBackground()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, so views catch up with the adapter
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every row's question, in list order. */
    private static List<String> questions(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> questions = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder bound off screen, so rows the RecyclerView has not
            // laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            questions.add(text(holder.itemView, R.id.tv_ques_item));
        }
        return questions;
    }

    /** All questions, newest first, marked open or answered, paged on scroll, reloaded on pull and
     *  paged again in the same order; a row opens its answer, a photo its zoom, the add button the form. */
    @Test
    @Config(qualifiers = "h400dp") // three rows overflow the list, so it scrolls to page
    public void questionsPageRefreshAnswerPhotoAndAsk() throws Exception {
        Backend.start();
        Backend.signInPaid();
        // With a page size of 3, the first load is three rows and one page more makes six.
        Backend.server.settings().put("page_size", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = questionsTab(main, QuestionsInfoFragment.class);
        RecyclerView list = tab.findViewById(R.id.rv_question_info);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Lays the loaded rows out so getChildAt returns them.
        idle();
        assertEquals("Can fish and ducks share a pond?", text(list.getChildAt(0), R.id.tv_ques_item));
        assertEquals(R.drawable.circle_yellow, mark(list.getChildAt(0)));
        assertEquals(R.drawable.circle_gray, mark(list.getChildAt(1)));

        // Scrolling far past the three rows reaches the end of the list and asks for the next
        // page.
        list.scrollBy(0, 3000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 6);
        List<String> paged = questions(list);
        list.scrollBy(0, -6000);
        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls onRefresh as a pull would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(tab.findViewById(R.id.swipe_refresh))).onRefresh();
        // Fewer than six rows means the reload has replaced the paged list with a first page
        // again.
        Backend.waitFor(() -> list.getAdapter().getItemCount() < 6);
        idle();
        // The new listener counts the rows on its first scroll and pages on the next.
        list.scrollBy(0, 3000);
        list.scrollBy(0, -3000);
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 6);
        // The pause and the idle let a page still being loaded reach the list before its whole
        // order is compared with the one recorded before the refresh.
        Thread.sleep(500);
        idle();
        assertEquals(paged, questions(list));

        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // is scrolled to and laid out first. Position 3 is the first row of the second page.
        list.scrollToPosition(3);
        idle();
        View photoRow = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Why are my rice leaves turning yellow?", text(photoRow, R.id.tv_ques_item));
        ImageView photo = photoRow.findViewById(R.id.iv_question_photo);
        // The photo is clicked only after it has a drawable.
        Backend.waitFor(() -> photo.getDrawable() != null);
        photo.performClick();
        // getNextStartedActivity returns the intent the activity recorded, without starting
        // ZoomImageActivity.
        Intent zoom = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(Backend.server.baseUrl() + "img/question.png", zoom.getStringExtra("imageUrl"));

        list.scrollToPosition(1);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent answerIntent = shadowOf(main).getNextStartedActivity();
        // The row's intent builds a new AnswerActivity, whose answer text fills in later, hence
        // the wait.
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, answerIntent).setup().get();
        TextView answerText = answer.findViewById(R.id.tv_answer);
        Backend.waitFor(() -> answerText.length() > 0);
        assertEquals("How do I keep rats out of stored rice?", text(answer.getWindow().getDecorView(), R.id.tv_question));
        assertEquals("Store the rice in metal bins raised off the floor.", answerText.getText().toString());

        tab.findViewById(R.id.fab_question).performClick();
        // The add button starts the form for a result, so its intent is read from the for-result
        // queue rather than with getNextStartedActivity.
        assertEquals(QuestionFormActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
