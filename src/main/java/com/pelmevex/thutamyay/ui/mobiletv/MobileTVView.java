/*
 * Callbacks that MobileTVPresenter uses to drive a channel video list: spinners, refresh and
 * footer indicators, messages, and first-page versus appended data.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

public interface MobileTVView {
    void showLoading();

    void hideLoading();

    void statusAction(String statusCode,String msg);

    /**
     * Receives a first page that replaces whatever list the view holds.
     */
    void getDataList(List<MobileTVVO> list);

    /**
     * Receives a further page to append; AgriChannelFragment expects getDataList to have run
     * first.
     */
    void getMoreData(List<MobileTVVO> list);

    void getDataFail(String msg);

    void showMessage(String msg);

    void hideSwipeRefresh();

    void showFooterLoading();

    void hideFooterLoading();
}
