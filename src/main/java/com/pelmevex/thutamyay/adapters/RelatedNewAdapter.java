/*
 * Shows related posts as rows with an image and a title, using Glide to load each image. The
 * adapter keeps the InfoVO list by reference, and setNotifyData replaces it and redraws every row.
 * Each holder records the item it last bound, and a tap sends that item's id to the
 * RelatedPostItemClick set through setRelatedPostItemClick. That listener must be set before the
 * rows can be tapped, because the holder calls it without a check.
 */
package com.pelmevex.thutamyay.adapters;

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

import java.util.ArrayList;
import java.util.List;

public class RelatedNewAdapter extends RecyclerView.Adapter<RelatedNewAdapter.RelatedNewsViewHolder> {

    private List<InfoVO> relatedInfoList;
    /**
     * The inflater is built from ThuTaMyayApp.getContext() once, at construction, and is reused
     * for each row.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());
    private RelatedPostItemClick mRelatedPostItemClick;

    /**
     * A null list becomes an empty list, giving zero rows. A non-null list is stored without
     * copying.
     */
    public RelatedNewAdapter(List<InfoVO> relatedInfoList) {
        if (relatedInfoList == null) {
            this.relatedInfoList = new ArrayList<>();
        } else {
            this.relatedInfoList = relatedInfoList;
        }
    }

    /**
     * The new list is stored as given, and every row is redrawn, because notifyDataSetChanged
     * carries no position details.
     */
    public void setNotifyData(List<InfoVO> relatedInfoList) {
        this.relatedInfoList = relatedInfoList;
        notifyDataSetChanged();
    }

    public void setRelatedPostItemClick(RelatedPostItemClick mRelatedPostItemClick) {
        this.mRelatedPostItemClick = mRelatedPostItemClick;
    }

    @NonNull
    @Override
    public RelatedNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = inflater.inflate(R.layout.view_item_related_news, parent, false);
        return new RelatedNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedNewsViewHolder holder, int position) {
        if (holder instanceof RelatedNewsViewHolder) {
            holder.setData(relatedInfoList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return relatedInfoList.size();
    }

    class RelatedNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_related_new_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_related_new_title)
        TextView tvTitle;
        /**
         * The last bound item, which onClick reads to find the post id.
         */
        private InfoVO infoVO;

        /**
         * The constructor is private, so only the enclosing adapter creates these holders. It also
         * makes the whole row clickable, with the holder as the listener.
         */
        private RelatedNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        public void setData(InfoVO infoVO) {
            // A null item is ignored, so infoVO and the views keep their previous values.
            if (infoVO != null) {
                this.infoVO = infoVO;
                // Loads the item's image into the photo view, showing the placeholder while
                // loading and center-cropping the result to fill the view.
                Glide.with(ivPhoto.getContext()).load(infoVO.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.default_new_place_holder).centerCrop())
                        .into(ivPhoto);
                tvTitle.setText(infoVO.getTitle());
            }
        }

        @Override
        public void onClick(View v) {
            // Sends the id of the item last bound to the listener registered on the adapter.
            mRelatedPostItemClick.relatedPostItemClick(infoVO.getId());
        }
    }

    /**
     * Implemented by the host screen to receive the id of the tapped related post.
     */
    public interface RelatedPostItemClick {
        void relatedPostItemClick(int postId);
    }
}
