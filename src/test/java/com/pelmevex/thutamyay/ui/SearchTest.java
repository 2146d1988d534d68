/*
 * Drives the search screen against the Backend test helper, which is started and signed in as a
 * paid number before each test. Typing a word shows the clear icon. The search editor action fills
 * the result list, and tapping a row starts the detail screen with that post's id. The clear icon
 * then empties both the field and the list.
 */
package com.pelmevex.thutamyay.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.search_info.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching posts by a word. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
    }

    @Test
    public void typedWordListsMatchingPostsThatOpen() {
        // SearchActivity.newIntent() supplies the launch intent, and setup() runs the activity
        // through create, start and resume so that its views can be found.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.newIntent()).setup().get();
        EditText field = search.findViewById(R.id.edit_search);
        View clear = search.findViewById(R.id.iv_clear);
        field.setText("bridge");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Sends the keyboard's search action to the field, which is what this test uses to start
        // the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = search.findViewById(R.id.rv_search);
        // The wait is on laid-out rows rather than on the adapter count, so that the title lookup
        // below has a child view to read.
        Backend.waitFor(() -> results.getChildCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("New bridge opens in Magway",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_new_title)).getText().toString());
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailInformationActivity.class.getName(), detail.getComponent().getClassName());
        // Post id 1 is the only match for "bridge". The 0 passed here is just the default returned
        // if the extra is missing.
        assertEquals(1, detail.getIntExtra("post_id", 0));

        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The shown rows go with the list's data and do not come back at the next layout.
        Backend.waitFor(() -> true);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(0, results.getChildCount());
    }
}
