/*
 * Opens NotificationActivity against the Backend and checks its two lists, personal messages in
 * rv_userNoti and news in rv_newsNoti. A news row opens DetailInformationActivity with the post's
 * id. Without a paid sign-in the screen instead shows the "No notification." toast.
 */
package com.pelmevex.thutamyay.ui.noti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal and news notifications; a news one opens its post; a refusal shows none. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void showsMessagesAndNewsThatOpenTheirPost() {
        Backend.signInPaid();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rv_userNoti);
        RecyclerView news = activity.findViewById(R.id.rv_newsNoti);
        // Waits until the furthest rows the test reads are bound in both lists, row 1 of messages
        // and row 2 of news.
        Backend.waitFor(() -> messages.findViewHolderForAdapterPosition(1) != null
                && news.findViewHolderForAdapterPosition(2) != null);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Your question about bean leaves was answered",
                text(messages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_noti_message));

        View bridge = news.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New bridge opens in Magway", text(bridge, R.id.tv_new_title));
        bridge.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailInformationActivity.class.getName(), post.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing post_id fails against 1.
        assertEquals(1, post.getIntExtra("post_id", 0));
    }

    @Test
    public void anyStatusButSuccessShowsNoNotification() {
        // signInPaid is skipped, so the activity loads with no signed-in subscriber; the check is
        // on the toast text alone.
        Robolectric.buildActivity(NotificationActivity.class).setup();
        Backend.waitFor(() -> "No notification.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
