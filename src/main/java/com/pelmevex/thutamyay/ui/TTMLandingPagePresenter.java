/*
 * Presenter for the landing screen: it starts two network requests and reports their results to
 * the TTMsubscribeView attached in the constructor. Each request first calls attachApi with its
 * own base address, then hands the apiStores call and a TTMCallback to addSubscribe. The OTP
 * request shows a loading state, stores the returned token and opens verification on success. The
 * ad request only shows an image.
 */
package com.pelmevex.thutamyay.ui;

import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AdResponse;
import com.pelmevex.thutamyay.data.responses.SubscribeWithOTPResponse;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class TTMLandingPagePresenter extends BasePresenter<TTMLandingPagePresenter.TTMsubscribeView> {

    interface TTMsubscribeView {

        void showMessage(String message);

        void navigateToVerify(String phone, String status, String transId);

        void showLoading();

        void hideLoading();

        void displayAdImage(String adImageUrl);

    }

    TTMLandingPagePresenter(TTMsubscribeView view) {
        super.attachView(view);
    }

    void otpGenerateForSubscribeApi(String msisdn) {
        attachApi("https://proxy.service-one.example/");
        view.showLoading();
        addSubscribe(apiStores.otpGenerateForSubscribeApi(msisdn), new TTMCallback<SubscribeWithOTPResponse>() {
            @Override
            public void onSuccess(SubscribeWithOTPResponse response) {
                // An error code of "0" means success; any other code shows the server's error
                // description instead of navigating.
                if (response.getErrorObj().getErrorCode().equals("0")) {
                    PreferenceUtils.getObjInstance().setAccessToken(response.getToken());
                    view.navigateToVerify(response.getMsisdn(),response.getSubscribeStatus(),response.getErrorObj().getTransId());
                }
                else {
                    view.showMessage(response.getErrorObj().getErrorDesc());
                }
            }

            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {
                // Hides the loading state started above; neither the success branch nor the
                // failure branch calls hideLoading itself.
                view.hideLoading();
            }
        });
    }

    void lpAds() {
        attachApi("https://portal.service-one.example/");
        addSubscribe(apiStores.lpAds(""), new TTMCallback<AdResponse>() {
            @Override
            public void onSuccess(AdResponse response) {
                // Any status other than "success" leaves the screen unchanged and shows no
                // message.
                if(response.getStatus().equals("success")){
                    view.displayAdImage(response.getAdImage());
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
