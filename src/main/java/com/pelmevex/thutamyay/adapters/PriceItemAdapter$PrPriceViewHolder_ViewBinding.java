/*
 * Looks up the three text views of a market price row by id and stores them in the holder's fields
 * when the holder is constructed. A missing id makes findRequiredViewAsType throw an exception
 * that names the field. unbind clears the fields and may run only once.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class PriceItemAdapter$PrPriceViewHolder_ViewBinding implements Unbinder {
  private PriceItemAdapter.PrPriceViewHolder target;

  @UiThread
  public PriceItemAdapter$PrPriceViewHolder_ViewBinding(
      PriceItemAdapter.PrPriceViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_marketType, "field 'tvType'", TextView.class);
    target.tvMiniPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_mini_price, "field 'tvMiniPrice'", TextView.class);
    target.tvMaxiPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_maxi_price, "field 'tvMaxiPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceItemAdapter.PrPriceViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMiniPrice = null;
    target.tvMaxiPrice = null;
  }
}
