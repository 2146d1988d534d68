/*
 * Fills an article row holder's photo and title fields from its inflated row view, and nulls them
 * again on unbind. The binding keeps the holder as its target until unbind clears it.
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

public class ArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleAdapter$ArticleViewHolder_ViewBinding(ArticleAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the source view has no view with that id or the view is of another
    // type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_new_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.ArticleViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
  }
}
