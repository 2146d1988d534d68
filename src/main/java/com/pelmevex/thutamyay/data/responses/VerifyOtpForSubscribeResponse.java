/*
 * Gson-parsed reply with the same four keys as RegistrationResponse: "error_code", "errorDesc",
 * "cgId" and "transId". Only the Java field for "cgId" is spelled cgID, which parsing ignores
 * because the annotation sets the key.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpForSubscribeResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("errorDesc")
    private String errorDesc;
    @SerializedName("cgId")
    private String cgID;
    @SerializedName("transId")
    private String transId;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getCgID() {
        return cgID;
    }

    public String getTransId() {
        return transId;
    }
}
