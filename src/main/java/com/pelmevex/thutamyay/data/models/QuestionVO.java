/*
 * Holds one question record parsed from JSON, with its ids, flag, text, dates and image, exposed
 * through getters only.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class QuestionVO {

    /**
     * The numeric fields are int, so a key missing from the JSON leaves them 0 rather than null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("answer_flag")
    private int ansFlag;

    @SerializedName("question")
    private String question;

    @SerializedName("end_users_id")
    private int userId;

    @SerializedName("created_date")
    private String date;

    /**
     * date_period is kept as a raw string separate from created_date.
     */
    @SerializedName("date_period")
    private String datePerioid;

    @SerializedName("image")
    private String qustionImage;

    public int getId() {
        return id;
    }

    public int getAnsFlag() {
        return ansFlag;
    }

    public String getQuestion() {
        return question;
    }

    public String getDate() {
        return date;
    }

    public String getDatePerioid() {
        return datePerioid;
    }

    public int getUserId() {
        return userId;
    }

    public String getQustionImage() {
        return qustionImage;
    }

}
