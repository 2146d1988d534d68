/*
 * Gson-parsed reply of two strings from the "error_code" and "errorDesc" keys, the same pair
 * RegistrationResponse reads.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class UnSubscribeResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("errorDesc")
    private String errorDesc;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
