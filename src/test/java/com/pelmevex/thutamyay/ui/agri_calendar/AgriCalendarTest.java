/*
 * Opens the farming calendar through the main screen's drawer for a paid number and checks that
 * the pager starts on the current month. The drawer item is fired through the menu's identifier
 * action. The pager is read only once its adapter holds all 12 months.
 */
package com.pelmevex.thutamyay.ui.agri_calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The farming calendar opens on the current month's page. */
@RunWith(RobolectricTestRunner.class)
public class AgriCalendarTest {

    @Test
    public void opensAtTheCurrentMonth() {
        Backend.start();
        Backend.signInPaid();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_agri_calendar, 0);
        Backend.waitFor(() -> activity.findViewById(R.id.vp_agri_calendar) != null);
        ViewPager pager = activity.findViewById(R.id.vp_agri_calendar);

        Backend.waitFor(() -> pager.getAdapter().getCount() == 12);
        // Calendar.MONTH is zero-based, so January is page 0 and December is page 11, which
        // matches the 12 pages.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), pager.getCurrentItem());
        String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
        boolean shown = false;
        // Only the pages the pager has built as children are searched. At least one of them must
        // begin with the English month name and a colon, for example "March:".
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView crop = pager.getChildAt(i).findViewById(R.id.tv_growOfAgriType);
            shown |= crop.getText().toString().startsWith(month + ":");
        }
        assertTrue(shown);
    }
}
