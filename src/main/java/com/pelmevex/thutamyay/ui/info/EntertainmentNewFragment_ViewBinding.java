/*
 * Connects EntertainmentNewFragment's list, both progress bars and the refresh layout to views in
 * the inflated layout, and clears them later. Each lookup finds the id in the source view and
 * casts it. It throws with the field's name if the view is missing or of another type. unbind sets
 * those fields and the stored target to null.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class EntertainmentNewFragment_ViewBinding implements Unbinder {
    private EntertainmentNewFragment target;

    public EntertainmentNewFragment_ViewBinding(EntertainmentNewFragment target, View source) {
        this.target = target;

        target.rvEntertainmentNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvEntertainmentNew'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EntertainmentNewFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvEntertainmentNew = null;
        target.mProgressBar = null;
        target.pbFooterLoad = null;
        target.mSwipeRefreshLayout = null;
    }
}
