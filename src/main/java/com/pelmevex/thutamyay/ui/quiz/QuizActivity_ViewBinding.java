/*
 * Connects the annotated fields and click handlers of QuizActivity to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required id, casts the view to the field's
 * type and stores it in the activity. The question text, the next button and the finish label also
 * get click listeners that forward to onTapQuestion, callNextQuiz and timerFinish. Those three
 * views are kept here so that unbind can remove their listeners after it clears every bound field.
 */
package com.pelmevex.thutamyay.ui.quiz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.components.CustomQuizAnsBtn;
import com.pelmevex.thutamyay.components.CustomQuizRadioGroup;

public class QuizActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private QuizActivity target;

    /**
     * Held only so that unbind can detach the click listener from this view.
     */
    private View tvQuizView;

    private View btnNextView;

    private View tvFinishView;

    public QuizActivity_ViewBinding(QuizActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set; QuizActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public QuizActivity_ViewBinding(final QuizActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, and
        // castView fails if the view is not a TextView, so the layout and the field types must
        // match.
        view = Utils.findRequiredView(source, R.id.tv_quiz, "field 'tvQuestion' and method 'onTapQuestion'");
        target.tvQuestion = Utils.castView(view, R.id.tv_quiz, "field 'tvQuestion'", TextView.class);
        tvQuizView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens one dialog
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapQuestion();
            }
        });
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", CustomQuizRadioGroup.class);
        target.rbtnOptA = Utils.findRequiredViewAsType(source, R.id.rbtn_optA, "field 'rbtnOptA'", CustomQuizAnsBtn.class);
        target.rbtnOptB = Utils.findRequiredViewAsType(source, R.id.rbtn_optB, "field 'rbtnOptB'", CustomQuizAnsBtn.class);
        target.rbtnOptC = Utils.findRequiredViewAsType(source, R.id.rbtn_optC, "field 'rbtnOptC'", CustomQuizAnsBtn.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'callNextQuiz'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because callNextQuiz takes a View parameter;
                // onTapQuestion takes none.
                target.callNextQuiz(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'timerFinish'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timerFinish(p0);
            }
        });
        target.tvPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tvPageCount'", TextView.class);
        target.rlQuizLayout = Utils.findRequiredViewAsType(source, R.id.rl_quiz_layout, "field 'rlQuizLayout'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_quiz_container, "field 'mFramelayout'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuizActivity target = this.target;
        // A second unbind throws instead of silently clearing a target that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's views; any use of these fields after unbind
        // finds null.
        target.tvQuestion = null;
        target.rg = null;
        target.rbtnOptA = null;
        target.rbtnOptB = null;
        target.rbtnOptC = null;
        target.tvCountDown = null;
        target.btnNext = null;
        target.tvFinish = null;
        target.tvPageCount = null;
        target.rlQuizLayout = null;
        target.progressBar = null;
        target.mFramelayout = null;
        target.toolbar = null;
        target.tvTitle = null;

        // Listeners are removed so the views no longer reach the activity through the forwarding
        // callbacks.
        tvQuizView.setOnClickListener(null);
        tvQuizView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
