/*
 * Keeps app state in a private SharedPreferences file named "TTM" behind a lazily created shared
 * instance. Each setter opens a fresh editor, writes one key and calls apply. Each getter reads
 * with a fixed default: "" for strings, 0 for counts, true for the first-launch flag. The login
 * token and phone number use keys from InformationConstant; lucky-draw, notification, banner and
 * landing-style values use private keys.
 */
package com.pelmevex.thutamyay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevex.thutamyay.ThuTaMyayApp;

public class PreferenceUtils {

    /**
     * Created on the first getObjInstance call and reused after that.
     */
    private static PreferenceUtils objInstance = null;

    private SharedPreferences preferences;
    /**
     * Every setter overwrites this with a new editor; no getter reads it.
     */
    private SharedPreferences.Editor editor;

    private static final String LD_START_TIME = "ld_start_time" ;
    private static final String LUCKY_DRAW_COUNT = "lucky_draw_count" ;
    private static final String OPERATION_ID = "operation_id";
    private static final String NOTI_COUNT = "noti_count";
    private static final String BG_BANNER = "BG_BANNER";
    private static final String PROMOTE_IMG = "PROMOTE_IMG";

    private static final String COLOR_CODE = "color_code";
    private static final String DATA_TEXT = "data_text";
    private static final String BUTTON_COLOR = "button_color";
    private static final String LANDING_TEXT = "landing_text";
    private static final String TEXT_COLOR = "text_color";


    /**
     * Changing any key string makes values already stored under the old key unreachable, because
     * the getters then return their defaults.
     */
    private static final String IS_FIRST_TIME_SUBSCRIBE = "FIRST_TIME_SUBSCRIBE";
    private static final String IS_FIRST_TIME_LAUNCH = "is_first_time_launch";


    /**
     * The preferences come from ThuTaMyayApp.getContext(), so that context must be available when
     * the first instance is built. The constructor is public, so `new` also works and yields
     * another wrapper over the same "TTM" file.
     */
    public PreferenceUtils() {
        preferences = ThuTaMyayApp.getContext().getSharedPreferences("TTM", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getObjInstance(){
        if(objInstance == null){
            objInstance = new PreferenceUtils();
        }
        return objInstance;
    }

    public void setAccessToken(String accessToken){
        editor = preferences.edit();
        editor.putString(InformationConstant.TOKEN, accessToken);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter right after the setter sees the new value.
        editor.apply();
    }

    public String getAccessToken(){
        return preferences.getString(InformationConstant.TOKEN, "");
    }

    public void setMSISDN(String phoneNo){
        editor = preferences.edit();
        editor.putString(InformationConstant.MSISDN, phoneNo);
        editor.apply();
    }

    public String getMSISDN(){
        return preferences.getString(InformationConstant.MSISDN, "");
    }

    /**
     * Only the phone number and token are removed; the operation id, counts, first-time flags and
     * styling values stay.
     */
    public void logoutAccount(){
        editor = preferences.edit();
        editor.remove(InformationConstant.MSISDN);
        editor.remove(InformationConstant.TOKEN);
        editor.apply();
    }

    public void setFirstTimeLaunch(boolean isFirstTimeLaunch) {
        editor = preferences.edit();
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
        editor.apply();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is called.
        return preferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setLuckyDrawPlayControlCount(int count){
        editor = preferences.edit();
        editor.putInt(LUCKY_DRAW_COUNT, count);
        editor.apply();
    }

    public int getLuckyDrawPlayControlCount(){
        return preferences.getInt(LUCKY_DRAW_COUNT, 0);
    }

    public void setLdStartTime(String ldStartTime){
        editor = preferences.edit();
        editor.putString(LD_START_TIME, ldStartTime);
        editor.apply();
    }

    public String getLDStartTime(){
        return preferences.getString(LD_START_TIME, "");
    }

    public void setNotiCount(int notiCount){
        editor = preferences.edit();
        editor.putInt(NOTI_COUNT, notiCount);
        editor.apply();
    }

    public int getNotiCount(){
        return preferences.getInt(NOTI_COUNT, 0);
    }

    /**
     * Stored as a string, not a boolean; getIsFirstTimeSubscribe returns "" if nothing was ever
     * set.
     */
    public void setIsFirstTimeSubscribe(String value){
        editor = preferences.edit();
        editor.putString(IS_FIRST_TIME_SUBSCRIBE, value);
        editor.apply();
    }

    public String getIsFirstTimeSubscribe(){
        return preferences.getString(IS_FIRST_TIME_SUBSCRIBE, "");
    }

    public void setOperationId(String operationId) {
        editor = preferences.edit();
        editor.putString(OPERATION_ID, operationId);
        editor.apply();
    }

    public String getOperationId(){
        return preferences.getString(OPERATION_ID, "");
    }

    public void setBgBanner(String bg){
        editor = preferences.edit();
        editor.putString(BG_BANNER, bg);
        editor.apply();
    }

    public void setPromoteImg(String promoteImg){
        editor = preferences.edit();
        editor.putString(PROMOTE_IMG, promoteImg);
        editor.apply();
    }

    public void setColorCode(String colorCode){
        editor = preferences.edit();
        editor.putString(COLOR_CODE, colorCode);
        editor.apply();
    }

    public void setDataText(String dataText){
        editor = preferences.edit();
        editor.putString(DATA_TEXT, dataText);
        editor.apply();
    }

    public void setButtonColor(String buttonColor){
        editor = preferences.edit();
        editor.putString(BUTTON_COLOR, buttonColor);
        editor.apply();
    }

    /**
     * Writes under the "landing_text" key, the same key getLandingTextColor reads.
     */
    public void setLandingTextColor(String landingText){
        editor = preferences.edit();
        editor.putString(LANDING_TEXT, landingText);
        editor.apply();
    }

    public void setTextColor(String textColor){
        editor = preferences.edit();
        editor.putString(TEXT_COLOR, textColor);
        editor.apply();
    }

    public String getBgBanner(){
        return preferences.getString(BG_BANNER, "");
    }

    public String getPromoteImg(){
        return preferences.getString(PROMOTE_IMG, "");
    }

    public String getColorCode(){
        return preferences.getString(COLOR_CODE, "");
    }

    public String getDataText(){
        return preferences.getString(DATA_TEXT, "");
    }

    public String getButtonColor(){
        return preferences.getString(BUTTON_COLOR, "");
    }

    public String getLandingTextColor(){
        return preferences.getString(LANDING_TEXT, "");
    }

    public String getTextColor(){
        return preferences.getString(TEXT_COLOR, "");
    }
}
