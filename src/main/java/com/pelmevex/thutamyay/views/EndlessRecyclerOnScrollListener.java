/*
 * Triggers paging and tracks a show/hide state for controls as a RecyclerView scrolls. Each
 * onScrolled call reads the first visible position, child count and item count from a grid or
 * linear layout manager, asks the subclass for the next page through loadMore when the end is
 * near, then blocks further requests until the item count grows. A separate counter adds up
 * vertical scroll and flips controlsVisible after more than 20 pixels in one direction.
 */
package com.pelmevex.thutamyay.views;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    public static String TAG = "EndlessRecyclerOnScrollListener";
    private int scrolledDistance = 0;
    private int previousTotal = 0;
    /**
     * Starts true so no page is requested until a scroll sees a nonzero item count and records it
     * in previousTotal.
     */
    private boolean loading = true;
    /**
     * How many items may remain past the visible ones before the next page is requested.
     */
    private int visibleThreshold = 1;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private boolean infiniteScrollingEnabled = true;
    private boolean controlsVisible = true;
    /**
     * Page 1 counts as already loaded, so the first loadMore call receives 2.
     */
    private int currentPage = 1;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        visibleItemCount = recyclerView.getChildCount();

        // With any other layout manager the position fields keep their values from the previous
        // call.
        if(layoutManager instanceof GridLayoutManager) {

            GridLayoutManager mLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            totalItemCount = mLayoutManager.getItemCount();

        } else if(layoutManager instanceof LinearLayoutManager) {

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

            totalItemCount = mLayoutManager.getItemCount();
        }


        if (infiniteScrollingEnabled) {
            // Example: 20 items, 5 attached children, first visible 14, threshold 1 gives 20 - 5 =
            // 15 <= 14 + 1, so the next page is requested.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                currentPage++;
                loadMore(currentPage);
                loading = true;
            }

            if (loading) {
                // Loading ends only when the adapter reports more items than the last recorded
                // total, so a page that adds nothing stops all further loadMore calls.
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
        }

        if (firstVisibleItem == 0) {
            if (!controlsVisible) {
                controlsVisible = true;
            }
        } else {
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                controlsVisible = true;
                scrolledDistance = 0;
            }


            // Only scroll that moves toward the next toggle is added, so reversing direction stops
            // the count from growing rather than reducing it.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }
    }


    /**
     * Receives the new page number, and the listener stays in its loading state until the
     * adapter's item count rises.
     */
    public abstract void loadMore(int currentPage);
}
