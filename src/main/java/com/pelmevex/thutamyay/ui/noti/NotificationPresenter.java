/*
 * Loads the notification lists for NotificationActivity and routes the outcome back through
 * NotificationView. A response whose status equals "success" passes on both the message list and
 * the post list. Any other status shows the no-notification toast, and a failure shows its
 * message. The onFinish callback stops the refresh spinner.
 */
package com.pelmevex.thutamyay.ui.noti;

import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.NotificationResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    NotificationPresenter(NotificationView view) {
        super.attachView(view);
        attachApi("https://quizapp.example/");
    }

    void loadData(String msisdn, String accessToken) {
        addSubscribe(apiStores.getNoti(msisdn, accessToken), new TTMCallback<NotificationResponse>() {
            @Override
            public void onSuccess(NotificationResponse model) {
                if (model.getStatus().equals("success")) {
                    view.getMessageList(model.getMsgList());
                    view.getPostList(model.getPostList());
                } else {
                    view.showNoNotification();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideSwipeRefresh();
            }
        });
    }

}
