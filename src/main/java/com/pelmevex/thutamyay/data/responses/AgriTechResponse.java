/*
 * Gson-parsed reply whose "data" array becomes AgriTechCategoryVO items. Gson fills the private
 * fields by reflection, so there are no setters, and absent keys stay null.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.AgriTechCategoryVO;

import java.util.List;

public class AgriTechResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<AgriTechCategoryVO> agriTechList;

    public String getStatus() {
        return status;
    }

    public List<AgriTechCategoryVO> getAgriTechList() {
        return agriTechList;
    }
}
