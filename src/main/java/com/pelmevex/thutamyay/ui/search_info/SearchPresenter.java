/*
 * Runs keyword search requests for a SearchView and maps each reply onto view calls. loadData
 * shows loading, hides the hint and subscribes to getSearchInfo. It then routes on the reply's
 * status, and onFinish hides loading again.
 */
package com.pelmevex.thutamyay.ui.search_info;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.SearchResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        // The view is attached during construction, so loadData can use it as soon as the
        // presenter exists.
        super.attachView(view);
        attachApi("https://service.example/");
    }

    void loadData(String keyword, int page, String phone_no, String token) {
        view.showLoading();
        view.hideHintTextView();

        addSubscribe(apiStores.getSearchInfo(keyword, page, phone_no, token),
                new TTMCallback<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse model) {
                        // Checks run in this order: "success" delivers the list, and the three
                        // account statuses go to statusAction with a message. Any other status
                        // falls through to the list size. For example, status "error" with 0 items
                        // shows lbl_no_post, while "error" with 3 items shows the raw text
                        // "error".
                        if (model.getStatus().equals("success")) {
                            view.getSearchData(model.getDataList());
                        }else if (model.getStatus().equals("unsubscribe")){
                            view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                        }else if (model.getStatus().equals("low_balance")) {
                            view.statusAction(model.getStatus(), "Low Balance");
                        }else if (model.getStatus().equals("no_token")){
                            view.statusAction(model.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                        }else if (model.getDataList().size() == 0){
                            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                        }else {
                            view.showMessage(model.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the progress bar shown at the top of loadData.
                        view.hideLoading();
                    }
                });
    }
}
