/*
 * Shows search results as rows with a Glide-loaded image and a title, and opens the detail screen
 * for a row when it is tapped. The InfoVO list is kept by reference, and setData swaps it and
 * redraws every row. Each holder keeps its item and its view's context, and onClick uses them to
 * build the intent and start DetailInformationActivity directly, without any listener.
 */
package com.pelmevex.thutamyay.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.ui.detail_info.DetailInformationActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    private List<InfoVO> searchList;
    /**
     * The inflater is created from ThuTaMyayApp.getContext() at construction. The rows it inflates
     * carry that context, not the screen's.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list is swapped for an empty one, so the adapter shows zero rows.
     */
    public SearchAdapter(List<InfoVO> searchList) {
        if (searchList == null) {
            this.searchList = new ArrayList<>();
        } else {
            this.searchList = searchList;
        }
    }

    public void setData(List<InfoVO> searchList) {
        this.searchList = searchList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the view_item_info layout, and its iv_new_photo and tv_new_title ids, which
        // NotiNewsAdpater also uses.
        View view = inflater.inflate(R.layout.view_item_info, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            holder.setData(searchList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_new_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_new_title)
        TextView tvTitle;
        private InfoVO infoVO;
        private Context mContext;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(InfoVO infoVO) {
            // The item must not be null, because it is read directly here and in onClick, with no
            // null check.
            this.infoVO = infoVO;
            // Loads the result's image with a placeholder while it loads and center-cropping so
            // that the image fills the view.
            Glide.with(ivPhoto.getContext())
                    .load(infoVO.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_new_place_holder).centerCrop())
                    .into(ivPhoto);
            tvTitle.setText(infoVO.getTitle());
        }

        @Override
        public void onClick(View v) {
            // Builds the detail intent from the tapped item's id.
            Intent intent = DetailInformationActivity.newIntent(infoVO.getId());
            // mContext comes from a row inflated through the ThuTaMyayApp context rather than an
            // Activity. Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
