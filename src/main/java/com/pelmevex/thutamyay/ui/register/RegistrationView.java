/*
 * Callbacks RegistrationPresenter uses to drive the screen: a progress dialog around each request,
 * toasts and error dialogs for problems, and four navigation targets chosen from the reply.
 */
package com.pelmevex.thutamyay.ui.register;

public interface RegistrationView  {
    void showProgressDialog();
    void hideProgressDialog();
    void showMessage(String message);
    void navigateToVerifyOTPSubscribe(String msisdn, String status,String transid);
    void navigateToVerifyOTPMSISDN(String msisdn, String status,String transId);
    void showErrorDialog(String message);
    void navigateToLanding(String msisdn, String subscribeStatus);
    void navigateToLowBalance(String msisdn, String subscribeStatus);
}
