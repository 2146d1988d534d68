/*
 * Binds the fragment's ViewPager, page indicator and progress bar from the inflated layout, and
 * clears those fields again on unbind.
 */
package com.pelmevex.thutamyay.ui.market_price;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.views.PageIndicatorView;

public class MarketPriceFragment_ViewBinding implements Unbinder {
  private MarketPriceFragment target;

  public MarketPriceFragment_ViewBinding(MarketPriceFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.vpMarketPrice = Utils.findRequiredViewAsType(source, R.id.vp_marketPrice, "field 'vpMarketPrice'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pi_indicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MarketPriceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMarketPrice = null;
    target.pageIndicatorView = null;
    target.progressBar = null;
  }
}
