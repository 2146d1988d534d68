/*
 * Gson-parsed reply holding a status string and a "data" array of AgriCalendarVO entries; each
 * stays null when the server omits its key.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.AgriCalendarVO;

import java.util.List;

public class AgriculturalCalendarResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<AgriCalendarVO> data;

    public String getStatus() {
        return status;
    }

    public List<AgriCalendarVO> getData() {
        return data;
    }

}
