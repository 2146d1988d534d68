/*
 * Gson-parsed reply whose "data" array of MobileTVVO items is stored as mobileTvList but returned
 * by getDataList; it is null when the key is absent.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

public class MobileTVResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<MobileTVVO> mobileTvList;

    public String getStatus() {
        return status;
    }

    public List<MobileTVVO> getDataList() {
        return mobileTvList;
    }
}
