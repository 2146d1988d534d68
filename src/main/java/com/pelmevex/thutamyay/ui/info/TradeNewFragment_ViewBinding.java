/*
 * Connects the four view fields of TradeNewFragment to views in an inflated layout, found by id.
 * unbind later clears them again.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class TradeNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private TradeNewFragment target;

    public TradeNewFragment_ViewBinding(TradeNewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or the view is of another type; the
        // quoted text names the field in that error.
        target.rvTradeNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvTradeNew'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TradeNewFragment target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a layout that is being
        // discarded.
        target.rvTradeNew = null;
        target.mProgressBar = null;
        target.pbFooterLoad = null;
        target.mSwipeRefreshLayout = null;
    }
}
