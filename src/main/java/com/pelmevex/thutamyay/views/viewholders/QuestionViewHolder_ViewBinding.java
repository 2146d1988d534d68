/*
 * Connects QuestionViewHolder's annotated fields to views in the item layout and routes photo
 * clicks to onClickImage. The constructor looks up each required view by id and assigns it to the
 * holder, and unbind reverses this, clearing the fields and the photo listener.
 */
package com.pelmevex.thutamyay.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionViewHolder target;

  private View ivQuePhotoView;

  public QuestionViewHolder_ViewBinding(final QuestionViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view has a different
    // type.
    target.tvQuesItem = Utils.findRequiredViewAsType(source, R.id.tv_ques_item, "field 'tvQuesItem'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDate'", TextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_question_photo, "field 'ivQuePhoto' and method 'onClickImage'");
    target.ivQuePhoto = Utils.castView(view, R.id.iv_question_photo, "field 'ivQuePhoto'", ImageView.class);
    // Kept here so unbind can remove the listener after the holder's field has been cleared.
    ivQuePhotoView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickImage();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionViewHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuesItem = null;
    target.tvDate = null;
    target.ivMark = null;
    target.ivQuePhoto = null;

    ivQuePhotoView.setOnClickListener(null);
    ivQuePhotoView = null;
  }
}
