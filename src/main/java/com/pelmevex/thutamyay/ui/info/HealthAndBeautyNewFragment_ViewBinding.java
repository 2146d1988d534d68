/*
 * Binds the four view fields of a HealthAndBeautyNewFragment to the same layout ids the other info
 * fragments use, and clears them on unbind. Each lookup requires the view to exist with the given
 * type. unbind drops the target reference and nulls every field, so views are no longer held after
 * unbinding.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class HealthAndBeautyNewFragment_ViewBinding implements Unbinder {
  private HealthAndBeautyNewFragment target;

  public HealthAndBeautyNewFragment_ViewBinding(HealthAndBeautyNewFragment target, View source) {
    this.target = target;

    // The field-name string appears only in the error raised when this lookup fails.
    target.rvhealthAndBeautyNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvhealthAndBeautyNew'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthAndBeautyNewFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvhealthAndBeautyNew = null;
    target.mProgressBar = null;
    target.pbFooterLoad = null;
    target.mSwipeRefreshLayout = null;
  }
}
