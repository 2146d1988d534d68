/*
 * Looks up the fragment's RecyclerView, centre spinner, swipe-refresh layout and footer spinner in
 * the inflated view, and sets them to null on unbind.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class AgriChannelFragment_ViewBinding implements Unbinder {
  private AgriChannelFragment target;

  public AgriChannelFragment_ViewBinding(AgriChannelFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, so fragment_webtv
    // must contain all four views.
    target.rvWebtv = Utils.findRequiredViewAsType(source, R.id.rv_webtv, "field 'rvWebtv'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AgriChannelFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; the view fields must
    // not be used after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWebtv = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.pbFooterLoad = null;
  }
}
