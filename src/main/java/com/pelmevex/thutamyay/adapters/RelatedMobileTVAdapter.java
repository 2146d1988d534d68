package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Related video rows under the player: preview and title. A tap hands the video to the listener.
 */
public class RelatedMobileTVAdapter extends RecyclerView.Adapter<RelatedMobileTVAdapter.RelatedVideoViewHolder> {

    private List<MobileTVVO> videoList;
    private relatedPostItemClick mItemClick;
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list becomes an empty one; otherwise the caller's list is used directly.
     */
    public RelatedMobileTVAdapter(List<MobileTVVO> videoList) {
        this.videoList = videoList == null ? new ArrayList<>() : videoList;
    }

    public void setNotifyData(List<MobileTVVO> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public void setRelatedPostOnClickLisetner(relatedPostItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    @NonNull
    @Override
    public RelatedVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedVideoViewHolder(inflater.inflate(R.layout.view_item_mobile_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedVideoViewHolder holder, int position) {
        holder.setData(videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class RelatedVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivPreview;
        private TextView tvTitle;
        private MobileTVVO video;

        RelatedVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_video_preview);
            tvTitle = itemView.findViewById(R.id.tv_video_title);
            itemView.setOnClickListener(this);
        }

        void setData(MobileTVVO video) {
            this.video = video;
            Glide.with(ivPreview.getContext()).load(video.getPreviewImg())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_video).centerCrop())
                    .into(ivPreview);
            tvTitle.setText(video.getTitle());
        }

        @Override
        public void onClick(View v) {
            mItemClick.relatedPostItemClick(video);
        }
    }

    /**
     * Receives the tapped related video.
     */
    public interface relatedPostItemClick {
        void relatedPostItemClick(MobileTVVO video);
    }
}
