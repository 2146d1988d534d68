/*
 * Binds QuestionFormActivity's seven view fields and its two click handlers to views under a root,
 * and clears them in unbind. The one-argument constructor uses the window's decor view as the
 * root. The send and camera views are looked up only for their click handlers and kept in fields
 * so unbind can remove the listeners. A missing or wrongly typed id throws during lookup, naming
 * the field or method.
 */
package com.pelmevex.thutamyay.ui.send_question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class QuestionFormActivity_ViewBinding implements Unbinder {
  private QuestionFormActivity target;

  private View btnSendQuestionView;

  private View ivCameraView;

  public QuestionFormActivity_ViewBinding(QuestionFormActivity target) {
    // The decor view holds the whole content layout, so this needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionFormActivity_ViewBinding(final QuestionFormActivity target, View source) {
    this.target = target;

    View view;
    target.edQuestionDesc = Utils.findRequiredViewAsType(source, R.id.edit_question_desc, "field 'edQuestionDesc'", EditText.class);
    target.tvQALink = Utils.findRequiredViewAsType(source, R.id.tv_question_link, "field 'tvQALink'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.par_qa_form, "field 'rootView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'tvTitle'", TextView.class);
    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    // A plain View lookup with no cast, since overlayView is declared as View.
    target.overlayView = Utils.findRequiredView(source, R.id.view_overlay, "field 'overlayView'");
    // The send button has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_send_question, "method 'sendQuestion'");
    btnSendQuestionView = view;
    // Debouncing drops a repeat click delivered before the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onTapCamera'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapCamera();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFormActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edQuestionDesc = null;
    target.tvQALink = null;
    target.rootView = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivAddPhoto = null;
    target.overlayView = null;

    // Removing the listeners releases the anonymous listeners' hold on the activity.
    btnSendQuestionView.setOnClickListener(null);
    btnSendQuestionView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
