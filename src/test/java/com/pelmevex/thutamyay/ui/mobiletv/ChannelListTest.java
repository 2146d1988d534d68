/*
 * Puts the Agri and Thu Ta channel fragments into MainActivity's container and checks loading,
 * paging, pull-to-refresh and opening a video. show() swaps a fragment in and returns its list;
 * pull() calls the refresh listener as a swipe would. The Agri list must hold 5 rows, reach
 * exactly 7 after scrolling past a reload, and its first row must start MobileTVDetailActivity
 * with id 1 and the channel name.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Each channel lists its videos, the next page comes on scroll, a pull reloads, a row opens the video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp")
public class ChannelListTest {

    @Test
    public void channelsListPageAndOpenVideos() {
        Backend.start();
        Backend.signInPaid();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView agri = show(activity, AgriChannelFragment.newInstance(), R.id.rv_webtv);
        // 5 rows is the first page; 7 after scrolling means a second page of 2 rows was appended.
        Backend.waitFor(() -> agri.getAdapter().getItemCount() == 5);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        pull(swipe);
        Backend.waitFor(() -> !swipe.isRefreshing());
        // After the reload, scrolling brings page 2 once.
        agri.scrollBy(0, 10);
        agri.scrollBy(0, 2000);
        Backend.waitFor(() -> agri.getAdapter().getItemCount() >= 7);
        // Waits a further 500 ms after 7 rows appear, so a repeated append of the same page would
        // have time to land before exactly 7 is asserted.
        long settle = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(7, agri.getAdapter().getItemCount());

        agri.scrollToPosition(0);
        Backend.waitFor(() -> agri.findViewHolderForAdapterPosition(0) != null);
        agri.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MobileTVDetailActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing id fails against the expected 1.
        assertEquals(1, started.getIntExtra("mobile_tv_id", 0));
        assertEquals("Agri channel", started.getStringExtra("channel_type"));

        RecyclerView thuTa = show(activity, ThuTaChannelFragment.newInstance(), R.id.rv_thuta_channel);
        Backend.waitFor(() -> thuTa.findViewHolderForAdapterPosition(2) != null);
        TextView title = thuTa.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_title);
        assertEquals("Farmers' talk show", title.getText().toString());
    }

    private static void pull(SwipeRefreshLayout layout) {
        try {
            // SwipeRefreshLayout keeps the listener from setOnRefreshListener in the private
            // mListener field; setRefreshing(true) first puts the spinner where a real swipe
            // would, then the listener is called directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field in the library fails the test instead of silently
            // skipping the refresh.
            throw new AssertionError(e);
        }
    }

    private static RecyclerView show(MainActivity activity, Fragment fragment, int list) {
        // commitNow runs the replacement at once, so getView() is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
        return fragment.getView().findViewById(list);
    }
}
