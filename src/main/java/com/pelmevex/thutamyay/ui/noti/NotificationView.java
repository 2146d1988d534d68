/*
 * Callbacks NotificationPresenter uses to deliver loaded lists, errors, an empty result and the
 * end of a refresh.
 */
package com.pelmevex.thutamyay.ui.noti;

import com.pelmevex.thutamyay.data.models.NotiVO;

import java.util.List;

public interface NotificationView {
    void showMessage(String message);

    void getMessageList(List<NotiVO> msgList);

    void getPostList(List<NotiVO> postList);

    void showNoNotification();

    void hideSwipeRefresh();
}
