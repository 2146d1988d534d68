/*
 * Drives the service-status screen through three network requests reported to a ServiceView. Each
 * method first calls attachApi with a base address, shows loading, then subscribes with a
 * callback: success updates the view, failure passes the error text to showMessage, and onFinish
 * hides loading. attachApi runs again before every request because the unsubscribe call uses a
 * different base from the other two. As a result, each request's host depends on which method made
 * it.
 */
package com.pelmevex.thutamyay.ui;

import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.CheckStatusResponse;
import com.pelmevex.thutamyay.data.responses.TeleUnSubscribeResponse;
import com.pelmevex.thutamyay.data.responses.UnSubscribeResponse;

public class ServiceStopPresenter extends BasePresenter<ServiceStopPresenter.ServiceView> {

  interface ServiceView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void displayStatus(String phNo, String status, String opName);

    void displayTeleUnSubMessage(String message);
  }

  ServiceStopPresenter(ServiceView view) {
    // Attaching in the constructor ensures view is set before any request method dereferences it.
    attachView(view);
  }


  public void unSubscribeApi(String msisdn) {
    attachApi("https://maproxy.app.example/");
    view.showLoading();
    // Loading is hidden only in onFinish, so onSuccess and onFailure leave the progress indicator
    // to it.
    addSubscribe(apiStores.unSubscribeApi(msisdn), new TTMCallback<UnSubscribeResponse>() {
      @Override
      public void onSuccess(UnSubscribeResponse response) {
        /* Shows the error description when the unsubscribe request was not accepted. */
        if (!response.getErrorCode().equals("0")) {
          view.showMessage(response.getErrorDesc());
        }
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {
        view.hideLoading();
      }
    });
  }

  void checkStatus(String msisdn) {
    attachApi("https://app.example/");
    view.showLoading();
    addSubscribe(apiStores.checkStatusApi(msisdn), new TTMCallback<CheckStatusResponse>() {
      @Override
      public void onSuccess(CheckStatusResponse response) {
        // The arguments follow displayStatus's order: the number, the subscribe status, then the
        // provider as the operator name.
        view.displayStatus(response.getMsisdn(), response.getSubscribeStatus(), response.getProvider());
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {
        view.hideLoading();
      }
    });
  }

  void teleUnsubscribeApi(String msisdn) {
    attachApi("https://app.example/");
    view.showLoading();
    addSubscribe(apiStores.teleUnSubscribe(msisdn), new TTMCallback<TeleUnSubscribeResponse>() {
      @Override
      public void onSuccess(TeleUnSubscribeResponse response) {
        // The server's message is passed unchanged, and the view decides how to present it.
        view.displayTeleUnSubMessage(response.getMessage());
      }

      @Override
      public void onFailure(String error) {
        view.showMessage(error);
      }

      @Override
      public void onFinish() {
        view.hideLoading();
      }
    });
  }
}
