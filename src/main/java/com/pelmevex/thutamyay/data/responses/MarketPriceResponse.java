/*
 * Gson-parsed reply holding a status string and the "data" array as MarketPriceVO items, the same
 * element type HomeInformationResponse reads from "price_list".
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.MarketPriceVO;

import java.util.List;

public class MarketPriceResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<MarketPriceVO> priceList;

    public String getStatus() {
        return status;
    }

    public List<MarketPriceVO> getPriceList() {
        return priceList;
    }
}
