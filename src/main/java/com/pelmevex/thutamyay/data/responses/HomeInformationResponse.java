/*
 * Gson-parsed aggregate reply that bundles several content sections in one JSON object. It holds
 * weather, news, tech, question-and-answer, web TV, kitchen diary, price and knowledge lists, plus
 * two warning strings, a message, a version number and a notification count. Each list maps to its
 * own key, so getter names differ from the JSON keys; for example, getMealList reads
 * "kitchen_diary". Object fields are null when a key is missing, while the numeric fields fall
 * back to 0.
 */
package com.pelmevex.thutamyay.data.responses;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.data.models.InfoVO;
import com.pelmevex.thutamyay.data.models.MarketPriceVO;
import com.pelmevex.thutamyay.data.models.MobileTVVO;
import com.pelmevex.thutamyay.data.models.QuestionVO;
import com.pelmevex.thutamyay.data.models.WeatherVO;

import java.util.List;

public class HomeInformationResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("weather")
    private List<WeatherVO> weatherList;
    @SerializedName("news")
    private List<InfoVO> newsList;
    /**
     * Read from the key "tech"; its items share the InfoVO type with the news, kitchen diary and
     * knowledge lists.
     */
    @SerializedName("tech")
    private List<InfoVO> agriTechList;
    @SerializedName("question_answer")
    private List<QuestionVO> questionList;
    @SerializedName("web_tv")
    private List<MobileTVVO> webTVList;
    @SerializedName("kitchen_diary")
    private List<InfoVO> mealList;
    @SerializedName("price_list")
    private List<MarketPriceVO> priceList;
    @SerializedName("river_warning")
    private String riverWarning;
    @SerializedName("bug_warning")
    private String bugWarning;
    @SerializedName("message")
    private String message;
    /**
     * The key is kept as "app_vesrion", matching the other replies that read this value; a missing
     * key gives 0.0.
     */
    @SerializedName("app_vesrion")
    private double appVersion;
    @SerializedName("knowledge")
    private List<InfoVO> knowledgeList;
    @SerializedName("noti_count")
    private int notiCount;

    public String getStatus() {
        return status;
    }

    public List<WeatherVO> getWeatherList() {
        return weatherList;
    }

    public List<InfoVO> getNewsList() {
        return newsList;
    }

    public List<InfoVO> getAgriTechList() {
        return agriTechList;
    }

    public List<QuestionVO> getQuestionList() {
        return questionList;
    }

    public List<MobileTVVO> getWebTVList() {
        return webTVList;
    }

    public List<InfoVO> getMealList() {
        return mealList;
    }

    public List<MarketPriceVO> getPriceList() {
        return priceList;
    }

    public String getRiverWarning() {
        return riverWarning;
    }

    public String getBugWarning() {
        return bugWarning;
    }

    public String getMessage() {
        return message;
    }

    public double getAppVersion() {
        return appVersion;
    }

    public int getNotiCount() {
        return notiCount;
    }

    public List<InfoVO> getKnowledgeList() {
        return knowledgeList;
    }
}
