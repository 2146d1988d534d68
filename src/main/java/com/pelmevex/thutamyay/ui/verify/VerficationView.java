/*
 * Callbacks the code verification screen gets from its presenter: progress and errors, navigation
 * after a check, and new values after a resend.
 */
package com.pelmevex.thutamyay.ui.verify;

public interface VerficationView {
    void getTransIdForNewOtpCode(String msisdn, String status, String transId);

    void showProgressDialog();

    void hideProgressDialog();

    void showMessage(String message);

    void navigateToInit();

    void responseCallBack();

    void navigateToLandingPage(String phoneNo, String status);

    void navigateToLowBalance(String phoneNo, String status);

    void showErrorDialog(String message);
}
