/*
 * Gson-parsed reply with a status string, an int count and a boolean "hour_limit"; missing
 * primitives default to 0 and false rather than null.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class LuckyDrawResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("count")
    private int count;
    @SerializedName("hour_limit")
    private boolean hourLimit;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public boolean isHourLimit() {
        return hourLimit;
    }
}
