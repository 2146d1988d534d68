/*
 * Drives the phone-number and OTP checks behind the verification screen: each method shows a
 * progress dialog, starts one API call through addSubscribe and maps the response onto view calls
 * and stored preferences. A response counts as success only when its error code is the string "0",
 * and the subscribe status string then picks the next screen. The methods share the attached view,
 * the API client set in the constructor and the PreferenceUtils singleton, where the MSISDN and
 * access token are saved. OTP generation and checkMsisdn pass a transaction id to the view, and
 * the verify methods take a transId together with the user's pin.
 */
package com.pelmevex.thutamyay.ui.verify;

import android.text.TextUtils;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.CheckMsisdnResponse;
import com.pelmevex.thutamyay.data.responses.SubscribeWithOTPResponse;
import com.pelmevex.thutamyay.data.responses.VerifyOtpForMsisdnResponse;
import com.pelmevex.thutamyay.data.responses.VerifyOtpForSubscribeResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class VerificationPresenter extends BasePresenter<VerficationView> {

    /**
     * Attaches the view before the API client so that every later call has both; the methods below
     * use view and apiStores without checks.
     */
    VerificationPresenter(VerficationView view){
        super.attachView(view);
        super.attachApi("https://proxy.example/");
    }

    /**
     * Verify the OTP that entered by user(Unsubscribe Mobile Number)
     */
    void verifyOtpForMsisdnApi(String MSISDN, String pinCode, String transId) {
        view.showProgressDialog();

        addSubscribe(apiStores.verifyOtpForMsisdnApi(MSISDN, pinCode, transId), new TTMCallback<VerifyOtpForMsisdnResponse>() {
            @Override
            public void onSuccess(VerifyOtpForMsisdnResponse result) {
                // Error code "0" is the only success. Any other code is reported as a wrong OTP,
                // and the server's description is not shown.
                if(result.getErrorObj().getErrorCode().equals("0")){
                    // Only "subscribe" stores an access token and goes to init. "unsubscribe"
                    // saves just the MSISDN, "low_balance" saves nothing, and any other status
                    // text is shown as a message.
                    switch(result.getSubscribeStatus()) {
                        case "unsubscribe":
                            PreferenceUtils.getObjInstance().setMSISDN(result.getMsisdn());
                            view.navigateToLandingPage(result.getMsisdn(), result.getSubscribeStatus());
                            break;
                        case "subscribe":
                            PreferenceUtils.getObjInstance().setMSISDN(result.getMsisdn());
                            PreferenceUtils.getObjInstance().setAccessToken(result.getAccessToken());
                            view.navigateToInit();
                            break;
                        case "low_balance":
                            view.navigateToLowBalance(result.getMsisdn(), result.getSubscribeStatus());
                            break;
                        default:
                            view.showMessage(result.getSubscribeStatus());
                            break;
                    }
                }else{
                    view.showErrorDialog(ThuTaMyayApp.getContext().getString(R.string.msg_wrong_otp_code));

                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                // Runs once the call has finished, closing the dialog opened at the start of the
                // method.
                view.hideProgressDialog();
            }
        });
    }

    /**
     * Verify the OTP that entered by user(Subscribe Mobile Number)
     */
    void verifyOtpForSubscribeApi(String MSISDN, String pinCode, String transId) {
        view.showProgressDialog();

        addSubscribe(apiStores.verifyOtpForSubscribeApi(MSISDN, pinCode, transId), new TTMCallback<VerifyOtpForSubscribeResponse>() {
            @Override
            public void onSuccess(VerifyOtpForSubscribeResponse result) {
                // Here the error code sits on the response itself, not on an error object. On "0"
                // it saves the MSISDN passed in, not one taken from the response.
                if(result.getErrorCode().equals("0")){
                    PreferenceUtils.getObjInstance().setMSISDN(MSISDN);
                    // The progress dialog is not hidden on this path and onFinish is empty, so the
                    // dialog is still showing when responseCallBack is called.
                    view.responseCallBack();
                }else{
                    // The error and failure paths close the dialog themselves because onFinish
                    // does nothing in this method.
                    view.hideProgressDialog();
                    view.showErrorDialog(ThuTaMyayApp.getContext().getString(R.string.msg_wrong_otp_code));
                }

            }

            @Override
            public void onFailure(String msg) {
                view.hideProgressDialog();
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Send OTP code to our MSISDN
     */
    void otpGenerateForSubscribeApi(String MSISDN) {
        view.showProgressDialog();

        addSubscribe(apiStores.otpGenerateForSubscribeApi(MSISDN), new TTMCallback<SubscribeWithOTPResponse>() {
            @Override
            public void onSuccess(SubscribeWithOTPResponse result) {
                // The "failure" status is checked before the error code, so it brings up the
                // wrong-number dialog whatever the code is.
                if(result.getSubscribeStatus().equals("failure")){
                    view.showErrorDialog(ThuTaMyayApp.getContext().getString(R.string.msg_wrong_mpt_no));
                }else{
                    if(result.getErrorObj().getErrorCode().equals("0")){
                        // On success the returned token is saved, and the view receives the
                        // MSISDN, the status and the transaction id from the error object.
                        PreferenceUtils.getObjInstance().setAccessToken(result.getToken());
                        view.getTransIdForNewOtpCode(result.getMsisdn(), result.getSubscribeStatus(), result.getErrorObj().getTransId());
                    }else{
                        // Unlike the verify methods, a nonzero code here shows the server's own
                        // error description.
                        view.showMessage(result.getErrorObj().getErrorDesc());
                    }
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

    /**
     * Check if it is usable or not to subscribe
     */
    void checkMsisdn(String MSISDN) {
        view.showProgressDialog();

        addSubscribe(apiStores.checkMsisdn(MSISDN), new TTMCallback<CheckMsisdnResponse>() {
            @Override
            public void onSuccess(CheckMsisdnResponse result) {
                // An empty or null status skips the switch and still goes to showMessage
                // unchanged.
                if(!TextUtils.isEmpty(result.getSubscribeStatus())){
                    switch(result.getSubscribeStatus()) {
                        case "failure":
                            view.showErrorDialog(ThuTaMyayApp.getContext().getString(R.string.msg_wrong_mpt_no));
                            break;
                        case "subscribe":
                            // A subscribed number is handed a transaction id for a new OTP; unlike
                            // otpGenerateForSubscribeApi, no token is stored here.
                            view.getTransIdForNewOtpCode(result.getMsisdn(), result.getSubscribeStatus(), result.getErrorObj().getTransId());
                            break;
                        case "low_balance":
                            view.navigateToLowBalance(result.getMsisdn(), result.getSubscribeStatus());
                            break;
                        case "unsubscribe":
                            view.navigateToLandingPage(result.getMsisdn(), result.getSubscribeStatus());
                            break;
                        default:
                            view.showMessage(result.getSubscribeStatus());
                            break;
                    }
                }else{
                    view.showMessage(result.getSubscribeStatus());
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
}
