/*
 * Holds the app's shared string keys, relative API paths, category ids, fragment and channel
 * labels and web addresses as static fields, with no behaviour of its own. PreferenceUtils uses
 * TOKEN and MSISDN as its SharedPreferences keys, so changing those values hides data stored under
 * the old keys.
 */
package com.pelmevex.thutamyay.utils;

public class InformationConstant {

    //HE Flag
    public static final String HE_FLAG_YES = "YES";
    /**
     * HE_FLAG_YES and HE_FLAG_NO are compared as plain upper-case strings.
     */
    public static final String HE_FLAG_NO = "NO";

    /**
     * The test number starts with the same "959" prefix as ST_NINE_FIVE_NINE.
     */
    public static final String TEST_PHONE_NO = "959123456789";

    public static final String FIREBASE_TOKEN = "firebase_token";

    public static final String TOPIC_GLOBAL = "global";

    //STATUS
    public static final String LOW_BALANCE = "low_balance";
    public static final String PHONE_NO = "phone_no";
    public static final String FLAG = "flag";
    public static final String STATUS_SUBSCRIBE = "subscribe";
    public static final String OTP_CODE = "otp";
    public static final String QUESTION_ID = "qa_id";
    public static final String CATEGORY = "cat_id";
    public static final String VIDEO_ID = "video_id";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAILURE = "failure";
    public static final String UNSUBSCRIBE = "unsubscribe";
    public static final String First_Time_Subscribe = "first_time_subscribe";
    public static final String MULTI_IMG_FLAG = "multi_img_flag";
    public static final String QUESTION = "question";
    public static final String SEARCH_WORD = "search_word";
    /**
     * The only field that is not final, so any code can reassign it at runtime; every other member
     * is a compile-time constant.
     */
    public static int SPLASH_TIME_OUT = 3500;

    /**
     * TOKEN and MSISDN are the keys PreferenceUtils reads and writes for the access token and
     * phone number, and logoutAccount removes exactly these two.
     */
    public static final String TOKEN = "token";
    public static final String MSISDN = "msisdn";
    public static final String POSTID = "postid";
    public static final String TRANSID = "transId";
    public static final String USER_MARK = "user_marks";
    public static final String NO_TOKEN = "no_token";

    //API
    public static final String API_MOBILE_TV_DETAIL = "api/v1/mobileTVDetail";
    /**
     * API paths are relative with no leading slash; most start with "api/", some with "api/v1/",
     * and API_UNSUBSCRIBE_TELENOR has neither prefix.
     */
    public static final String API_REGISTER = "api/get_otp";
    public static final String API_SUBSCRIBE = "api/sub_otp_generate";
    public static final String API_MSISDN = "api/v1/get_msisdn";
    public static final String API_CHECK_STATUS = "api/v1/check_status";
    public static final String API_IS_MSISDN_SUBSCRIBE = "api/check_msisdn";
    public static final String API_MSISDN_VERIFY_OTP = "api/verify_otp";
    public static final String API_SUBSCRIBE_VERIFY_OTP = "api/sub_otp_validate";
    public static final String API_SUBSCRIBE_WITHOUT_HE_API = "api/user/otp_check";
    public static final String API_UNSUBSCRIBE = "api/unsubscribe";
    public static final String API_UNSUBSCRIBE_TELENOR = "unsubscribe-telenor";
    public static final String API_GET_INFORMATION = "api/v1/post_list";
    public static final String API_GET_DETAIL_INFORMATION = "api/v1/post_detail";
    public static final String API_GET_AGRI_CALENDAR = "api/v1/calendar";
    public static final String API_GET_MARKET_PRICE = "api/v1/price_list";
    public static final String API_OTP_REQUEST = "api/user/otp_request";
    public static final String API_GET_QUESTION_INFO = "api/v1/qa_list";
    public static final String API_GET_INFO_SEARCH = "api/v1/search";
    public static final String API_GET_ANSWER_INFO = "api/v1/qa_detail";
    public static final String API_POST_SEND_QUESTION = "api/v1/ask_question";
    public static final String API_GET_QUIZ_INFO = "api/v1/quiz_list";
    public static final String API_GET_LUCKY_DRAW_INFO = "api/v1/ld_count";
    public static final String API_GET_LUCKY_DRAW_WIN = "api/v1/ld_win";
    public static final String API_QUIZ_RESULT = "api/v1/quiz_win_share";
    public static final String API_GET_AGRI_TECH = "api/v1/agri_tech";
    public static final String API_GET_FAVOURITE_POST = "api/v1/favourite_posts_list";
    public static final String API_POST_SAVE = "api/v1/posts_save";
    public static final String API_WELCOME_RESOURCE = "api/v1/welcome_resource";
    public static final String API_TTM_WELCOME = "api/v1/welcome";
    public static final String API_GET_MOBILE_TV = "api/v1/mobileTV";
    public static final String API_LP_ADS = "api/v1/lp_ads";
    public static final String API_GET_ADS = "api/v1/ads";
    public static final String API_VERSION = "api/v1/get_apk_version";
    public static final String API_BACKGROUND_BANNER = "api/v1/background_banner";
    public static final String API_NOTIFICATION = "api/v1/noti_list";

    public static final String MOBILE_TV_CATEGORY = "category";
    /**
     * MOBILE_TV_CATEGORY and QUIZ_CATEGORY hold the same string "category", so they name one key
     * and cannot be told apart by value.
     */
    public static final String QUIZ_CATEGORY = "category";
    public static final String POST_ID = "post_id";
    public static final String VIDEO_CATEGORY = "video_category";

    //Phone no
    public static final String ST_ZERO_NINE = "09";
    /**
     * The two phone-number prefixes, "09" and "959", are kept side by side so numbers in either
     * form can be matched.
     */
    public static final String ST_NINE_FIVE_NINE = "959";

    public static final String PAGE = "page";

    //fragment's name
    public static final String FRAGMENT_NEWS = "news";
    /**
     * Unlike the other fragment names, which are lower case with underscores, this value is camel
     * case, so comparisons must use it exactly as written.
     */
    public static final String FRAGMENT_AGRICULTURE_NEWS = "agricultureNew";
    public static final String FRAGMENT_MOBILE_TV = "mobile_tv";
    public static final String FRAGMENT_QUESTIONS = "questions";
    /**
     * The channel and quiz labels contain spaces and mixed case, so they suit display or
     * exact-match lookups rather than use as keys in a URL.
     */
    public static final String THUTA_CHANNEL = "Thu Ta channel";
    public static final String AGRI_CHANNEL = "Agri channel";
    public static final String THU_TA_QUIZ = "Thu Ta quiz";
    public static final String AGRI_QUIZ = "Agri quiz";

    //category
    public static final int WEATHER_NEW = 12;
    /**
     * Numeric category ids are kept as int constants and are compared by value, so each must keep
     * its current number.
     */
    public static final int TRADE_NEW = 10;
    public static final int AGRICULTURAL_LAW = 6;
    public static final int GENERAL_NEW = 8;/*သတင်းအသစ်*/
    public static final int SPORT_NEW = 33;
    /**
     * PAGIN sits among the category ids but holds 1, which AGRI_TECH_ID (2) and the other ids do
     * not share.
     */
    public static final int PAGIN = 1;
    public static final int ENTERTAINMENT_NEW = 32;
    public static final int HEALTH_AND_BEAUTY_NEW = 34;
    public static final int ARTICLE_NEW = 14; /*ဆောင်းပါး*/
    public static final int KNOWLEDGE_NEW = 39;
    public static final int AGRICULTURE_NEW = 9;
    public static final int BAYDIN = 35;/*ဘေဒင်*/
    public static final int ORGANIC_TECH_NEW = 202;
    public static final int AGRI_TECH_ID = 2;
    public static final int MEAL_FOOD = 22;

    /**
     * Full absolute addresses, unlike the relative API paths above; some use http and others
     * https.
     */
    public static final String APP_URL = "http://downloads.example/app.apk";

    public static final String TTM_WEB_LOGIN = "https://portal.example/?app_status=mobile";
    public static final String TTM_FAQ_URL = "http://portal.example/faq";
    public static final String TTM_TERMS_AND_CONDITIONS_URL = "http://portal.example/terms_conditions";
    public static final String TTM_LOGOUT = "https://portal.example/logout_home_service";
    public static final String TELENOR = "Telenor";
}
