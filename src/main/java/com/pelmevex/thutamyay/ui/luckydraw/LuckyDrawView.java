/*
 * Callbacks the lucky draw presenter uses to report loading, play counts, server statuses, spin
 * outcomes and cooldown countdown state to the screen.
 */
package com.pelmevex.thutamyay.ui.luckydraw;

public interface LuckyDrawView {
    void showLoading();

    void hideLoading();

    void getDataSuccess(int playCount);

    void getDataFail(String msg);

    void statusAction(String status, String msg);

    void getNotifyToLuckyDraw(String statusLucky, int currentCount);

    void showDialog(String msg, boolean isWin);

    void hideLDPlay();

    void showLDPlay();

    void showCountDown(String text);

    void hideCountDown();
}
