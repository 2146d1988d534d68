/*
 * Binds the five views that ArticleNewFragment marks with @BindView, including the parent
 * LinearLayout stored in its rootView field. The constructor finds each id and throws if a view is
 * missing or has the wrong type. unbind nulls every field and refuses to run twice.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class ArticleNewFragment_ViewBinding implements Unbinder {
  private ArticleNewFragment target;

  public ArticleNewFragment_ViewBinding(ArticleNewFragment target, View source) {
    this.target = target;

    target.rvArticleNew = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvArticleNew'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.pbFooterLoad = Utils.findRequiredViewAsType(source, R.id.pb_footer_load, "field 'pbFooterLoad'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Sets the fragment's rootView field. That field is separate from the local variable
    // onCreateView inflates and returns.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_layout_parent, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleNewFragment target = this.target;
    // After the first unbind the target reference is null, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticleNew = null;
    target.mProgressBar = null;
    target.pbFooterLoad = null;
    target.mSwipeRefreshLayout = null;
    target.rootView = null;
  }
}
