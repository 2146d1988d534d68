/*
 * Groups a category name with its list of product prices parsed from JSON; the setters also let
 * code build or change an instance.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketPriceVO {

    @SerializedName("category_name")
    private String marketPriceName;

    /**
     * Stays null when the JSON has no productlist key.
     */
    @SerializedName("productlist")
    private List<PriceVO> priceData;

    public String getMarketPriceName() {
        return marketPriceName;
    }

    public void setMarketPriceName(String marketPriceName) {
        this.marketPriceName = marketPriceName;
    }

    public List<PriceVO> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceVO> priceData) {
        this.priceData = priceData;
    }

}
