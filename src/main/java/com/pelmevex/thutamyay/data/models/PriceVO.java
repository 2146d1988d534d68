/*
 * Holds one product's type and its lowest and highest price, filled by Gson from JSON or through
 * the setters.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class PriceVO {

    @SerializedName("product_type")
    private String productType;

    /**
     * Prices are kept as strings, so comparing or ordering them numerically needs parsing first;
     * string comparison would put "9" after "10".
     */
    @SerializedName("lowest_price")
    private String productMiniPrice;

    @SerializedName("highest_price")
    private String productMaxiPrice;

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductMiniPrice(String productMiniPrice) {
        this.productMiniPrice = productMiniPrice;
    }

    public void setProductMaxiPrice(String productMaxiPrice) {
        this.productMaxiPrice = productMaxiPrice;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductMiniPrice() {
        return productMiniPrice;
    }

    public String getProductMaxiPrice() {
        return productMaxiPrice;
    }
}
