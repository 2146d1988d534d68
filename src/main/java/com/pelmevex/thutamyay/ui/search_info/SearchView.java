/*
 * Callbacks SearchPresenter uses to drive the search screen: results, toasts, progress bar, hint
 * hiding and account-status handling.
 */
package com.pelmevex.thutamyay.ui.search_info;

import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public interface SearchView {

    void getSearchData(List<InfoVO> dataList);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void hideHintTextView();

    void statusAction(String status, String text);
}
