/*
 * Holds one region's weather parsed from JSON: region name, minimum and maximum temperature, a day
 * phrase and a day image, all kept as strings and read through getters.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class WeatherVO {

    @SerializedName("region_name")
    private String regionName;

    @SerializedName("min_temp")
    private String minTemp;

    @SerializedName("max_temp")
    private String maxiTemp;

    /**
     * Read from day_phrase, not a key named after the field.
     */
    @SerializedName("day_phrase")
    private String iconPhrase;

    @SerializedName("day_img")
    private String image;

    public String getRegionName() {
        return regionName;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public String getMaxiTemp() {
        return maxiTemp;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public String getImage() {
        return image;
    }
}
