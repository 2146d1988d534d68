import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import ttmserver.TTMServer;

/**
 * Stand-in for the Android device (the host), run by the README's start command. It starts the
 * backend stand-in on 127.0.0.1, points the app at it (the ttm.server and ttm.socket setting),
 * launches the app from its launcher entry under Robolectric, follows the screens the app itself
 * opens and prints each one with its visible text. On the web login page it plays the browser:
 * it fetches the page, signs in with the number given as -Dmsisdn (default 09250000001) and hands
 * the signed-in address back to the app's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TTMServer server = TTMServer.start();
        System.setProperty("ttm.server", server.baseUrl());
        System.setProperty("ttm.socket", server.socketUrl());
        System.out.println("backend stand-in: " + server.baseUrl() + ", socket.io: " + server.socketUrl());

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = settle(activity);
            print(activity);
        }
        server.stop();
    }

    /** Runs the main looper until the app opens another screen, or returns null when it settles. */
    private Intent settle(Activity activity) throws Exception {
        boolean browsed = false;
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                return shadowOf(activity).getNextStartedActivity();
            }
            WebView webView = findWebView(activity.getWindow().getDecorView());
            if (!browsed && webView != null && shadowOf(webView).getLastLoadedUrl() != null) {
                browsed = true;
                signIn(webView);
            }
        }
        return null;
    }

    /** The browser's part: shows the login page, submits the number, follows the redirect into the app. */
    private void signIn(WebView webView) throws Exception {
        String page = fetch(shadowOf(webView).getLastLoadedUrl(), null);
        System.out.println("  web page: " + page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        String msisdn = System.getProperty("msisdn", "09250000001");
        String signedIn = fetch(new URL(new URL(shadowOf(webView).getLastLoadedUrl()), "/login").toString(), "msisdn=" + msisdn);
        System.out.println("  signed in as " + msisdn + ": " + signedIn);
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, signedIn)) {
            webView.loadUrl(signedIn);
        }
    }

    /** GET, or POST of a form; answers the page, or the address a redirect leads to. */
    private static String fetch(String address, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() / 100 == 3) {
            return new URL(new URL(address), connection.getHeaderField("Location")).toString();
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.getTitle() != null ? " \"" + activity.getTitle() + "\"" : ""));
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("  text:" + text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogText = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogText);
            System.out.println("  dialog:" + dialogText);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
