/*
 * Loads agriculture technology categories for a category id, phone number and access token and
 * passes the result to the view. A "success" status hands the category list on through
 * agriTechFetchData, and the known account states go to statusAction. Other statuses show either a
 * no-post message or the raw status. No connectivity check or loading indicator is handled here.
 */
package com.pelmevex.thutamyay.ui.agri_tech;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.models.AgriTechCategoryVO;
import com.pelmevex.thutamyay.data.responses.AgriTechResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

import java.util.List;

public class AgriTechPresenter extends BasePresenter<AgriTechView> {

    public AgriTechPresenter(AgriTechView view) {
        super.attachView(view);
        super.attachApi("https://app-backend.example/");
    }

    void loadData(int catId, String phoneNo, String accessToken) {
        addSubscribe(apiStores.getAgriTech(catId, phoneNo, accessToken), new TTMCallback<AgriTechResponse>() {
            @Override
            public void onSuccess(AgriTechResponse response) {
                if (response.getStatus().equals("success")) {
                    agriTechFetchData(response.getAgriTechList());
                } else if (response.getStatus().equals("unsubscribe")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (response.getStatus().equals("low_balance")) {
                    view.statusAction(response.getStatus(), "Low Balance");
                } else if (response.getStatus().equals("no_token")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else if (response.getAgriTechList().size() == 0) {
                    view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                } else {
                    view.showMessage(response.getStatus());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Forwards the category list to the view unchanged.
     */
    void agriTechFetchData(List<AgriTechCategoryVO> response) {
        view.showAgriTechCategoryView(response);
    }
}
