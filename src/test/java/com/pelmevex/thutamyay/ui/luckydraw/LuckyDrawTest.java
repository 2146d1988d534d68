/*
 * Tests the lucky draw game, reached from MainActivity's lucky draw tap for a paid number. setUp
 * keeps the ActivityController so a test can pause and resume the same screen, and it waits until
 * the game container is visible. Spins run on the main looper's simulated clock. Each outcome is
 * judged from the drawable resource ids of the three number images. The play count and start time
 * live in PreferenceUtils, which the tests read and set to steer the lock.
 */
package com.pelmevex.thutamyay.ui.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    private ActivityController<LuckyDrawActivity> controller;
    private LuckyDrawActivity draw;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTapLuckyDraw();
        Intent started = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(LuckyDrawActivity.class, started).setup();
        draw = controller.get();
        Backend.waitFor(() -> draw.findViewById(R.id.ll_container_luckyDraw).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the resource id that the image's drawable was created from; equal ids mean equal
     * numbers.
     */
    private int number(int id) {
        return shadowOf(((ImageView) draw.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Spins and closes the result dialog, which wins exactly when the three numbers match. */
    private String play() {
        draw.findViewById(R.id.iv_play).performClick();
        // Four simulated seconds let the spin finish and the result dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
        int one = number(R.id.iv_lucky_number_one);
        assertEquals(one == number(R.id.iv_lucky_number_two) && one == number(R.id.iv_lucky_number_three),
                message.startsWith("Congratulations! On "));
        dialog.findViewById(R.id.btn_close).performClick();
        // Idling after the close lets the dismissal and any recording request run before the next
        // spin.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** Three equal numbers win and the win is recorded; others get the fail dialog. The rules open. */
    @Test
    public void playUntilWinRecordsIt() {
        draw.findViewById(R.id.tv_rule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        int plays = 0;
        String message;
        do {
            // Resetting the play count before every spin keeps the lock from stopping the loop. Up
            // to 400 spins give a win the chance to come up.
            PreferenceUtils.getObjInstance().setLuckyDrawPlayControlCount(0);
            message = play();
            plays++;
        } while (message.equals("Sorry, no win this time. Try again.") && plays < 400);
        // A recorded win is confirmed by the "success" toast.
        Backend.waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(message, message.startsWith("Congratulations! On "));
    }

    /** The third play locks play for 30 minutes with a countdown; once they pass, play returns. */
    @Test
    public void thirdPlayLocksForThirtyMinutes() {
        play();
        play();
        // After two plays, play is still available; the lock starts on the third.
        assertEquals(View.VISIBLE, draw.findViewById(R.id.iv_play).getVisibility());
        play();
        assertEquals(View.INVISIBLE, draw.findViewById(R.id.iv_play).getVisibility());
        String left = ((TextView) draw.findViewById(R.id.tv_count_down)).getText().toString();
        // The countdown starts at 30:00 or one tick below it, so both 00:30:00 and 00:29:5x pass.
        assertTrue(left, left.matches("00:(30:00|29:5\\d)"));
        // The device sleeps through the 30 minutes, so the countdown's last tick comes late.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.iv_play).getVisibility());
        // Unlocking resets the stored play count to 0.
        assertEquals(0, PreferenceUtils.getObjInstance().getLuckyDrawPlayControlCount());
        controller.pause();
        // A start time 31 minutes back, in the same yyyy/MM/dd HH:mm:ss form, is written while
        // paused. On resume, the screen must then treat the lock as already over.
        String start = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 31 * 60 * 1000));
        PreferenceUtils.getObjInstance().setLdStartTime(start);
        controller.resume();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.INVISIBLE, draw.findViewById(R.id.tv_count_down).getVisibility());
    }

    /** Leaving by the up button while the numbers roll shows no result dialog afterwards. */
    @Test
    public void upDuringASpinShowsNoDialog() {
        draw.findViewById(R.id.iv_play).performClick();
        // Clicking android.R.id.home acts as the up button and finishes the activity mid-spin.
        shadowOf(draw).clickMenuItem(android.R.id.home);
        assertTrue(draw.isFinishing());
        // The 4 seconds that would finish a spin pass after the close, so any late result would
        // show up as a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
