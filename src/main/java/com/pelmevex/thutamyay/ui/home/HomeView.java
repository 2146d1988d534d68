/*
 * Lists the callbacks HomePresenter makes on the home screen: loading indicators, filled or failed
 * content, status messages, content and ad visibility, and the notification count. HomeFragment
 * implements them.
 */
package com.pelmevex.thutamyay.ui.home;

import com.pelmevex.thutamyay.data.responses.HomeInformationResponse;

public interface HomeView {
    void showLoading();
    void hideLoading();
    void getDataSuccess(HomeInformationResponse response);
    void getDataFail(String message);
    void hideSwipeRefresh();
    void showMessage(String message);
    void hideAllView();
    void showAllView();
    void showWeatherView();
    void showRiverWarning(String warning);
    void showBugWarning(String warning);
    void statusAction(String pStatus, String pLabel);
    void showAdView(String adImage);
    void hideAdView();
    void displayNotiCount(int notiCount);
    void showCheckStatusDialog(String pStatus);
}
