/*
 * Gson-parsed reply with msisdn and subscribe_status strings; here "data" is parsed as an ErrorObj
 * object, not a list, and is null when absent.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.ErrorObj;

public class CheckMsisdnResponse {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("subscribe_status")
    private String subscribeStatus;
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
}
