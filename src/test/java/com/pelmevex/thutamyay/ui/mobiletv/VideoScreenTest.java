/*
 * Opens MobileTVDetailActivity for video 1 of the Agri channel against the Backend and checks its
 * player, read-more button, related list and fullscreen toggle. openVideo runs before each test
 * and holds until the title text arrives, so both tests start from a loaded video. The fullscreen
 * test clicks the same button twice and expects every change of the first click undone by the
 * second.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video's screen, its player, fullscreen, and a related video. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    private MobileTVDetailActivity activity;

    @Before
    public void openVideo() {
        Backend.start();
        Backend.signInPaid();
        activity = Robolectric.buildActivity(MobileTVDetailActivity.class,
                MobileTVDetailActivity.newIntent(1, "Agri channel")).setup().get();
        TextView title = activity.findViewById(R.id.tv_vid_title);
        Backend.waitFor(() -> title.getText().toString().equals("Planting rice by machine"));
    }

    @Test
    public void playsTheVideoAndOpensARelatedOne() {
        PlayerView playerView = activity.findViewById(R.id.exoPlayerView);
        SimpleExoPlayer player = (SimpleExoPlayer) playerView.getPlayer();
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/video/1.mp4"));
        // ExoPlayer leaves STATE_IDLE once prepared and returns to it with a player error set if
        // loading fails, so either branch shows prepare was called on the URI checked above.
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE || player.getPlayerError() != null);
        View readMore = activity.findViewById(R.id.btn_readMore);
        assertEquals(View.VISIBLE, readMore.getVisibility());
        readMore.performClick();
        // The button hides itself after a single click.
        assertEquals(View.GONE, readMore.getVisibility());
        Backend.waitFor(() -> true);

        RecyclerView related = activity.findViewById(R.id.rv_related_mobileTV);
        Backend.waitFor(() -> related.findViewHolderForAdapterPosition(0) != null);
        // 6 related videos; the first row's id is 2, not the open video's 1.
        assertEquals(6, related.getAdapter().getItemCount());
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("mobile_tv_id", 0));
        // The detail screen finishes when it opens the related video, so the two do not stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullscreenButtonMovesThePlayerInAndOut() {
        View player = activity.findViewById(R.id.exoPlayerView);
        View frame = activity.findViewById(R.id.main_media_frame);
        View related = activity.findViewById(R.id.ll_videoRelatedList);
        View button = activity.findViewById(R.id.exo_fullscreen_button);

        button.performClick();
        // Fullscreen moves the player view out of main_media_frame into another parent; the second
        // click must put it back in that frame.
        assertNotEquals(frame, player.getParent());
        assertEquals(View.GONE, related.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        button.performClick();
        assertEquals(frame, player.getParent());
        assertEquals(View.VISIBLE, related.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
