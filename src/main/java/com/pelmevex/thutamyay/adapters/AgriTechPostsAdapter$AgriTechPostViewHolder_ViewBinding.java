/*
 * Fills the post row holder's photo and title fields with the views found by id in its layout, and
 * clears them again on unbind.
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

public class AgriTechPostsAdapter$AgriTechPostViewHolder_ViewBinding implements Unbinder {
  private AgriTechPostsAdapter.AgriTechPostViewHolder target;

  @UiThread
  public AgriTechPostsAdapter$AgriTechPostViewHolder_ViewBinding(
      AgriTechPostsAdapter.AgriTechPostViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_new_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriTechPostsAdapter.AgriTechPostViewHolder target = this.target;
    // unbind works only once; a second call throws, because target is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
  }
}
