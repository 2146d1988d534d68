/*
 * Butter Knife binding for WeatherAdapter.WeatherViewHolder, created by the holder's
 * ButterKnife.bind call. The constructor finds the four row views and stores them in the holder's
 * fields, failing if an id is missing or has the wrong type. unbind clears the fields again.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class WeatherAdapter$WeatherViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.WeatherViewHolder target;

  @UiThread
  public WeatherAdapter$WeatherViewHolder_ViewBinding(WeatherAdapter.WeatherViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is missing.
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherAdapter.WeatherViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWeather = null;
    target.tvRegion = null;
    target.tvPhrase = null;
    target.tvTemperature = null;
  }
}
