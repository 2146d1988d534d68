/*
 * Drives the account screen, ServiceStopActivity, against the test server with PAID_MSISDN signed
 * in, and the thank-you screen that follows logout. setUp resets the server and preferences before
 * each test, and each test opens a fresh activity through open. next and dialog wait, while idling
 * the main looper, for started activities and showing dialogs.
 */
package com.pelmevex.thutamyay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.luckydraw.LuckyDrawActivity;
import com.pelmevex.thutamyay.ui.quiz.QuizActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The account screen and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set by open; next reads started activities from it.
     */
    private ServiceStopActivity account;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
    }

    private ServiceStopActivity open() {
        account = Robolectric.buildActivity(ServiceStopActivity.class).setup().get();
        return account;
    }

    /**
     * Waits with peek, which leaves the intent queued, then takes it with get so that the
     * following call sees the next intent.
     */
    private Intent next() {
        Backend.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        return shadowOf(account).getNextStartedActivity();
    }

    private static Dialog dialog() {
        // Waits for a dialog that is actually showing, not just created, before its views are
        // used.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsStatusAndOpensLuckyDrawAndQuiz() {
        open();
        TextView status = account.findViewById(R.id.tv_status);
        // The status text fills in asynchronously. It reads the active-status label plus the
        // server status "subscribe" that signInPaid stored.
        Backend.waitFor(() -> status.getText().length() > 0);
        assertEquals(account.getString(R.string.ttm_active_status) + " subscribe", status.getText().toString());
        assertEquals(Backend.PAID_MSISDN, ((TextView) account.findViewById(R.id.tv_user_ph_no)).getText().toString());

        account.findViewById(R.id.rl_lucky_draw).performClick();
        assertEquals(LuckyDrawActivity.class.getName(), next().getComponent().getClassName());
        // A condition that is already true still idles the main looper once. This lets
        // ButterKnife's re-enable post run, so the next click is not swallowed by its debounce.
        Backend.waitFor(() -> true);
        account.findViewById(R.id.ll_quiz).performClick();
        // The quiz button shows a chooser dialog, and its quiz entry starts QuizActivity.
        dialog().findViewById(R.id.ll_thuta_quiz).performClick();
        Intent quiz = next();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheRetryPanel() {
        ConnectivityManager connectivity = (ConnectivityManager) ThuTaMyayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, CheckConnection reports offline before the screen loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        assertEquals(View.VISIBLE, account.findViewById(R.id.rl_network_connection).getVisibility());
        // The status block is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, account.findViewById(R.id.ll_status).getVisibility());
    }

    @Test
    public void logoutClearsTheAccountAndThankYouReturnsToWebLogin() {
        open().findViewById(R.id.btn_logout).performClick();
        // Confirming logout clears both stored values to empty strings before the thank-you screen
        // is started.
        dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("", PreferenceUtils.getObjInstance().getMSISDN());
        assertEquals("", PreferenceUtils.getObjInstance().getAccessToken());
        Intent thankYou = next();
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, thankYou).setup().get();
        // The thank-you screen moves on by itself after a delay. Advancing the clock 3 s lets it
        // start the web login screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(TTMWebLoginActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsubscribeIsConfirmedByTheCarrierCallback() {
        open();
        // Waiting for the status text first ensures the account data has loaded before unsubscribe
        // is pressed.
        Backend.waitFor(() -> ((TextView) account.findViewById(R.id.tv_status)).getText().length() > 0);
        account.findViewById(R.id.btn_unsubscribe).performClick();
        Dialog confirm = dialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // The result dialog is recognised as a newer showing dialog, distinct from the confirm
        // dialog, that holds the error-message view.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_msg) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(account.getString(R.string.unsubscribe_desc), ((TextView) result.findViewById(R.id.tv_error_msg)).getText().toString());
        // The server itself records the number as unsubscribed, so the request reached it and did
        // not only change the screen.
        assertEquals("unsubscribe", Backend.server.subscribers().status(Backend.PAID_MSISDN));
        result.findViewById(R.id.btn_action).performClick();
        // The result dialog's button closes the account screen.
        assertTrue(account.isFinishing());
    }
}
