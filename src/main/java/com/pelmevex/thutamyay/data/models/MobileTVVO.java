/*
 * A Gson-parsed video record with getters only. MobileTVAdapter shows its title and preview_img,
 * and passes id and channel_type on when a row is tapped.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a mobile-TV channel; video is its stream URL.
 */
public class MobileTVVO {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("video")
    private String video;

    @SerializedName("preview_img")
    private String previewImg;

    /**
     * A string from the server, sent with the id when a row is tapped.
     */
    @SerializedName("channel_type")
    private String channelType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getChannelType() {
        return channelType;
    }
}
