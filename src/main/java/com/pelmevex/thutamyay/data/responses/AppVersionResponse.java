/*
 * Gson-parsed reply carrying a status string and a numeric app version.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    @SerializedName("status")
    private String status;
    /**
     * The key must stay "app_vesrion" exactly as spelled; if it is absent, the primitive double
     * stays 0.0.
     */
    @SerializedName("app_vesrion")
    private double appVersion;

    public String getStatus() {
        return status;
    }

    public double getAppVersion() {
        return appVersion;
    }

}
