package com.pelmevex.thutamyay.adapters;

import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

/**
 * Related video rows under the player, the same rows as a channel's. A tap hands the video to the
 * listener.
 */
public class RelatedMobileTVAdapter extends MobileTVAdapter {

    private relatedPostItemClick mItemClick;

    public RelatedMobileTVAdapter(List<MobileTVVO> videoList) {
        super(videoList, null);
    }

    public void setRelatedPostOnClickLisetner(relatedPostItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    @Override
    protected void onVideoClick(MobileTVVO video) {
        mItemClick.relatedPostItemClick(video);
    }

    /**
     * Receives the tapped related video.
     */
    public interface relatedPostItemClick {
        void relatedPostItemClick(MobileTVVO video);
    }
}
