/*
 * A Gson-parsed reply with a status string and a message, read through getters only.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class SavePostResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
