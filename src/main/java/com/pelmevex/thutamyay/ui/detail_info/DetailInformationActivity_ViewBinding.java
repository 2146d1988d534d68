/*
 * Butter Knife binding for DetailInformationActivity. The constructor finds each bound view under
 * a root view, casts it and assigns it to the activity's fields. It also wires debounced click
 * listeners on the photo and save icon to onTapImage and onTapSave. unbind reverses all of this
 * once; a second call throws.
 */
package com.pelmevex.thutamyay.ui.detail_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class DetailInformationActivity_ViewBinding implements Unbinder {
  private DetailInformationActivity target;

  private View photoView;

  private View saveView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as
   * ButterKnife.bind(this) does in onCreate.
   */
  public DetailInformationActivity_ViewBinding(DetailInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailInformationActivity_ViewBinding(final DetailInformationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted description names the
    // field in that error.
    target.rvRelatedNew = Utils.findRequiredViewAsType(source, R.id.rv_related_news, "field 'rvRelatedNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_photo, "field 'photo' and method 'onTapImage'");
    target.photo = Utils.castView(view, R.id.iv_new_photo, "field 'photo'", ImageView.class);
    // Kept so unbind can remove the listener from the same view.
    photoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the zoom
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapImage();
      }
    });
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'infoTitle'", TextView.class);
    target.infoDate = Utils.findRequiredViewAsType(source, R.id.tv_info_date, "field 'infoDate'", TextView.class);
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'infoContent'", TextView.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
    target.tvScreenTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'tvScreenTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRelatedNew = Utils.findRequiredViewAsType(source, R.id.tv_related_new_title, "field 'tvRelatedNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onTapSave'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTapSave();
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.fl_detail_view, "field 'detailView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailInformationActivity target = this.target;
    // The target is cleared right after this check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelatedNew = null;
    target.photo = null;
    target.infoTitle = null;
    target.infoDate = null;
    target.infoContent = null;
    target.llDetailInfo = null;
    target.tvScreenTitle = null;
    target.toolbar = null;
    target.tvRelatedNew = null;
    target.ivSave = null;
    target.detailView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    photoView.setOnClickListener(null);
    photoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
