/*
 * Fetches the home-screen content and an ad banner and turns each response into HomeView calls.
 * loadData maps the server's status string to a view reaction. Its one flag decides whether the
 * progress bar or the swipe spinner is the indicator to stop when the request finishes. The
 * constructor attaches the view, so both loaders can call it as soon as the presenter exists.
 */
package com.pelmevex.thutamyay.ui.home;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AdResponse;
import com.pelmevex.thutamyay.data.responses.HomeInformationResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

class HomePresenter extends BasePresenter<HomeView> {

    HomePresenter(HomeView view) {
        super.attachView(view);
    }

    /**
     * isProgressShow true means a first load that uses the progress bar; false means a swipe
     * refresh whose spinner is already showing. Content is hidden before the request and shown
     * again only on success.
     */
    void loadData(String pAccessToken, String pMsisdn, boolean isProgressShow){
        attachApi("https://agri-app.example/");
        if (isProgressShow){
            view.showLoading();
        }
        view.hideAllView();
        addSubscribe(apiStores.getInitInformation(pAccessToken, pMsisdn), new TTMCallback<HomeInformationResponse>() {
            @Override
            public void onSuccess(HomeInformationResponse response) {
                // Status strings are compared exactly, and any unknown status is shown to the user
                // as it is. For low_balance a fixed English label is passed and no message is
                // shown.
                if (response.getStatus().equals("success")){
                    view.showAllView();
                    view.showWeatherView();
                    view.getDataSuccess(response);
                    view.showRiverWarning(response.getRiverWarning());
                    view.showBugWarning(response.getBugWarning());
                    view.displayNotiCount(response.getNotiCount());
                }else if (response.getStatus().equals("unsubscribe")){
                    view.showMessage(response.getMessage());
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                }else if (response.getStatus().equals("low_balance")){
                    view.statusAction(response.getStatus(), "Low Balance");
                }else if(response.getStatus().equals("no_token")){
                    view.showMessage(response.getMessage());
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                }else{
                    view.showMessage(response.getStatus());
                }
            }

            @Override
            public void onFailure(String message) {
                view.getDataFail(message);
            }

            @Override
            public void onFinish() {
                // Stops the indicator that matches the flag this load started with.
                if (isProgressShow) {
                    view.hideLoading();
                } else {
                    view.hideSwipeRefresh();
                }
            }
        });
    }

    void loadADs() {
        attachApi("https://agri-app.example/");
        // A non-success status hides the banner frame, but a failed request leaves the frame as it
        // was and only shows the message.
        addSubscribe(apiStores.lpAds(""), new TTMCallback<AdResponse>() {
            @Override
            public void onSuccess(AdResponse response) {
                if (response.getStatus().equals("success")) {
                    view.showAdView(response.getAdImage());
                } else {
                    view.hideAdView();
                }
            }

            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
