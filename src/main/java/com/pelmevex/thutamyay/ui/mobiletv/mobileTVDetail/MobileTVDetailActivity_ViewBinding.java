/*
 * Binds MobileTVDetailActivity's annotated view fields and its read-more click, and undoes both.
 * The one-argument constructor searches from the window's decor view, so lookups cover the
 * activity's whole content. The two-argument one finds each id under source and casts it to the
 * field's type, failing if any is missing. The read-more button gets a click listener that calls
 * onTapDescriptionview, and it is also kept in viewBtnReadMore so unbind can remove that listener.
 * unbind nulls every field and throws if it is called a second time.
 */
package com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class MobileTVDetailActivity_ViewBinding implements Unbinder {
  private MobileTVDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View viewBtnReadMore;

  public MobileTVDetailActivity_ViewBinding(MobileTVDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MobileTVDetailActivity_ViewBinding(final MobileTVDetailActivity target, View source) {
    this.target = target;

    target.rvRelatedMobileTv = Utils.findRequiredViewAsType(source, R.id.rv_related_mobileTV, "field 'rvRelatedMobileTv'", RecyclerView.class);
    target.tvVidTitle = Utils.findRequiredViewAsType(source, R.id.tv_vid_title, "field 'tvVidTitle'", TextView.class);
    target.fldetailMobile = Utils.findRequiredViewAsType(source, R.id.fl_detailMobile, "field 'fldetailMobile'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.vidProgressBar = Utils.findRequiredViewAsType(source, R.id.vid_progress, "field 'vidProgressBar'", ProgressBar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_vid, "field 'tvDescription'", TextView.class);
    // The view is looked up once and then cast, because the same button serves both the field and
    // the click method; the error text names both.
    View view = Utils.findRequiredView(source, R.id.btn_readMore, "field 'btnReadMore' and method 'onTapDescriptionview'");
    target.btnReadMore = Utils.castView(view, R.id.btn_readMore, "field 'btnReadMore'", Button.class);
    viewBtnReadMore = view;
    // DebouncingOnClickListener merges rapid repeated taps into a single call to
    // onTapDescriptionview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapDescriptionview();
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_videoRelatedList, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MobileTVDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelatedMobileTv = null;
    target.tvVidTitle = null;
    target.fldetailMobile = null;
    target.mProgressBar = null;
    target.vidProgressBar = null;
    target.tvDescription = null;
    target.btnReadMore = null;
    target.mLinearLayout = null;

    // Clearing the listener stops the button from keeping a reference to the activity through
    // target.
    viewBtnReadMore.setOnClickListener(null);
    viewBtnReadMore = null;
  }
}
