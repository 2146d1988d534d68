/*
 * Looks up the image and title views of a related news row by id and stores them in the holder's
 * fields when the holder is constructed. A missing id makes findRequiredViewAsType throw an
 * exception that names the field. unbind clears both fields and can run once only.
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

public class RelatedNewAdapter$RelatedNewsViewHolder_ViewBinding implements Unbinder {
  private RelatedNewAdapter.RelatedNewsViewHolder target;

  @UiThread
  public RelatedNewAdapter$RelatedNewsViewHolder_ViewBinding(
      RelatedNewAdapter.RelatedNewsViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_related_new_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_new_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedNewAdapter.RelatedNewsViewHolder target = this.target;
    // A repeated unbind reaches this throw, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
  }
}
