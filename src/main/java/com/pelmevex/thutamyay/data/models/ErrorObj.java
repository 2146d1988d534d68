/*
 * Carries the error fields parsed from a JSON error body; values are read through getters only.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class ErrorObj {
    /**
     * Key styles are mixed, snake_case here and camelCase below, and each must match the JSON
     * exactly.
     */
    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("errorDesc")
    private String errorDesc;

    @SerializedName("cgId")
    private String cgId;

    @SerializedName("transId")
    private String transId;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getCgId() {
        return cgId;
    }

    public String getTransId() {
        return transId;
    }
}
