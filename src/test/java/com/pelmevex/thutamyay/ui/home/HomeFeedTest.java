/*
 * Checks MainActivity's home feed for a paid number. Every feed section fills, rows open their
 * detail screens, and pull to refresh reloads the feed. With no network, a toast appears instead.
 * Backend.start() runs before each test, and each test signs in and sets connectivity before
 * building the activity, so that creation sees that state.
 */
package com.pelmevex.thutamyay.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;
import com.pelmevex.thutamyay.ui.main.MainActivity;
import com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail.MobileTVDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The home feed of a paid number, its refresh, rows and the offline message. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Returns the adapter item count of the RecyclerView with the given id. The view and its
     * adapter must already exist.
     */
    private static int count(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void paidNumberSeesEverySectionAndTheAd() throws Exception {
        Backend.signInPaid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only news and the ad frame are waited on. The other sections below are asserted without
        // a wait of their own, so they must be filled by the same point.
        Backend.waitFor(() -> count(main, R.id.rv_news) > 0 && main.findViewById(R.id.fl_ads).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_info).getVisibility());
        for (int id : new int[]{R.id.rv_weather, R.id.rv_agri_technology_news, R.id.rv_question,
                R.id.rv_agri_mobile_tv, R.id.rv_article_new, R.id.rv_knowledge_new}) {
            assertTrue(count(main, id) > 0);
        }
        // The market price section is a pager, so its count comes from the pager adapter.
        assertTrue(((ViewPager) main.findViewById(R.id.vp_marketPrice)).getAdapter().getCount() > 0);

        RecyclerView news = main.findViewById(R.id.rv_news);
        Backend.waitFor(() -> news.findViewHolderForAdapterPosition(0) != null);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DetailInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView videos = main.findViewById(R.id.rv_agri_mobile_tv);
        Backend.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MobileTVDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Pull to refresh reloads the feed and stops the spinner.
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout offers no public way to fire its listener. The private mListener
        // field is therefore read by reflection and its onRefresh called directly, after the
        // spinner is set on as a swipe would set it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The wait ends only once the reload clears the refreshing state, which shows that the
        // screen stops the spinner itself.
        Backend.waitFor(() -> !refresh.isRefreshing());
        assertTrue(count(main, R.id.rv_news) > 0);
    }

    @Test
    public void offlineShowsTheNetworkMessage() {
        Backend.signInPaid();
        ConnectivityManager connectivity = (ConnectivityManager) ThuTaMyayApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the activity is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.lbl_check_network), ShadowToast.getTextOfLatestToast());
        // When offline, the info block is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_info).getVisibility());
    }
}
