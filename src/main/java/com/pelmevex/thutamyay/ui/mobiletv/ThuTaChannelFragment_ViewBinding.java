/*
 * Connects ThuTaChannelFragment's four bound view fields to the views of an inflated layout, and
 * clears them again. The constructor finds each id under source and casts it to the field's type,
 * failing if any id is missing or of the wrong type. unbind nulls the fields and works once only.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class ThuTaChannelFragment_ViewBinding implements Unbinder {
  private ThuTaChannelFragment target;

  public ThuTaChannelFragment_ViewBinding(ThuTaChannelFragment target, View source) {
    this.target = target;

    target.rvThutaChannel = Utils.findRequiredViewAsType(source, R.id.rv_thuta_channel, "field 'rvThutaChannel'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ThuTaChannelFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvThutaChannel = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.pbFooterLoad = null;
  }
}
