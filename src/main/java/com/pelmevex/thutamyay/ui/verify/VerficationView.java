package com.pelmevex.thutamyay.ui.verify;

/**
 * Callbacks that drive the OTP verification screen, from progress display through navigation after
 * verification.
 */
public interface VerficationView {
    void getTransIdForNewOtpCode(String msisdn, String transId, String status);

    void showProgressDialog();

    void hideProgressDialog();

    void showMessage(String message);

    void navigateToInit();

    void responseCallBack();

    void navigateToLandingPage(String phoneNo, String transId);

    void navigateToLowBalance(String phoneNo, String transId);

    void showErrorDialog(String message);
}
