/*
 * Gives each RecyclerView item the spacing on its leading sides and adds the trailing side only at
 * the end of the list. Neighbouring items therefore share a single gap rather than a doubled one.
 */
package com.pelmevex.thutamyay.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap around and between the items of a list: mode 0 horizontal, 1 vertical, 2 grid.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        boolean last = position == itemCount - 1;
        // Horizontal lists give every item left, top and bottom spacing, and right spacing only to
        // the last item. Vertical lists do the same with the bottom edge.
        if (displayMode == HORIZONTAL) {
            outRect.set(spacing, spacing, last ? spacing : 0, spacing);
        } else if (displayMode == VERTICAL) {
            outRect.set(spacing, spacing, spacing, last ? spacing : 0);
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Rows round up: 7 items in 3 columns give (7+2)/3 = 3 rows. Position 5 gets right
            // spacing because 5 % 3 = 2, the last column. Position 6 gets bottom spacing because 6
            // / 3 = 2, the last row.
            int rows = (itemCount + cols - 1) / cols;
            outRect.set(spacing, spacing, position % cols == cols - 1 ? spacing : 0,
                    position / cols == rows - 1 ? spacing : 0);
        }
    }
}
