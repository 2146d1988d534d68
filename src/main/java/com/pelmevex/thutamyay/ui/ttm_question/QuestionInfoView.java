/*
 * Callbacks a question list screen gets from its presenter: loading indicators, messages, status
 * actions, and a first or further page of questions.
 */
package com.pelmevex.thutamyay.ui.ttm_question;

import com.pelmevex.thutamyay.data.models.QuestionVO;

import java.util.List;

public interface QuestionInfoView {
    void showLoading();

    void showMessage(String message);

    void hideLoading();

    void hideSwipeRefresh();

    void showFooterLoading();

    void hideFooterLoading();

    void statusAction(String action, String message);

    void getDataList(List<QuestionVO> modelList);

    void getMoreList(List<QuestionVO> body);

}
