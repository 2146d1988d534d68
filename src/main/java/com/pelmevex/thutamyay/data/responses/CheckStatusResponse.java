/*
 * Gson-parsed reply of four strings: msisdn, subscribe_status, token and provider. Unlike
 * CheckMsisdnResponse it has no "status" or "data" key. Any key the server omits leaves its getter
 * returning null.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class CheckStatusResponse {

    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("subscribe_status")
    private String subscribeStatus;
    @SerializedName("token")
    private String token;
    @SerializedName("provider")
    private String provider;

    public String getMsisdn() {
        return msisdn;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }

    public String getToken() {
        return token;
    }

    public String getProvider() {
        return provider;
    }

}
