package com.pelmevex.thutamyay.ui.agri_tech;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.pelmevex.thutamyay.R;

public class AgriTechFragment_ViewBinding implements Unbinder {
  private AgriTechFragment target;

  public AgriTechFragment_ViewBinding(AgriTechFragment target, View source) {
    this.target = target;

    target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.ephv_agri_tech, "field 'mExpandableView'", ExpandablePlaceHolderView.class);
  }

  @Override
  public void unbind() {
    AgriTechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableView = null;
  }
}
