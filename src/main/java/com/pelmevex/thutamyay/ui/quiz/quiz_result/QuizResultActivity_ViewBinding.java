/*
 * Binds QuizResultActivity's views with ButterKnife: it looks up each view by id, assigns the
 * activity's fields, and routes three buttons to the activity's handlers through debouncing click
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.pelmevex.thutamyay.ui.quiz.quiz_result;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class QuizResultActivity_ViewBinding implements Unbinder {
  private QuizResultActivity target;

  private View btnShareView;

  private View btnTryAgainView;

  private View btnCorrectAnswerView;

  public QuizResultActivity_ViewBinding(QuizResultActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent; the quoted text names the field or
    // method in that error.
    target.ivQuizResult = Utils.findRequiredViewAsType(source, R.id.iv_quiz_result, "field 'ivQuizResult'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The share button is looked up once and then serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onTapShare'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button to fill onTapShare's parameter.
        target.onTapShare(Utils.<Button>castParam(p0, "doClick", 0, "onTapShare", 0, Button.class));
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_quiz_result, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onTapTryAgain'");
    btnTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapTryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_correct_answer, "method 'correctAnswer'");
    btnCorrectAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.correctAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second unbind throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuizResult = null;
    target.mProgressBar = null;
    target.btnShare = null;
    target.frameLayout = null;

    // Listeners are removed so the buttons no longer call into the activity after unbind.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
    btnCorrectAnswerView.setOnClickListener(null);
    btnCorrectAnswerView = null;
  }
}
