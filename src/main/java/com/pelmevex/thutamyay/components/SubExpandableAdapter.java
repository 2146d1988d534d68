/*
 * Lists sub-categories in a RecyclerView, one row per item inflated from item_expandable, showing
 * the name and a right arrow. Rows use the view holder from ExpandableAdapter; tapping a row's
 * header opens the posts screen for that sub-category's id and name.
 */
package com.pelmevex.thutamyay.components;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.data.models.AgriTechSubCategoryVO;
import com.pelmevex.thutamyay.ui.agri_tech_detail_posts.AgriTechPostsActivity;

import java.util.List;

public class SubExpandableAdapter extends RecyclerView.Adapter<ExpandableAdapter.ExpandableViewHolder> {
    /**
     * Held by reference, not copied; its size is the row count, so changes made to it need a
     * notify call before they show.
     */
    private List<AgriTechSubCategoryVO> itemList;

    public static class ExpandableViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView detailText;
        public ImageView expandButton;
        public LinearLayout expandableLayout;
        public LinearLayout headerLayout;

        public ExpandableViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
            detailText = itemView.findViewById(R.id.detail_text);
            expandButton = itemView.findViewById(R.id.expand_button);
            headerLayout = itemView.findViewById(R.id.header_layout);
        }
    }

    public SubExpandableAdapter(List<AgriTechSubCategoryVO> itemList) {
        this.itemList = itemList;
    }

    @Override
    public ExpandableAdapter.ExpandableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_expandable, parent, false);

        return new ExpandableAdapter.ExpandableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpandableAdapter.ExpandableViewHolder holder, int position) {
        AgriTechSubCategoryVO item = itemList.get(position);
        holder.titleText.setText(item.getSubCategoryName());
        holder.expandButton.setImageResource(R.drawable.ic_arrow_right);

        // The lambda captures the item bound now; when the row is recycled and bound again, the
        // listener is replaced.
        holder.headerLayout.setOnClickListener(v -> {
                Intent intent = AgriTechPostsActivity.newIntent(item.getSubCategoryId(),item.getSubCategoryName());
                // Lets startActivity work even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
