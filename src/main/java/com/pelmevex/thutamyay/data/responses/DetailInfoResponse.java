/*
 * Gson-parsed detail reply: "data" is one InfoVO and "related_articles" is a list of InfoVO,
 * alongside a status string.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public class DetailInfoResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private InfoVO info;
    @SerializedName("related_articles")
    private List<InfoVO> relatedInfoList;
    /**
     * This is a primitive int, so a missing "save_flag" reads as 0 rather than null.
     */
    @SerializedName("save_flag")
    private int saveFlag;

    public String getStatus() {
        return status;
    }

    public InfoVO getInfo() {
        return info;
    }

    public int getSaveFlag() {
        return saveFlag;
    }

    public List<InfoVO> getRelatedInfoList() {
        return relatedInfoList;
    }
}
