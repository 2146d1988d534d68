/*
 * A Gson-parsed reply holding msisdn, status, token and he_flag, all kept as strings and read
 * through getters only.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class MSISDNResponse {

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("he_flag")
    private String heFlag;

    public String getMsisdn() {
        return msisdn;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getHeFlag() {
        return heFlag;
    }
}
