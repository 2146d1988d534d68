/*
 * Looks up the four views of a notification row by id and stores each one, cast to TextView or
 * ImageView, in the holder's fields when the holder is constructed. If an id is missing from the
 * row, findRequiredViewAsType throws an exception whose message names the field. unbind clears the
 * same fields again and works only once per binding.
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

public class NotiNewsAdpater$NotiNewsViewHolder_ViewBinding implements Unbinder {
  private NotiNewsAdpater.NotiNewsViewHolder target;

  @UiThread
  public NotiNewsAdpater$NotiNewsViewHolder_ViewBinding(
      NotiNewsAdpater.NotiNewsViewHolder target, View source) {
    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNew'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_new_photo, "field 'ivNewPhoto'", ImageView.class);
    target.ivCirclePhoto = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'ivCirclePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotiNewsAdpater.NotiNewsViewHolder target = this.target;
    // A second unbind call lands here because the first call set target to null, so clearing twice
    // fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvDate = null;
    target.ivNewPhoto = null;
    target.ivCirclePhoto = null;
  }
}
