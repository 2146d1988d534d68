/*
 * Connects SearchActivity's annotated fields and its clear-icon click handler to views under a
 * root, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup fails at once, quoting the field name, if an id is missing or has
 * the wrong type. Only the clear icon gets a listener, and it is kept in ivClearView so unbind can
 * detach it.
 */
package com.pelmevex.thutamyay.ui.search_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the window's top view, so every id in the content layout is found under
    // it. This needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edSearch'", EditText.class);
    // One lookup serves both the field and the click binding, so the cast to ImageView is done in
    // a separate step.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clearButton'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Debouncing drops a repeat click delivered before the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearButton();
      }
    });
    target.tvSearchNew = Utils.findRequiredViewAsType(source, R.id.tv_search_news, "field 'tvSearchNew'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_searchProgress, "field 'progressBar'", ProgressBar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'view'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edSearch = null;
    target.ivClear = null;
    target.tvSearchNew = null;
    target.progressBar = null;
    target.rvSearch = null;
    target.view = null;

    // Removing the listener stops the view's anonymous listener from keeping the activity
    // reachable after unbind.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
