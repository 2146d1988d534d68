/*
 * Covers the app's entry paths against the test server. On the splash screen these are the
 * welcome-resource request, the version check, the delayed move to web login and the offline
 * retry. The update screen and its download, the web login's handling of the signed-in redirect
 * and the manifest entry for push messages are also covered. setUp resets the server and signs
 * out, so each splash run starts with empty stored colours.
 */
package com.pelmevex.thutamyay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Launch, update, web login, push messages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static Intent nextStarted(android.app.Activity activity) {
        // peek waits without consuming, and get then removes the intent so the caller sees it
        // once.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchStoresWelcomeResourceThenOpensWebLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The welcome resource arrives asynchronously, and a stored colour code signals that it
        // was saved. The banner and text colour are checked alongside it.
        Backend.waitFor(() -> !PreferenceUtils.getObjInstance().getColorCode().isEmpty());
        assertFalse(PreferenceUtils.getObjInstance().getBgBanner().isEmpty());
        assertFalse(PreferenceUtils.getObjInstance().getTextColor().isEmpty());
        // No screen has been started yet, because the move to web login happens only after a
        // delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advancing the main looper clock by 3.5 s runs the splash screen's delayed step.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Intent next = nextStarted(splash);
        assertEquals(TTMWebLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login page's own address is on https; the setting points only its root here.
        assertEquals("https://app.example/?app_status=mobile", next.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedWelcomeRequestIsShown() {
        // Points the app at an address where nothing is listening, so the welcome request fails.
        System.setProperty("ttm.server", "http://127.0.0.1:1/");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast carries the connection error, which names the host, so the request's
        // own error is what is shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void newerServerVersionOpensUpdateWhichDownloadsTheApkAndShowsItsCompletion() {
        // A server version of 2 makes the splash screen open the update screen instead of web
        // login.
        Backend.server.settings().put("app_vesrion", 2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(TTMUpdateActivity.class.getName(), next.getComponent().getClassName());

        TTMUpdateActivity update = Robolectric.buildActivity(TTMUpdateActivity.class, next).setup().get();
        update.findViewById(R.id.btn_update).performClick();
        DownloadManager manager = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        // The update button queues exactly one request with the download manager.
        assertEquals(1, shadowOf(manager).getRequestCount());

        // The system's completion broadcast is relayed to the screen, which shows it.
        ThuTaMyayApp.getContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Idling delivers the broadcast to the screen's receiver before the toast is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsRetryAndRetryRunsTheVersionCheck() {
        ConnectivityManager connectivity = (ConnectivityManager) ThuTaMyayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that the test can go back online after the offline
        // launch.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_cloud_off).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.findViewById(R.id.btn_retry).performClick();
        // The progress bar appears as soon as retry is pressed, before any reply arrives.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress_bar).getVisibility());
        Backend.waitFor(() -> {
            // Idling with a time step advances the clock, so the splash screen's delayed posts
            // run; a plain idle runs only what is already due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(TTMWebLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The colour code stays empty, which shows that retry runs only the version check and not
        // the welcome-resource request.
        assertTrue(PreferenceUtils.getObjInstance().getColorCode().isEmpty());
    }

    @Test
    public void webLoginStoresTheSignedInNumberAndOpensMain() {
        TTMWebLoginActivity login = Robolectric.buildActivity(TTMWebLoginActivity.class,
                TTMWebLoginActivity.newIntent("http://app.example/?app_status=mobile")).setup().get();
        WebView webView = login.findViewById(R.id.wv_web);
        // The WebView loads the server root set in setUp in place of the given root, and keeps the
        // query string.
        assertEquals(Backend.server.baseUrl() + "?app_status=mobile", shadowOf(webView).getLastLoadedUrl());

        // An ordinary page URL is left to the WebView and starts nothing.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, Backend.server.baseUrl() + "login"));
        assertNull(shadowOf(login).peekNextStartedActivity());

        // The signed_in URL is intercepted: its msisdn and token query values are stored and the
        // main screen is opened.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                Backend.server.baseUrl() + "signed_in?msisdn=959333333333&token=t0k"));
        assertEquals("959333333333", PreferenceUtils.getObjInstance().getMSISDN());
        assertEquals("t0k", PreferenceUtils.getObjInstance().getAccessToken());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagingServiceIsDeclaredForPushMessages() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(ThuTaMyayApp.getContext().getPackageName());
        // Exactly one service in the manifest answers the Firebase messaging event for this
        // package.
        assertEquals(1, ThuTaMyayApp.getContext().getPackageManager().queryIntentServices(event, 0).size());
        // The messaging service can also be created and attached by Robolectric.
        assertNotNull(Robolectric.setupService(com.pelmevex.thutamyay.services.notifications.ThuTaMyayFirebaseMessagingService.class));
    }
}
