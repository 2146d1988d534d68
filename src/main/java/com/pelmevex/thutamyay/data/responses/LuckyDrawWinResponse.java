/*
 * Gson-parsed reply whose "data" key is a string exposed through getMessage. It also has a
 * "current_count" int and a "hour_limit" boolean, which default to 0 and false when absent.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class LuckyDrawWinResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private String message;
    @SerializedName("current_count")
    private int currentCount;
    @SerializedName("hour_limit")
    private boolean hourLimit;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public boolean isHourLimit() {
        return hourLimit;
    }
}
