/*
 * Gson-parsed search reply with a status string and the "data" array as InfoVO items; getDataList
 * returns null if the key is missing.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public class SearchResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<InfoVO> dataList;

    public String getStatus() {
        return status;
    }

    public List<InfoVO> getDataList() {
        return dataList;
    }
}
