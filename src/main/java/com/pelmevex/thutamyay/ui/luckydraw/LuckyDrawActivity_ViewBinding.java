/*
 * Binds LuckyDrawActivity's views and click handlers. The constructor looks up each required view
 * by id into the activity's fields, and it routes iv_play to onTapPlay and tv_rule to onTap
 * through debouncing listeners. It keeps the target and the two clickable views so unbind can null
 * the fields and detach the listeners, and unbind may run only once.
 */
package com.pelmevex.thutamyay.ui.luckydraw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  private LuckyDrawActivity target;

  private View ivPlayView;

  private View tvRuleView;

  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or the view is of another type; the quoted text only
    // names the field in that error.
    target.ivLuckyNumberOne = Utils.findRequiredViewAsType(source, R.id.iv_lucky_number_one, "field 'ivLuckyNumberOne'", ImageView.class);
    target.ivLuckyNumberTwo = Utils.findRequiredViewAsType(source, R.id.iv_lucky_number_two, "field 'ivLuckyNumberTwo'", ImageView.class);
    target.ivLuckyNumberThree = Utils.findRequiredViewAsType(source, R.id.iv_lucky_number_three, "field 'ivLuckyNumberThree'", ImageView.class);
    target.llContainerLuckyDraw = Utils.findRequiredViewAsType(source, R.id.ll_container_luckyDraw, "field 'llContainerLuckyDraw'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onTapPlay'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // Kept so unbind can remove this listener later.
    ivPlayView = view;
    // The debouncing listener drops rapid repeat clicks, which adds to onTapPlay's own clickable
    // guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTapPlay();
      }
    });
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_kan_san_mal, "field 'flView'", FrameLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'title'", TextView.class);
    // tv_rule is bound only for its click and has no matching field.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onTap'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTap();
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDrawActivity target = this.target;
    // A second unbind fails here, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLuckyNumberOne = null;
    target.ivLuckyNumberTwo = null;
    target.ivLuckyNumberThree = null;
    target.llContainerLuckyDraw = null;
    target.progressBar = null;
    target.ivPlay = null;
    target.flView = null;
    target.tvCountDown = null;
    target.toolbar = null;
    target.title = null;

    // Detaching the listeners stops the views from keeping the activity reachable through these
    // inner classes.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
