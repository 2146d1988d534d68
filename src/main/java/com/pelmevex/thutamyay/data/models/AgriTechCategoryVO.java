/*
 * Holds a category with its nested subcategory list parsed from JSON, plus an expanded flag kept
 * on the object.
 */
package com.pelmevex.thutamyay.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgriTechCategoryVO {

    @SerializedName("cat_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("subcategory")
    private List<AgriTechSubCategoryVO> subCategoryList;

    /**
     * Without an annotation Gson matches this by its field name; otherwise it starts false and
     * changes only through setExpanded.
     */
    private boolean isExpanded;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<AgriTechSubCategoryVO> getSubCategoryList() {
        return subCategoryList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
