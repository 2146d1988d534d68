/*
 * Gson-parsed detail reply: "data" is a single MobileTVVO object while "related_articles" is a
 * list of MobileTVVO, so the two keys expect different JSON shapes.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

public class MobileTVDetailResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private MobileTVVO video;
    @SerializedName("related_articles")
    private List<MobileTVVO> relatedVideo;

    public String getStatus() {
        return status;
    }

    public MobileTVVO getVideo() {
        return video;
    }

    public List<MobileTVVO> getRelatedVideo() {
        return relatedVideo;
    }
}
