/*
 * Binds a list of MobileTVVO items to recycler rows. onCreateViewHolder inflates
 * view_item_mobile_tv, onBindViewHolder hands the item at that position to its holder, and the
 * holder loads the preview with Glide and sends its tap through onVideoClick. Subclasses override
 * onVideoClick to send the tap somewhere other than the controller. The list is shared with the
 * caller and replaced whole by setNotifyData.
 */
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
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Video rows of a channel: preview and title. A tap asks the controller to open the video.
 */
public class MobileTVAdapter extends RecyclerView.Adapter<MobileTVAdapter.MobileTVViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show on the next
     * bind.
     */
    private List<MobileTVVO> videoList;
    /**
     * May be null, as RelatedMobileTVAdapter passes it; only the base onVideoClick reads it.
     */
    private ControllerActionItem mController;
    /**
     * Made once per adapter from the application context, so ThuTaMyayApp.onCreate must have run
     * first.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list becomes an empty one; otherwise the caller's list is used directly.
     */
    public MobileTVAdapter(List<MobileTVVO> videoList, ControllerActionItem controller) {
        this.mController = controller;
        this.videoList = videoList == null ? new ArrayList<>() : videoList;
    }

    /** Rows made from now on report to this controller. */
    public void setController(ControllerActionItem controller) {
        this.mController = controller;
    }

    /**
     * Replaces the list outright and redraws every row, because no diff is computed.
     */
    public void setNotifyData(List<MobileTVVO> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MobileTVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the XML apply.
        return new MobileTVViewHolder(inflater.inflate(R.layout.view_item_mobile_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MobileTVViewHolder holder, int position) {
        holder.setData(videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    class MobileTVViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivPreview;
        private TextView tvTitle;
        /**
         * The item last bound to this holder. onClick reads it, so a recycled holder opens
         * whatever it shows now.
         */
        private MobileTVVO video;

        MobileTVViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.iv_video_preview);
            tvTitle = itemView.findViewById(R.id.tv_video_title);
            itemView.setOnClickListener(this);
        }

        void setData(MobileTVVO video) {
            this.video = video;
            // Glide ties the request to the view and cancels any earlier load into the same
            // ImageView when the holder is rebound.
            Glide.with(ivPreview.getContext()).load(video.getPreviewImg())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder_video).centerCrop())
                    .into(ivPreview);
            tvTitle.setText(video.getTitle());
        }

        @Override
        public void onClick(View v) {
            onVideoClick(video);
        }
    }

    /** A tapped row: the controller opens the video. */
    protected void onVideoClick(MobileTVVO video) {
        // Passes only the id and the channel type, not the whole item.
        mController.onTapVideoClick(video.getId(), video.getChannelType());
    }
}
