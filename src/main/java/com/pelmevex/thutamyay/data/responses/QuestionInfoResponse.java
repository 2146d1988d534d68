/*
 * Gson-parsed reply with a status string and the "data" array as QuestionVO items, the same
 * element type HomeInformationResponse reads from "question_answer".
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.QuestionVO;

import java.util.List;

public class QuestionInfoResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<QuestionVO> questionList;

    public String getStatus() {
        return status;
    }

    public List<QuestionVO> getQuestionList() {
        return questionList;
    }
}
