/*
 * Gson fills this banner model from the JSON keys data_img_1, data_img_2, data_color and
 * data_text, and callers only read it through getters, since no code here changes the fields after
 * parsing.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class BackgroundBannerResponse {
    @SerializedName("data_img_1")
    private String bgImage;
    @SerializedName("data_img_2")
    private String promoteImage;
    /**
     * The color code stays raw text, and a key missing from the JSON leaves its field null.
     */
    @SerializedName("data_color")
    private String textColorCode;
    @SerializedName("data_text")
    private String text;

    public String getBgImage() {
        return bgImage;
    }

    public String getPromoteImage() {
        return promoteImage;
    }

    public String getTextColorCode() {
        return textColorCode;
    }

    public String getText() {
        return text;
    }
}
