/*
 * Callback contract for an info list screen, covering loading and footer spinners, a first list
 * and a further list of InfoVO items, messages and status actions.
 */
package com.pelmevex.thutamyay.ui.info.view;

import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public interface InfoView {

    void showLoading();
    void getDataList(List<InfoVO> dataList);
    void getMoreList(List<InfoVO> moreInfoList);
    void showMessage(String message);
    void hideLoading();
    void hideSwipeRefresh();
    void statusAction(String status, String message);

    void showFooterLoading();
    void hideFooterLoading();
}
