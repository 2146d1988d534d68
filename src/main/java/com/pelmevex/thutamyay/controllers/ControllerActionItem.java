/*
 * Callback contract that views and list items call to report taps, status results and a
 * notification count to the object that implements it; it holds no state.
 */
package com.pelmevex.thutamyay.controllers;

import android.widget.ImageView;

public interface ControllerActionItem {
    void checkStatusDialog(String status);
    void statusAction(String status , String message);
    void onAddQuestion();
    void onTapQuiz();
    void onTapLuckyDraw();
    void displayNotiCount(int count);
    void onTapNavigateToAnswer(int qaId);
    void onTapQuestionImage(String url);
    void onTapViewAllKnowledge();
    void onTapViewAllAgriTech();
    void onTapViewAllkithcenLib();
    void onTapViewAllMobileTV();
    void onTapViewAllMarketPrice();
    void onTapViewAllThiloya();
    /**
     * Passes the tapped ImageView itself along with the id, so the receiver gets the view and not
     * just an identifier.
     */
    void navigateToDetail(int detailId, ImageView photo);
    void onTapVideoClick(int videoId, String videoTitle);
}
