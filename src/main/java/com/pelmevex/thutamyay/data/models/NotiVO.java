/*
 * A Gson-parsed notification; NotiMessageAdapter shows only its title and date, both as the
 * server's strings.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * One notification; post_id names the post a news notification opens.
 */
public class NotiVO {

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    @SerializedName("image")
    private String image;

    /**
     * Stays 0 when the JSON has no post_id.
     */
    @SerializedName("post_id")
    private int postId;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public int getPostId() {
        return postId;
    }
}
