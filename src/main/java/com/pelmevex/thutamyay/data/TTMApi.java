/*
 * Retrofit service interface for the app's HTTP calls: each method maps to a path relative to the
 * base URL and returns an RxJava 1 Observable of a typed response. Most calls post form-encoded
 * fields, three are GETs without parameters, and one posts multipart. Content calls identify the
 * user with a phone_no and token pair, while the others key on an msisdn field. With Retrofit's
 * RxJava adapter a request goes out only when the Observable is subscribed, once per subscription.
 */
package com.pelmevex.thutamyay.data;

import com.pelmevex.thutamyay.data.responses.AdResponse;
import com.pelmevex.thutamyay.data.responses.AgriTechPostsResponse;
import com.pelmevex.thutamyay.data.responses.AgriTechResponse;
import com.pelmevex.thutamyay.data.responses.AgriculturalCalendarResponse;
import com.pelmevex.thutamyay.data.responses.AnswerInfoResponse;
import com.pelmevex.thutamyay.data.responses.AppVersionResponse;
import com.pelmevex.thutamyay.data.responses.CheckMsisdnResponse;
import com.pelmevex.thutamyay.data.responses.CheckStatusResponse;
import com.pelmevex.thutamyay.data.responses.DetailInfoResponse;
import com.pelmevex.thutamyay.data.responses.FavouritePostResponse;
import com.pelmevex.thutamyay.data.responses.HomeInformationResponse;
import com.pelmevex.thutamyay.data.responses.InfoResponse;
import com.pelmevex.thutamyay.data.responses.LuckyDrawResponse;
import com.pelmevex.thutamyay.data.responses.LuckyDrawWinResponse;
import com.pelmevex.thutamyay.data.responses.MSISDNResponse;
import com.pelmevex.thutamyay.data.responses.MarketPriceResponse;
import com.pelmevex.thutamyay.data.responses.MobileTVDetailResponse;
import com.pelmevex.thutamyay.data.responses.MobileTVResponse;
import com.pelmevex.thutamyay.data.responses.NotificationResponse;
import com.pelmevex.thutamyay.data.responses.OTPResponse;
import com.pelmevex.thutamyay.data.responses.QuestionFormResponse;
import com.pelmevex.thutamyay.data.responses.QuestionInfoResponse;
import com.pelmevex.thutamyay.data.responses.QuizResponse;
import com.pelmevex.thutamyay.data.responses.QuizResultResponse;
import com.pelmevex.thutamyay.data.responses.RegistrationResponse;
import com.pelmevex.thutamyay.data.responses.SavePostResponse;
import com.pelmevex.thutamyay.data.responses.SearchResponse;
import com.pelmevex.thutamyay.data.responses.SubscribeWithOTPResponse;
import com.pelmevex.thutamyay.data.responses.TeleUnSubscribeResponse;
import com.pelmevex.thutamyay.data.responses.UnSubscribeResponse;
import com.pelmevex.thutamyay.data.responses.VerifyOtpForMsisdnResponse;
import com.pelmevex.thutamyay.data.responses.VerifyOtpForSubscribeResponse;
import com.pelmevex.thutamyay.data.responses.WelcomeResourceResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface TTMApi {

    @FormUrlEncoded
    @POST("api/get_otp")
    Observable<RegistrationResponse> register(@Field("msisdn") String phoneNumber);

    /**
     * Pairs with verifyOtpForSubscribeApi, which posts to the sibling sub_otp_validate path.
     */
    @FormUrlEncoded
    @POST("api/sub_otp_generate")
    Observable<SubscribeWithOTPResponse> otpGenerateForSubscribeApi(@Field("msisdn") String msisdn);
    

    /**
     * Unlike subscribeWithoutHeApi, this validation carries a transId field alongside msisdn and
     * otp.
     */
    @FormUrlEncoded
    @POST("api/sub_otp_validate")
    Observable<VerifyOtpForSubscribeResponse> verifyOtpForSubscribeApi(@Field("msisdn") String msisdn, @Field("otp") String otp, @Field("transId") String transId);

    /**
     * GET with no parameters; it shares its response type with loadBackgroundBanner, which reads a
     * different path.
     */
    @GET("api/v1/welcome_resource")
    Observable<WelcomeResourceResponse> loadWelcomeResource();



    /**
     * The code it returns is checked through subscribeWithoutHeApi, which posts to the sibling
     * otp_check path.
     */
    @FormUrlEncoded
    @POST("api/user/otp_request")
    Observable<OTPResponse> requestOTP(@Field("msisdn") String phoneNumber);

    /**
     * Returns the same response type as verifyOtpForMsisdnApi but sends no transId.
     */
    @FormUrlEncoded
    @POST("api/user/otp_check")
    Observable<VerifyOtpForMsisdnResponse> subscribeWithoutHeApi(@Field("msisdn") String msisdn, @Field("otp") String otp);

    // UnSubscribe API
    @FormUrlEncoded
    @POST("api/unsubscribe")
    Observable<UnSubscribeResponse> unSubscribeApi(@Field("msisdn") String msisdn);

    @FormUrlEncoded
    @POST("api/verify_otp")
    Observable<VerifyOtpForMsisdnResponse> verifyOtpForMsisdnApi(@Field("msisdn") String msisdn, @Field("otp") String otp, @Field("transId") String transId);

    /**
     * The path has no api/ prefix, so Retrofit resolves it directly under the base URL rather than
     * under api/ like the other endpoints.
     */
    @FormUrlEncoded
    @POST("unsubscribe-telenor")
    Observable<TeleUnSubscribeResponse> teleUnSubscribe(@Field("msisdn") String msisdn);

    // Agricultural Calendar Data
    @FormUrlEncoded
    @POST("api/v1/calendar")
    Observable<AgriculturalCalendarResponse> getAgriCalendar(@Field("phone_no") String phoneNumber, @Field("token") String token);

    // Home data
    @FormUrlEncoded
    @POST("api/v1/welcome")
    Observable<HomeInformationResponse> getInitInformation(@Field("token") String token, @Field("phone_no") String phoneNumber);

    // MSISDN response
    @FormUrlEncoded
    @POST("api/v1/get_msisdn")
    Observable<MSISDNResponse> callMsisdn(@Field("msisdn") int phoneNumber);

    // Check Status response
    @FormUrlEncoded
    @POST("api/v1/check_status")
    Observable<CheckStatusResponse> checkStatusApi(@Field("msisdn") String phoneNumber);

    /**
     * Parameterless GET, so no form encoding is declared.
     */
    @GET("api/v1/get_apk_version")
    Observable<AppVersionResponse> callAppVersion();

    @GET("api/v1/background_banner")
    Observable<WelcomeResourceResponse> loadBackgroundBanner();

    @FormUrlEncoded
    @POST("api/v1/ads")
    Observable<AdResponse> getAds(@Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * Returns the same AdResponse as getAds but is keyed only by msisdn, with no token.
     */
    @FormUrlEncoded
    @POST("api/v1/lp_ads")
    Observable<AdResponse> lpAds(@Field("msisdn") String msisdn);

    /**
     * Text-only question; postQuestionWithImage posts to the same path and uses the same phone_no,
     * token and question names.
     */
    @FormUrlEncoded
    @POST("api/v1/ask_question")
    Observable<QuestionFormResponse> postQuestionForm(@Field("phone_no") String phoneNumber, @Field("token") String token, @Field("question") String question);

    @Multipart
    @POST("api/v1/ask_question")
    Observable<QuestionFormResponse> postQuestionWithImage(@Part("phone_no") RequestBody phone_no, @Part("token")RequestBody token, @Part("question")RequestBody question, @Part MultipartBody.Part image);

    /**
     * category is sent as plain text, so whatever string the caller passes reaches the server
     * unchanged.
     */
    @FormUrlEncoded
    @POST("api/v1/quiz_list")
    Observable<QuizResponse> getQuizInfo(@Field("phone_no") String phoneNumber, @Field("token") String token, @Field("category") String category);

    /**
     * userMarks is a primitive int, so it is always present and is sent as decimal text; for
     * example, 7 becomes "7".
     */
    @FormUrlEncoded
    @POST("api/v1/quiz_win_share")
    Observable<QuizResultResponse> quizResult(@Field("user_marks") int userMarks, @Field("phone_no") String phoneNumber, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/v1/ld_count")
    Observable<LuckyDrawResponse> getLuckyDrawInfo(@Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * cat_id selects which category is returned; as an int it cannot be omitted.
     */
    @FormUrlEncoded
    @POST("api/v1/agri_tech")
    Observable<AgriTechResponse> getAgriTech(@Field("cat_id") int catId, @Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * Same path and fields as getInfo; only the response type differs, so the reply is parsed into
     * AgriTechPostsResponse here and into InfoResponse there.
     */
    @FormUrlEncoded
    @POST("api/v1/post_list")
    Observable<AgriTechPostsResponse> getAgriTechPostsInfo(@Field("cat_id") int catId, @Field("page") int page, @Field("phone_no") String phoneNumber, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/check_msisdn")
    Observable<CheckMsisdnResponse> checkMsisdn(@Field("msisdn") String msisdn);

    @FormUrlEncoded
    @POST("api/v1/ld_win")
    Observable<LuckyDrawWinResponse> getLuckyDrawWin(@Field("phone_no") String phoneNumber, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/v1/noti_list")
    Observable<NotificationResponse> getNoti(@Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * page is an int the caller advances to fetch further pages of the list for cat_id.
     */
    @FormUrlEncoded
    @POST("api/v1/post_list")
    Observable<InfoResponse> getInfo(@Field("cat_id") int catId, @Field("page") int page, @Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * The parameter order here is phone, token, page, flag, while the post_list calls put page
     * before phone_no, so positional arguments must follow this signature.
     */
    @FormUrlEncoded
    @POST("api/v1/qa_list")
    Observable<QuestionInfoResponse> getQuestionInfo(@Field("phone_no") String phoneNumber, @Field("token") String token, @Field("page") int page, @Field("flag") int flag);

    /**
     * qa_id names the question whose detail is returned.
     */
    @FormUrlEncoded
    @POST("api/v1/qa_detail")
    Observable<AnswerInfoResponse> getAnswerInfo(@Field("phone_no") String phoneNumber, @Field("token") String token, @Field("qa_id") int qaId);

    @FormUrlEncoded
    @POST("api/v1/posts_save")
    Observable<SavePostResponse> savePost(@Field("phone_no") String phoneNumber, @Field("token") String token, @Field("post_id") int postId);

    /**
     * search_word and page together select which slice of the results is returned; callers page
     * through a search by repeating the same word with a higher page.
     */
    @FormUrlEncoded
    @POST("api/v1/search")
    Observable<SearchResponse> getSearchInfo(@Field("search_word") String searchWord, @Field("page") int page, @Field("phone_no") String phoneNumber, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/v1/favourite_posts_list")
    Observable<FavouritePostResponse> getFavouritePost(@Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * The boolean multi_img_flag is sent as the text true or false next to the post_id and the
     * phone_no and token pair.
     */
    @FormUrlEncoded
    @POST("api/v1/post_detail")
    Observable<DetailInfoResponse> getDetailInfo(@Field("post_id") int postId, @Field("phone_no") String phoneNumber, @Field("token") String token , @Field("multi_img_flag") boolean flag);

    @FormUrlEncoded
    @POST("api/v1/price_list")
    Observable<MarketPriceResponse> getMarketPrice(@Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * The parameter is named catId but holds a String and is sent as the category field, unlike
     * the int cat_id used by the post_list calls.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileTV")
    Observable<MobileTVResponse> getMobileTV(@Field("category") String catId, @Field("page") int page, @Field("phone_no") String phoneNumber, @Field("token") String token);

    /**
     * Takes both video_id and video_category; the int is sent as decimal text and the String
     * unchanged, together with the phone_no and token pair.
     */
    @FormUrlEncoded
    @POST("api/v1/mobileTVDetail")
    Observable<MobileTVDetailResponse> getMobileTVDetail(@Field("video_id") int videoId, @Field("video_category") String videoCategory, @Field("phone_no") String phoneNumber, @Field("token") String token);
}
