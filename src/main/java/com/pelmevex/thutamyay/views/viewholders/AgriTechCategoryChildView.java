/*
 * Binds one sub-category row in an expandable list built with the PlaceHolderView library, and a
 * tap on the row opens the posts screen for that sub-category. The library injects the annotated
 * views and positions, then calls onResolved, which sets the row label and attaches the click
 * handler. The sub-category given to the constructor supplies both the label and the id and name
 * passed to the posts screen.
 */
package com.pelmevex.thutamyay.views.viewholders;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.ChildPosition;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.data.models.AgriTechSubCategoryVO;
import com.pelmevex.thutamyay.ui.agri_tech_detail_posts.AgriTechPostsActivity;

@Layout(R.layout.view_item_category_agritech_child)
public class AgriTechCategoryChildView {
    @ParentPosition
    private int mParentPosition;

    @ChildPosition
    private int mChildPosition;

    private Context mContext;

    @View(R.id.tv_category_child)
    private TextView tvCategoryChild;

    @View(R.id.ll_toggle_child_view)
    private LinearLayout toogleChildView;

    private AgriTechSubCategoryVO subCategory;

    /**
     * Both arguments are kept for the life of the row: the context is used on each tap, and the
     * sub-category is read both when binding and on each tap.
     */
    public AgriTechCategoryChildView(Context context, AgriTechSubCategoryVO subCategory) {
        mContext = context;
        this.subCategory = subCategory;
    }

    @Resolve
    private void onResolved() {
        // A null subCategory makes this throw.
        tvCategoryChild.setText(subCategory.getSubCategoryName());
        toogleChildView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = AgriTechPostsActivity.newIntent(
                        subCategory.getSubCategoryId(),
                        subCategory.getSubCategoryName()
                );
                // The stored context need not be an Activity, and Android throws when an activity
                // is started from a non-Activity context without this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

}
