/*
 * Wraps one Facebook AppEventsLogger in a lazily created singleton and supplies the event-name
 * constants and helper methods used to log with it. The logger is built from the application
 * context the first time getInstance runs, so that context must exist by then. Each helper fills a
 * fresh Bundle with standard AppEventsConstants parameter keys and logs a custom event name, a
 * predefined Facebook event, or both.
 */
package com.pelmevex.thutamyay.utils;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.pelmevex.thutamyay.ThuTaMyayApp;

public class FbAnalyticsUtils {
    /**
     * Public currency code for onTapSubscribe's currency parameter; this class does not read it
     * itself.
     */
    public static final String CURRENCY = "MMK";

    /**
     * Custom event names for onEvent and onTapContentEvent. Several match FirebaseAnalyticsUtils
     * action strings exactly, such as ttm_weather and ttm_search.
     */
    public static final String TTM_LUCKY_DRAW = "ttm_kan_sann_mal";
    public static final String TTM_HEALTH_AND_BEAUTY = "ttm_health_and_beauty";

    public static final String TTM_GENERAL_NEW = "ttm_general_new";
    public static final String TTM_TRADE_NEW = "ttm_trade_new";
    public static final String TTM_AGRICULTURE = "ttm_agriculture_new";
    public static final String TTM_SPORT_NEW = "ttm_sport_new";
    public static final String TTM_ENTERTAINMENT = "ttm_entertainment_new";

    public static final String TTM_AGRICULTURE_TECHNOLOGY = "ttm_agriculture_technology";
    public static final String TTM_AGRICULTURE_LAW = "ttm_agriculture_law";
    public static final String TTM_AGRICULTURE_CALENDAR = "ttm_agriculture_calendar";

    public static final String TTM_KNOWLEDGE_INFO = "ttm_knowledge_info";
    public static final String TTM_QUESTION_INFO = "ttm_question_info";
    public static final String TTM_MY_QUESTION_INFO = "ttm_my_question_info";

    public static final String TTM_WEATHER = "ttm_weather";
    public static final String TTM_MARKET_PRICE = "ttm_market_price";
    public static final String TTM_ORGANIC_TECHNOLOGY = "ttm_organic_technology";

    public static final String TTM_DETAIL_AGRICULTURE_TECHNOLOGY_VIEW_CONTENT = "ttm_detail_agriculture_technology_view_content";
    public static final String TTM_DETAIL_INFO_VIEW_CONTENT = "ttm_detail_info_view_content";

    public static final String AD_BANNER = "banner";

    public static final String TTM_DETAIL_MOBILE_TV_VIEW_CONTENT = "ttm_detail_mobile_tv_view_content";
    public static final String TTM_SARR_PHOE_SAUNG = "ttm_sarr_phoe_saung";
    public static final String TTM_BAYDIN = "ttm_baydin";
    public static final String TTM_THI_LO_YAR_MAYY = "ttm_thi_lo_yar_mayy";
    public static final String TTM_AGRI_CHANNEL = "ttm_agri_channel";
    public static final String TTM_THUTA_CHANNEL = "ttm_thuta_channel";
    public static final String TTM_QUIZ_RESULT = "ttm_quiz_result";
    public static final String TTM_QUIZ_CORRECT_ANSWER = "ttm_quiz_correct_answer";
    public static final String TTM_DETAIL_VIEW_IMAGE = "ttm_detail_view_image";
    public static final String TTM_SIGN_IN = "ttm_sign_in";
    public static final String TTM_OTP = "ttm_otp";
    public static final String TTM_NOTIFICATION = "ttm_notification";
    public static final String TTM_FAVOURITE_POST = "ttm_favourite_post";

    public static final String TTM_ANSWER = "ttm_answer";
    public static final String TTM_ARTICLE = "ttm_article";

    public static final String TTM_SUBSCRIBE = "ttm_subscribe";
    public static final String TTM_UNSUBSCRIBE = "ttm_unsubscribe";

    public static final String TTM_HOME_CONTENT = "ttm_home_content";
    public static final String TTM_SEARCH= "ttm_search";

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static FbAnalyticsUtils objInstance = null;

    private AppEventsLogger appEventsLogger;

    private FbAnalyticsUtils() {
        initTracking();
    }

    public static FbAnalyticsUtils getInstance() {
        if (objInstance == null) {
            objInstance = new FbAnalyticsUtils();
        }

        return objInstance;
    }


    private void initTracking() {
        appEventsLogger = AppEventsLogger.newLogger(ThuTaMyayApp.getContext());
    }

    /**
     * Logs the bare event name with no parameters.
     */
    public void onEvent(String title) {
        appEventsLogger.logEvent(title);
    }

    /**
     * Logs the same content id and type twice, once under the caller's custom title and once as
     * the standard viewed-content event, so each tap appears in both custom and predefined
     * reports.
     */
    public void onTapContentEvent(String title, String id, String type) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type);

        appEventsLogger.logEvent(title, params);

        //Adding it to FACEBOOK_MOBILE_DEFAULT_EVENT(predefined event)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
    }

    /**
     * Logs only the predefined added-to-wishlist event; no custom event name is recorded.
     */
    public void onTapAddToWishlist(String id, String type){
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, id);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type);

        //Adding it to FACEBOOK_MOBILE_DEFAULT_EVENT(predefined event)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params);
    }

    /**
     * Records an ad impression whose ad-type parameter is any string, such as the AD_BANNER value.
     */
    public void onShowAd(String type) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_AD_TYPE, type);

        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_AD_IMPRESSION, params);
    }

    /**
     * The order id and currency become the parameters of the predefined subscribe event; no amount
     * is logged.
     */
    public void onTapSubscribe(String orderId, String currency){
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

        //Adding it to FACEBOOK_MOBILE_DEFAULT_EVENT(predefined event)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, params);
    }

    /**
     * The search text becomes the search-string parameter of the predefined searched event.
     */
    public void onTapSearch(String search_string){
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, search_string);

        //Adding it to FACEBOOK_MOBILE_DEFAULT_EVENT(predefined event)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }
}
