/*
 * Opens the market price screen from MainActivity against the Backend and checks the first
 * category page and its price rows. The ViewPager must report three pages and have a laid-out
 * child before its first child is read, and the page's RecyclerView must bind position 2 before
 * rows 0 and 2 are compared.
 */
package com.pelmevex.thutamyay.ui.market_price;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.thutamyay.Backend;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One page per price category; the highest price is hidden when empty. */
@RunWith(RobolectricTestRunner.class)
public class MarketPriceTest {

    @Test
    public void showsPricesPerCategory() {
        Backend.start();
        Backend.signInPaid();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onTapViewAllMarketPrice();
        Backend.waitFor(() -> activity.findViewById(R.id.vp_marketPrice) != null);
        ViewPager pager = activity.findViewById(R.id.vp_marketPrice);
        // getChildAt(0) below needs a page already attached, so the wait covers both the adapter
        // count and the child count.
        Backend.waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);

        View page = pager.getChildAt(0);
        assertEquals("Rice", ((TextView) page.findViewById(R.id.tv_marketPrice)).getText().toString());
        RecyclerView rows = page.findViewById(R.id.rv_marketPrices);
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        View pawSan = rows.findViewHolderForAdapterPosition(0).itemView;
        View broken = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("52000", text(pawSan, R.id.tv_market_mini_price));
        assertEquals("56000", text(pawSan, R.id.tv_market_maxi_price));
        assertEquals("18000", text(broken, R.id.tv_market_mini_price));
        // Row 2 has only a lowest price, 18000; its highest-price view is GONE rather than shown
        // blank.
        assertEquals(View.GONE, broken.findViewById(R.id.tv_market_maxi_price).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
