/*
 * Binds three views of the notification screen to the activity's fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind() nulls the fields and drops the target, so a second call
 * throws.
 */
package com.pelmevex.thutamyay.ui.noti;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type, so a layout change breaks the constructor at once.
    target.rvNewNoti = Utils.findRequiredViewAsType(source, R.id.rv_newsNoti, "field 'rvNewNoti'", RecyclerView.class);
    target.rvUserNoti = Utils.findRequiredViewAsType(source, R.id.rv_userNoti, "field 'rvUserNoti'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewNoti = null;
    target.rvUserNoti = null;
    target.mSwipeRefresh = null;
  }
}
