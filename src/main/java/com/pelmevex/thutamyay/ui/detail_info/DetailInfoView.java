/*
 * Callbacks that DetailInfoPresenter drives for the post detail screen: loaded data with its save
 * flag, status prompts, failures, messages and loading state.
 */
package com.pelmevex.thutamyay.ui.detail_info;

import com.pelmevex.thutamyay.data.responses.DetailInfoResponse;

public interface DetailInfoView {
    void statusAction(String status, String detail);

    void getDataSuccess(DetailInfoResponse response, int isSave);

    void getDataFail(String msg);

    void showLoading();

    void hideLoading();

    void showMessage(String msg);
}
