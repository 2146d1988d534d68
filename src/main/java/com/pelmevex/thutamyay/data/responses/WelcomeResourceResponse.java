/*
 * Gson-parsed reply of strings for two colors, text, two images, a button color and landing text,
 * plus a version number; it has no status key.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;

public class WelcomeResourceResponse {

    /**
     * The key "data_color" fills textColorCode, which is separate from "text_color" below, which
     * fills textColor.
     */
    @SerializedName("data_color")
    private String textColorCode;
    @SerializedName("data_text")
    private String text;
    /**
     * The keys "data_img_1" and "data_img_2" map to bgImage and promoteImage respectively.
     */
    @SerializedName("data_img_1")
    private String bgImage;
    @SerializedName("data_img_2")
    private String promoteImage;
    @SerializedName("button_color")
    private String buttonColor;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("landing_text")
    private String landingText;

    /**
     * Read from "app_vesrion" as spelled; a missing key leaves this at 0.0.
     */
    @SerializedName("app_vesrion")
    private double appVersion;

    public double getAppVersion() {
        return appVersion;
    }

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

    public String getButtonColor() {
        return buttonColor;
    }

    public String getLandingText() {
        return landingText;
    }

    public String getTextColor() {
        return textColor;
    }
}
