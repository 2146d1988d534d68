/*
 * Gson-parsed reply with msisdn, subscribe_status and token strings, plus "data" parsed as an
 * ErrorObj object. It has the fields of CheckMsisdnResponse plus token, and missing keys read as
 * null.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.ErrorObj;

public class SubscribeWithOTPResponse {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("subscribe_status")
    private String subscribeStatus;
    @SerializedName("token")
    private String token;
    @SerializedName("data")
    private ErrorObj errorObj;

    public String getMsisdn() {
        return msisdn;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public ErrorObj getErrorObj() {
        return errorObj;
    }

    public String getToken() {
        return token;
    }
}
