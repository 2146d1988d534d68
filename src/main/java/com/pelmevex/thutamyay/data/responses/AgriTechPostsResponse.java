/*
 * Gson-parsed reply pairing a status string with the "data" array read as InfoVO items; if "data"
 * is missing, getPostList returns null.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public class AgriTechPostsResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<InfoVO> postList;

    public String getStatus() {
        return status;
    }

    public List<InfoVO> getPostList() {
        return postList;
    }
}
