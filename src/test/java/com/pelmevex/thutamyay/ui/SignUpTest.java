/*
 * Walks the sign-up flow screen by screen: landing, terms, number entry, OTP verification and low
 * balance. Each test opens its first screen directly with that screen's newIntent factory, and
 * each test starts from Backend.start() without a sign-in. Every later screen is built from the
 * intent the previous one started, through next and open, so a wrong target fails at the
 * class-name check in open. Errors are read from a field's setError text or from the message view
 * of the latest dialog. Numbers pass between screens as 959-prefixed strings.
 */
package com.pelmevex.thutamyay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.register.RegistrationActivity;
import com.pelmevex.thutamyay.ui.verify.VerificationActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Landing, terms, sign in by number (new and paid), OTP verification, low balance. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Waits until the activity has started another one, then takes that intent. Peeking leaves the
     * intent queued, so the wait can poll without consuming it.
     */
    private static Intent next(Activity activity) {
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the intent targets the expected class before building the screen, then runs the
     * screen to resumed.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A null dialog, a hidden dialog or a missing tv_error_msg keeps the wait going instead of
     * throwing, because the error dialog can show up only after its request completes.
     */
    private static String dialogText() {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_msg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_msg)).getText().toString();
    }

    @Test
    public void landingTakesStoredColoursAndOpensTermsFaqAndSubscription() {
        // The colour is stored before the landing screen is built, so the screen has to read it on
        // creation. tv_faq is the view checked for it.
        PreferenceUtils.getObjInstance().setTextColor("#123456");
        TTMLandingPageActivity landing = open(TTMLandingPageActivity.class,
                TTMLandingPageActivity.newIntent("959250000004", "unsubscribe", "NO"));
        assertEquals(Color.parseColor("#123456"), ((TextView) landing.findViewById(R.id.tv_faq)).getCurrentTextColor());

        landing.findViewById(R.id.tv_terms_and_conditions).performClick();
        TermsAndConditionActivity terms = open(TermsAndConditionActivity.class, next(landing));
        // The terms WebView loads the test server's base URL plus "terms_conditions"; the FAQ
        // screen below loads the same base plus "faq".
        assertEquals(Backend.server.baseUrl() + "terms_conditions", shadowOf((WebView) terms.findViewById(R.id.wv_web)).getLastLoadedUrl());
        Backend.waitFor(() -> true);
        landing.findViewById(R.id.tv_faq).performClick();
        FAQActivity faq = open(FAQActivity.class, next(landing));
        assertEquals(Backend.server.baseUrl() + "faq", shadowOf((WebView) faq.findViewById(R.id.wv_web)).getLastLoadedUrl());
        Backend.waitFor(() -> true);
        landing.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(NewTCActivity.class.getName(), next(landing).getComponent().getClassName());
    }

    @Test
    public void termsShowTheNumberAndRulesAndRequestAnOtp() {
        NewTCActivity terms = open(NewTCActivity.class, NewTCActivity.newIntent("959250000005", "NO"));
        // For 959250000005 the shown number drops the leading "959", leaving 250000005.
        assertEquals("250000005", ((TextView) terms.findViewById(R.id.tv_ph_no)).getText().toString());
        terms.findViewById(R.id.tv_mpt_rule_and_regulation).performClick();
        assertTrue(((TextView) terms.findViewById(R.id.tv_tc_full_version)).getText().toString().startsWith("1. Thu Ta Myay"));
        Backend.waitFor(() -> true);

        terms.findViewById(R.id.btn_ttm_subscribe).performClick();
        Intent verify = next(terms);
        assertEquals(VerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("959250000005", verify.getStringExtra("msisd"));
        // A missing trans_id extra would make getStringExtra return null, so this line would throw
        // instead of failing the assertion.
        assertFalse(verify.getStringExtra("trans_id").isEmpty());

        // Digits after 959 that begin with 9 are shown and sent whole.
        NewTCActivity nine = open(NewTCActivity.class, NewTCActivity.newIntent("959912345678", "NO"));
        assertEquals("912345678", ((TextView) nine.findViewById(R.id.tv_ph_no)).getText().toString());
        Backend.waitFor(() -> true);
        nine.findViewById(R.id.btn_ttm_subscribe).performClick();
        assertEquals("959912345678", next(nine).getStringExtra("msisd"));
    }

    @Test
    public void signInByNumberNormalisesChecksAndRoutes() {
        RegistrationActivity registration = open(RegistrationActivity.class, RegistrationActivity.newIntent("", "", "NO"));
        EditText number = registration.findViewById(R.id.edtxt_ph_no);
        registration.findViewById(R.id.btn_enter).performClick();
        // An empty field is reported as the field's own error, not as a dialog.
        assertEquals(registration.getString(R.string.error_missing_no), number.getError().toString());

        number.setText("09612345678");
        Backend.waitFor(() -> true);
        registration.findViewById(R.id.btn_enter).performClick();
        // 09612345678 is rejected with the wrong-number dialog message, while 09250000006 below is
        // accepted.
        assertEquals(registration.getString(R.string.msg_wrong_mpt_no), dialogText());

        number.setText("09250000006");
        Backend.waitFor(() -> true);
        registration.findViewById(R.id.btn_enter).performClick();
        Intent landing = next(registration);
        assertEquals(TTMLandingPageActivity.class.getName(), landing.getComponent().getClassName());
        // The local form gets its leading 0 replaced by 95, so 09250000006 becomes 959250000006.
        assertEquals("959250000006", landing.getStringExtra(TTMLandingPageActivity.MSISDN));

        // A paid number signs in with the OTP sent to it and reaches the main screen.
        Backend.server.subscribers().put(Backend.PAID_MSISDN, "subscribe", Backend.PAID_TOKEN);
        // This number has to normalise to Backend.PAID_MSISDN, because the OTP typed below is the
        // one the server stores for that MSISDN.
        number.setText("09111111111");
        Backend.waitFor(() -> true);
        registration.findViewById(R.id.btn_enter).performClick();
        VerificationActivity verification = open(VerificationActivity.class, next(registration));
        ((EditText) verification.findViewById(R.id.edtxt_otp)).setText(Backend.server.subscribers().otp(Backend.PAID_MSISDN));
        verification.findViewById(R.id.btn_enter).performClick();
        assertEquals(MainActivity.class.getName(), next(verification).getComponent().getClassName());
        // Verifying a subscribed number saves, as the access token, the token that subscriber was
        // put with.
        assertEquals(Backend.PAID_TOKEN, PreferenceUtils.getObjInstance().getAccessToken());
    }

    @Test
    public void otpVerificationChecksTheCodeAndFollowsTheCarrierCallback() {
        String msisdn = "959250000007";
        VerificationActivity verification = open(VerificationActivity.class,
                VerificationActivity.newIntent(msisdn, "", "unsubscribe", "YES"));
        View resend = verification.findViewById(R.id.btn_get_otp_code);
        // Resend starts disabled. It becomes clickable only after the main looper is idled 180
        // seconds forward, which runs the delayed work that enables it.
        assertFalse(resend.isClickable());
        Backend.waitFor(() -> true);
        ShadowLooper.idleMainLooper(180, TimeUnit.SECONDS);
        assertTrue(resend.isClickable());
        resend.performClick();
        // The resend is confirmed on the server side, where an OTP must now exist for this msisdn.
        Backend.waitFor(() -> Backend.server.subscribers().otp(msisdn) != null);

        EditText code = verification.findViewById(R.id.edtxt_otp);
        verification.findViewById(R.id.btn_enter).performClick();
        assertEquals(verification.getString(R.string.error_missing_otp), code.getError().toString());
        // The wrong code is whichever of 000000 and 111111 differs from the stored OTP, so the
        // test can never type the real code by chance.
        code.setText("000000".equals(Backend.server.subscribers().otp(msisdn)) ? "111111" : "000000");
        Backend.waitFor(() -> true);
        verification.findViewById(R.id.btn_enter).performClick();
        assertEquals(verification.getString(R.string.msg_wrong_otp_code), dialogText());

        code.setText(Backend.server.subscribers().otp(msisdn));
        Backend.waitFor(() -> true);
        verification.findViewById(R.id.btn_enter).performClick();
        assertEquals(MainActivity.class.getName(), next(verification).getComponent().getClassName());
        // A correct OTP on this launch leaves a non-empty operation id and the same MSISDN saved
        // in preferences.
        assertFalse(PreferenceUtils.getObjInstance().getOperationId().isEmpty());
        assertEquals(msisdn, PreferenceUtils.getObjInstance().getMSISDN());
    }

    @Test
    public void lowBalanceLeadsBackToTheLandingPage() {
        LowBalanceActivity lowBalance = open(LowBalanceActivity.class, LowBalanceActivity.newIntent("low_balance", "959222222222", "NO"));
        lowBalance.findViewById(R.id.btn_ttm_subscribe).performClick();
        // Subscribing from low balance returns to the landing page and carries the same number,
        // 959222222222, under the MSISDN extra.
        Intent landing = next(lowBalance);
        assertEquals(TTMLandingPageActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("959222222222", landing.getStringExtra(TTMLandingPageActivity.MSISDN));
        assertTrue(ShadowToast.shownToastCount() == 0);
    }
}
