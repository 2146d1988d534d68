/*
 * Gson-parsed reply of three strings read from "status", "provider" and "message", each null when
 * absent; it reads "status" rather than the "error_code" key that UnSubscribeResponse uses.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class TeleUnSubscribeResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("provider")
    private String provider;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getProvider() {
        return provider;
    }

    public String getMessage() {
        return message;
    }
}
