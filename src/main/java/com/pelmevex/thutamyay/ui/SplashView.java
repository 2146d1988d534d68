/*
 * Callbacks through which SplashPresenter drives the splash screen: progress, messages, init, and
 * one method per destination, with status, number and flag where needed.
 */
package com.pelmevex.thutamyay.ui;

@SuppressWarnings("ALL")
public interface SplashView {

  void showProgressBar();

  void hideProgressBar();

  void navigateToContentHome();

  void navigateToLanding(String status, String msisdn, String heFlag);

  void navigateToLogin(String status, String msisdn, String heFlag);

  void navigateToLowBalance(String status, String msisdn, String heFlag);

  void showMessage(String message);

  void navigateToUpdate();

  void init();
}
