/*
 * Gson-parsed reply with a status string, the "data" array as QuizVO items, and an int "limit"
 * that reads as 0 when the key is missing.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.QuizVO;

import java.util.List;

public class QuizResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("limit")
    private int limit;
    @SerializedName("data")
    private List<QuizVO> quizList;

    public int getLimit() {
        return limit;
    }

    public String getStatus() {
        return status;
    }

    public List<QuizVO> getQuizList() {
        return quizList;
    }
}
