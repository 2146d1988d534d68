package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

/**
 * data is the URL of the result image for the score.
 */
public class QuizResultResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
