/*
 * Sends the registration requests for RegistrationActivity and turns each reply into a call on
 * RegistrationView. Both request methods follow one pattern: show the progress dialog, register
 * the API call with addSubscribe and a TTMCallback, route the parsed reply in onSuccess, toast the
 * text given to onFailure, and hide the dialog in onFinish. otpGenerateForSubscribeApi stores the
 * returned token before opening OTP verification, while checkMsisdn picks a screen from the
 * subscribe status string.
 */
package com.pelmevex.thutamyay.ui.register;

import android.text.TextUtils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.CheckMsisdnResponse;
import com.pelmevex.thutamyay.data.responses.SubscribeWithOTPResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    /**
     * Attaches the view and sets up apiStores against the given base URL; both are used by each
     * request method below.
     */
    RegistrationPresenter(RegistrationView view) {
        super.attachView(view);
        attachApi("https://proxy.example/");
    }

    void otpGenerateForSubscribeApi(String msisdn) {
        view.showProgressDialog();
        addSubscribe(apiStores.otpGenerateForSubscribeApi(msisdn), new TTMCallback<SubscribeWithOTPResponse>() {
            @Override
            public void onSuccess(SubscribeWithOTPResponse response) {
                // A "failure" status means the number was rejected and shows the wrong-number
                // dialog; otherwise error code "0" counts as success and any other code shows its
                // description as a toast.
                if (response.getSubscribeStatus().equals("failure")) {
                    String message = ThuTaMyayApp.getContext().getString(R.string.msg_wrong_mpt_no);
                    view.showErrorDialog(message);
                } else {
                    if (response.getErrorObj().getErrorCode().equals("0")) {
                        // The token is saved before navigating, so it is already in preferences
                        // when the verification screen opens.
                        PreferenceUtils.getObjInstance().setAccessToken(response.getToken());
                        view.navigateToVerifyOTPSubscribe(response.getMsisdn(), response.getSubscribeStatus(), response.getErrorObj().getTransId());
                    } else
                        view.showMessage(response.getErrorObj().getErrorDesc());
                }

            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideProgressDialog();
            }
        });
    }

    void checkMsisdn(String msisdn) {
        view.showProgressDialog();
        addSubscribe(apiStores.checkMsisdn(msisdn), new TTMCallback<CheckMsisdnResponse>() {
            @Override
            public void onSuccess(CheckMsisdnResponse response) {
                // An empty or null status skips the switch, since a String switch throws on null,
                // and falls through to the message below.
                if (!TextUtils.isEmpty(response.getSubscribeStatus())) {
                    switch (response.getSubscribeStatus()) {
                        case "failure":
                            String message = ThuTaMyayApp.getContext().getString(R.string.msg_wrong_mpt_no);
                            view.showErrorDialog(message);
                            break;
                        case "subscribe":
                            // Only the "subscribe" case reads the transaction id and passes it on
                            // for OTP verification.
                            view.navigateToVerifyOTPMSISDN(response.getMsisdn(), response.getSubscribeStatus(), response.getErrorObj().getTransId());
                            break;
                        case "unsubscribe":
                            view.navigateToLanding(response.getMsisdn(), response.getSubscribeStatus());
                            break;
                        case "low_balance":
                            view.navigateToLowBalance(response.getMsisdn(), response.getSubscribeStatus());
                            break;
                        // Any status not listed above is shown to the user as raw text.
                        default:
                            view.showMessage(response.getSubscribeStatus());
                            break;
                    }
                } else
                    view.showMessage(response.getSubscribeStatus());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideProgressDialog();
            }
        });
    }
}
