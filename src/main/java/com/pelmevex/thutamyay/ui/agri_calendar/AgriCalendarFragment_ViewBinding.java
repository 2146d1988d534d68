/*
 * Binds the calendar fragment's pager, page indicator and progress bar fields to views in the
 * given layout, and clears them again on unbind. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.pelmevex.thutamyay.ui.agri_calendar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.views.PageIndicatorView;

public class AgriCalendarFragment_ViewBinding implements Unbinder {
  private AgriCalendarFragment target;

  public AgriCalendarFragment_ViewBinding(AgriCalendarFragment target, View source) {
    this.target = target;

    target.vpAgriCalendar = Utils.findRequiredViewAsType(source, R.id.vp_agri_calendar, "field 'vpAgriCalendar'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pi_indicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'circularProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AgriCalendarFragment target = this.target;
    // A second unbind is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAgriCalendar = null;
    target.pageIndicatorView = null;
    target.circularProgressBar = null;
  }
}
