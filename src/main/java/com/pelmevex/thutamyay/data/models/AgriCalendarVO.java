/*
 * Holds one agricultural calendar entry that Gson fills from JSON using the @SerializedName keys;
 * with getters only, its fields are set by deserialization and read afterwards.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class AgriCalendarVO {

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String agriCalendarImage;

    @SerializedName("season_crop")
    private String seasonCrop;

    /**
     * Parsing matches the JSON key to_do, not the field name.
     */
    @SerializedName("to_do")
    private String agri_toDo;

    @SerializedName("to_avoid")
    private String agri_toAvoid;

    public String getId() {
        return id;
    }

    public String getAgriCalendarImage() {
        return agriCalendarImage;
    }

    public String getSeasonCrop() {
        return seasonCrop;
    }

    public String getAgri_toDo() {
        return agri_toDo;
    }

    public String getAgri_toAvoid() {
        return agri_toAvoid;
    }
}
