/*
 * Connects OrganicTechNewFragment's four annotated fields to views for ButterKnife: the
 * constructor looks each one up by id in the inflated root, and unbind sets them back to null.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class OrganicTechNewFragment_ViewBinding implements Unbinder {
  private OrganicTechNewFragment target;

  @UiThread
  public OrganicTechNewFragment_ViewBinding(OrganicTechNewFragment target, View source) {
    this.target = target;

    target.rvOrganicTechNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvOrganicTechNew'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganicTechNewFragment target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrganicTechNew = null;
    target.mProgressBar = null;
    target.pbFooterLoad = null;
    target.mSwipeRefreshLayout = null;
  }
}
