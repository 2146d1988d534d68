/*
 * Holds a question together with its answer as parsed from JSON, with getters only, so the values
 * come from deserialization.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class AnswerVO {

    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    /**
     * created_date is read as the question's date and updated_date below as the answer's date;
     * both stay raw strings.
     */
    @SerializedName("created_date")
    private String questionDate;

    @SerializedName("updated_date")
    private String answerDate;

    @SerializedName("answer")
    private String answer;

    @SerializedName("image")
    private String qustionImage;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public String getQustionImage() {
        return qustionImage;
    }
}
