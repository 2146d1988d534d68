/*
 * Gson-parsed reply with msisdn and subscribe_status strings, an ErrorObj from "data", and the
 * "token" key stored as accessToken.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.ErrorObj;

public class VerifyOtpForMsisdnResponse {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("subscribe_status")
    private String subscribeStatus;
    /**
     * The JSON key is "token" even though the getter is getAccessToken; renaming the field leaves
     * parsing unchanged as long as the annotation stays.
     */
    @SerializedName("token")
    private String accessToken;
    @SerializedName("data")
    private ErrorObj errorObj;

    public String getMsisdn() {
        return msisdn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public ErrorObj getErrorObj() {
        return errorObj;
    }
}
