/*
 * Binds the zoom screen's TouchImageView and ProgressBar to the ivPhoto and mProgreesBar fields of
 * a ZoomImageActivity with ButterKnife, failing if either id is missing or has another view type.
 * The one-argument constructor searches the activity's window decor view. unbind clears both
 * fields and the target, so a second call throws.
 */
package com.pelmevex.thutamyay.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.components.TouchImageView;

public class ZoomImageActivity_ViewBinding implements Unbinder {
  private ZoomImageActivity target;

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_zoom_photo, "field 'ivPhoto'", TouchImageView.class);
    target.mProgreesBar = Utils.findRequiredViewAsType(source, R.id.pb_imageProgress, "field 'mProgreesBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ZoomImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.mProgreesBar = null;
  }
}
