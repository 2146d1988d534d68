/*
 * A Gson-parsed reply holding only a status string.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class QuestionFormResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
