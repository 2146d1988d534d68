/*
 * Connects QuestionsInfoFragment to its inflated layout. The constructor looks up four views by id
 * into the fragment's fields and wires the add button's click to onAddQuestion. unbind undoes this
 * once, clearing those fields and the click listener.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class QuestionsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses that to refuse a second call.
   */
  private QuestionsInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View fabQuestionView;

  @UiThread
  public QuestionsInfoFragment_ViewBinding(final QuestionsInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has another type.
    target.rvQuestionInfo = Utils.findRequiredViewAsType(source, R.id.rv_question_info, "field 'rvQuestionInfo'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fab_question, "method 'onAddQuestion'");
    fabQuestionView = view;
    // The debouncing listener ignores clicks that come too soon after an accepted one before
    // calling onAddQuestion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionInfo = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.pbFooterLoad = null;

    // Removing the listener drops the button's reference, through the anonymous class, to the
    // fragment.
    fabQuestionView.setOnClickListener(null);
    fabQuestionView = null;
  }
}
