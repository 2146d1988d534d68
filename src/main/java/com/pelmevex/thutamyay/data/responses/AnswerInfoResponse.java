/*
 * Gson-parsed reply where "data" is a single AnswerVO object rather than an array, so a JSON array
 * under that key fails to parse.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.AnswerVO;

public class AnswerInfoResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private AnswerVO answerVO;

    public String getStatus() {
        return status;
    }

    public AnswerVO getAnswerVO() {
        return answerVO;
    }
}
