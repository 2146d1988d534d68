/*
 * Binds the four views that AgricultureNewFragment marks with @BindView. The constructor finds
 * each id in the inflated layout and assigns it, throwing if a view is missing or of the wrong
 * type. unbind nulls the fields and throws if it is called a second time.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class AgricultureNewFragment_ViewBinding implements Unbinder {
  private AgricultureNewFragment target;

  public AgricultureNewFragment_ViewBinding(AgricultureNewFragment target, View source) {
    this.target = target;

    target.rvagricultureNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvagricultureNew'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgricultureNewFragment target = this.target;
    // The target is cleared on the first unbind, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvagricultureNew = null;
    target.mProgressBar = null;
    target.pbFooterLoad = null;
    target.mSwipeRefreshLayout = null;
  }
}
