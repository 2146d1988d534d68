/*
 * Gson-parsed reply that reads the "data" key as one string, exposed by getAdImage, plus the
 * status string.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class AdResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private String adImage;

    public String getStatus() {
        return status;
    }

    public String getAdImage() {
        return adImage;
    }
}
