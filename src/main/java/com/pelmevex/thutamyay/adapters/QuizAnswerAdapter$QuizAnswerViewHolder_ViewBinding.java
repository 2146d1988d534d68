/*
 * Looks up the question and answer text views of a quiz result row by id and stores them in the
 * holder's fields when the holder is constructed. A missing id makes findRequiredViewAsType throw
 * an exception that names the field. unbind clears both fields and may be called once.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class QuizAnswerAdapter$QuizAnswerViewHolder_ViewBinding implements Unbinder {
  private QuizAnswerAdapter.QuizAnswerViewHolder target;

  @UiThread
  public QuizAnswerAdapter$QuizAnswerViewHolder_ViewBinding(
      QuizAnswerAdapter.QuizAnswerViewHolder target, View source) {
    this.target = target;

    target.tvQuizQuestion = Utils.findRequiredViewAsType(source, R.id.tv_quiz_question, "field 'tvQuizQuestion'", TextView.class);
    target.tvQuizAnswer = Utils.findRequiredViewAsType(source, R.id.tv_quiz_answer, "field 'tvQuizAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAnswerAdapter.QuizAnswerViewHolder target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuizQuestion = null;
    target.tvQuizAnswer = null;
  }
}
