/*
 * Connects FavouritePostFragment's list and centre progress bar to views in the layout and clears
 * them on unbind. Each lookup throws with the field's name if the view is missing or of the wrong
 * type. A second unbind throws because target is already null.
 */
package com.pelmevex.thutamyay.ui.info;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.thutamyay.R;

public class FavouritePostFragment_ViewBinding implements Unbinder {
    private FavouritePostFragment target;

    public FavouritePostFragment_ViewBinding(FavouritePostFragment target, View source) {
        this.target = target;

        target.rvFavPost = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvFavPost'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FavouritePostFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFavPost = null;
        // Only these two fields are bound, so the fragment has no footer bar or refresh layout to
        // clear.
        target.mProgressBar = null;
    }
}
