/*
 * Drives MainActivity under Robolectric against the Backend and checks where each menu item,
 * drawer item and status string leads. Each test starts the Backend in setUp, usually signs in a
 * paid subscriber, then opens the activity through open(), which stores it in main for the
 * helpers. nextScreen reports the next activity launch and shown reports the fragment in
 * fl_container, so a test alternates one action with one of these checks. The last two tests skip
 * signInPaid and store the subscriber number through PreferenceUtils instead.
 */
package com.pelmevex.thutamyay.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.AboutActivity;
import com.pelmevex.thutamyay.ui.LowBalanceActivity;
import com.pelmevex.thutamyay.ui.ServiceStopActivity;
import com.pelmevex.thutamyay.ui.TTMLandingPageActivity;
import com.pelmevex.thutamyay.ui.agri_calendar.AgriCalendarFragment;
import com.pelmevex.thutamyay.ui.home.HomeFragment;
import com.pelmevex.thutamyay.ui.info.FavouritePostFragment;
import com.pelmevex.thutamyay.ui.info.NewsFragment;
import com.pelmevex.thutamyay.ui.info.WeatherNewFragment;
import com.pelmevex.thutamyay.ui.noti.NotificationActivity;
import com.pelmevex.thutamyay.ui.register.RegistrationActivity;
import com.pelmevex.thutamyay.ui.search_info.SearchActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The main screen hosts home, its menu, drawer and the status routing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set only by open(); nextScreen and shown both read it, so a test must call open() before
     * either.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
    }

    private MainActivity open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private String nextScreen() {
        // peekNextStartedActivity leaves the launch queued and getNextStartedActivity then removes
        // it, so consecutive calls report launches in order, and a launch never asserted stays
        // queued for the next call.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private Fragment shown() {
        // The condition already holds; the fragment is then read straight from fl_container, so it
        // is whatever the last fragment transaction put there.
        Backend.waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void homeShowsFirstAndTheMenuOpensItsScreensWithTheNotificationCount() {
        Backend.signInPaid();
        open();
        assertTrue(shown() instanceof HomeFragment);
        TextView count = main.findViewById(R.id.tv_noti_count);
        // The badge is read only once visible; its text must parse as an integer above zero, so an
        // empty or non-numeric badge fails here.
        Backend.waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(count.getText().toString()) > 0);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_noti));
        assertEquals(NotificationActivity.class.getName(), nextScreen());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), nextScreen());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertEquals(AboutActivity.class.getName(), nextScreen());
    }

    @Test
    public void drawerOpensTheScreensNothingElseOpens() {
        Backend.signInPaid();
        open();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Only the account item starts an activity; the other drawer items replace the fragment in
        // fl_container and are checked with shown().
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_account));
        assertEquals(ServiceStopActivity.class.getName(), nextScreen());
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_agri_calendar));
        assertTrue(shown() instanceof AgriCalendarFragment);
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_favourite));
        assertTrue(shown() instanceof FavouritePostFragment);
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_weather));
        assertTrue(shown() instanceof WeatherNewFragment);
        main.onNavigationItemSelected(drawer.findItem(R.id.nav_questions));
        assertTrue(shown() instanceof NewsFragment);
        // Called directly rather than through the drawer, it must leave NewsFragment in the
        // container, the same screen nav_questions showed.
        main.onTapViewAllMobileTV();
        assertTrue(shown() instanceof NewsFragment);
    }

    @Test
    public void refusedStatusesRouteTheSubscriber() {
        // No signInPaid here: statusAction is called directly with each status string and message,
        // and each status must start its own activity.
        PreferenceUtils.getObjInstance().setMSISDN("959250000002");
        open().statusAction("unsubscribe", "Please subscribe");
        assertEquals(TTMLandingPageActivity.class.getName(), nextScreen());
        main.statusAction("low_balance", "Low Balance");
        assertEquals(LowBalanceActivity.class.getName(), nextScreen());
        main.statusAction("no_token", "Please log in");
        assertEquals(RegistrationActivity.class.getName(), nextScreen());
    }

    @Test
    public void unpaidNumberIsSentToTheLandingPageFromHome() {
        // Registers the number with status unsubscribe and token tok-3 on the server, then stores
        // the same number and token locally, so opening the activity alone must send it to the
        // landing page.
        Backend.server.subscribers().put("959250000003", "unsubscribe", "tok-3");
        PreferenceUtils.getObjInstance().setMSISDN("959250000003");
        PreferenceUtils.getObjInstance().setAccessToken("tok-3");
        open();
        assertEquals(TTMLandingPageActivity.class.getName(), nextScreen());
    }
}
