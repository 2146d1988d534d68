/*
 * Gson-parsed reply of four strings keyed "error_code", "errorDesc", "cgId" and "transId". The
 * keys mix snake case and camel case, so each @SerializedName must match the server exactly.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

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
