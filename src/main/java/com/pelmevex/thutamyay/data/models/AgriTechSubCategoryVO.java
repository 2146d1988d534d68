/*
 * Holds one subcategory id and name parsed from the subcat_id and subcat_name JSON keys, exposed
 * through getters only.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

public class AgriTechSubCategoryVO {

    @SerializedName("subcat_id")
    private int subCategoryId;

    @SerializedName("subcat_name")
    private String subCategoryName;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

}
