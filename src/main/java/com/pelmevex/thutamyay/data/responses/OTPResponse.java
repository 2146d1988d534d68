/*
 * Gson-parsed reply of two strings read from the "status" and "msisdn" keys, each null if the
 * server omits it.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class OTPResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("msisdn")
    private String msisdn;

    public String getStatus() {
        return status;
    }

    public String getMsisdn() {
        return msisdn;
    }
}
