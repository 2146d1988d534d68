/*
 * Binds the posts screen's toolbar, list, two progress bars, refresh layout, container and title
 * fields to views, and clears them on unbind. Each lookup throws if the id is missing or the view
 * has another type, so the layout must contain all seven views.
 */
package com.pelmevex.thutamyay.ui.agri_tech_detail_posts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class AgriTechPostsActivity_ViewBinding implements Unbinder {
  private AgriTechPostsActivity target;

  public AgriTechPostsActivity_ViewBinding(AgriTechPostsActivity target) {
    // With no explicit root, the window's decor view is searched, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgriTechPostsActivity_ViewBinding(AgriTechPostsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAgriTechPost = Utils.findRequiredViewAsType(source, R.id.rv_agri_tech_posts, "field 'rvAgriTechPost'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_agri_tech, "field 'mLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AgriTechPostsActivity target = this.target;
    // Unbinding twice is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the screen no longer holds the views after unbind.
    target.toolbar = null;
    target.rvAgriTechPost = null;
    target.mProgressBar = null;
    target.swipeRefreshLayout = null;
    target.pbFooterLoad = null;
    target.mLayout = null;
    target.title = null;
  }
}
