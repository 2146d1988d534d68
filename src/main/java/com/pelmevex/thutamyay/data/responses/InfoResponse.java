/*
 * Gson-parsed reply whose "data" array of InfoVO items is stored as newList and returned by
 * getNewList, next to a status string.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public class InfoResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<InfoVO> newList;

    public String getStatus() {
        return status;
    }

    public List<InfoVO> getNewList() {
        return newList;
    }
}
