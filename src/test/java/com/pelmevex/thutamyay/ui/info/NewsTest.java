/*
 * Exercises the news screens reached from MainActivity for a signed-in paid number. It covers a
 * knowledge category list, the tabbed news pager with paging and refresh, the offline toast, and
 * the redirects for an unpaid number. setUp builds MainActivity before each test, so each test
 * changes the backend or preferences afterwards and then taps into a section. Rows are read from
 * laid-out children, so every read follows a wait on those children.
 */
package com.pelmevex.thutamyay.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.TTMLandingPageActivity;
import com.pelmevex.thutamyay.ui.TTMWebLoginActivity;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Browsing a news category: page 1, paging, refresh, offline and an unpaid number. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Built fresh in setUp for every test. Tests open sections on it with its onTap methods.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signInPaid();
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent()).setup().get();
    }

    private RecyclerView list() {
        // The section's list appears only after the tap has been handled, so rv_info may not exist
        // yet.
        Backend.waitFor(() -> main.findViewById(R.id.rv_info) != null);
        return main.findViewById(R.id.rv_info);
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_new_title)).getText().toString();
    }

    @Test
    public void browsesACategoryAndOpensAPost() {
        main.onTapViewAllKnowledge();
        RecyclerView rv = list();
        // The Knowledge category has exactly 2 posts, and they are checked in order.
        Backend.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("How to store seeds", title(rv, 0));
        assertEquals("Reading a rain gauge", title(rv, 1));

        rv.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailInformationActivity.class.getName(), detail.getComponent().getClassName());
        // Post 23 belongs to the second row, Reading a rain gauge.
        assertEquals(23, detail.getIntExtra("post_id", 0));
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void newsTabsPageOnScrollAndRefreshStartsOver() throws Exception {
        // The 7 general posts come in pages of 3, 3 and 1.
        Backend.server.settings().put("page_size", 3);
        main.onTapViewAllThiloya();
        Backend.waitFor(() -> main.findViewById(R.id.tabs) != null);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("General", tabs.getTabAt(0).getText().toString());
        assertEquals("Sport", tabs.getTabAt(2).getText().toString());

        // The tab pages are children of the fragment in fl_container, so they are found through
        // its child fragment manager.
        FragmentManager pages = main.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .getChildFragmentManager();
        Backend.waitFor(() -> !pages.getFragments().isEmpty());
        Fragment general = pages.getFragments().get(0);
        assertTrue(general instanceof GeneralNewFragment);
        RecyclerView rv = general.getView().findViewById(R.id.rv_info);
        // With page_size 3, the first load gives 3 rows.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("New bridge opens in Magway", title(rv, 0));
        // Scrolling until there are 6 rows means page 2, rows 4 to 6, has loaded.
        scrollUntil(rv, 6);

        SwipeRefreshLayout swipe = general.getView().findViewById(R.id.swipe_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refresh must both stop the spinner and reset the list to page 1, back to 3 rows.
        Backend.waitFor(() -> !swipe.isRefreshing() && rv.getAdapter().getItemCount() == 3);

        // Only page 2 follows the reloaded page 1: no listener of the earlier load asks for more.
        scrollUntil(rv, 6);
        // After page 2 reloads, 500 ms more pass, leaving time for a request from the earlier load
        // to add page 3. The count must stay at 6, not become 7.
        long settle = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    /** Scrolls the list up and down until it holds the given number of rows. */
    private static void scrollUntil(RecyclerView rv, int rows) {
        // Each round returns true once the list holds enough rows. Otherwise it scrolls to the top
        // and back to the bottom, so the list reaches its end again.
        Backend.waitFor(() -> {
            if (rv.getAdapter().getItemCount() >= rows) {
                return true;
            }
            rv.scrollBy(0, -10000);
            rv.scrollBy(0, 10000);
            return false;
        });
    }

    @Test
    public void offlineShowsTheNetworkMessage() {
        ConnectivityManager cm = (ConnectivityManager) ThuTaMyayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        main.onTapViewAllKnowledge();
        // list() is called only for its wait, so the toast is read after the section has been
        // shown.
        list();
        assertEquals(main.getString(R.string.lbl_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidNumberIsSentToSubscribe() {
        // The unsubscribed number and its token are stored both on the server and in preferences,
        // so the next request goes out as that number.
        Backend.server.subscribers().put("959222222222", "unsubscribe", "unpaid-token");
        PreferenceUtils.getObjInstance().setMSISDN("959222222222");
        PreferenceUtils.getObjInstance().setAccessToken("unpaid-token");
        main.onTapViewAllKnowledge();
        list();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TTMLandingPageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The post screen sends it to the web login page and closes.
        DetailInformationActivity detail = Robolectric.buildActivity(DetailInformationActivity.class,
                DetailInformationActivity.newIntent(22)).setup().get();
        // Using detail::isFinishing as the condition waits until the screen closes itself.
        Backend.waitFor(detail::isFinishing);
        assertEquals(TTMWebLoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
