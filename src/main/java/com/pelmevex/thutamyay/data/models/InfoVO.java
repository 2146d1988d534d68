/*
 * Gson fills the fields from the JSON keys named in the annotations. There are no setters, so
 * values come only from parsing.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * One post. content is HTML; date_period is the server's text for how long ago it was posted.
 */
public class InfoVO {

    @SerializedName("id")
    private int id;

    /**
     * Filled from "category_id"; the getter keeps this field's spelling.
     */
    @SerializedName("category_id")
    private int categoryid;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("content")
    private String content;

    @SerializedName("date_period")
    private String datePeriod;

    /**
     * Kept as the server's string and not checked against any set of values.
     */
    @SerializedName("news_type")
    private String newsType;

    public int getId() {
        return id;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getDatePeriod() {
        return datePeriod;
    }

    public String getNewsType() {
        return newsType;
    }
}
