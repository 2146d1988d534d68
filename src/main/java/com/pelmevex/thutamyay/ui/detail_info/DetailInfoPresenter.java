/*
 * Loads one post's details and sends save requests through the API service, then maps each
 * response onto DetailInfoView callbacks. Each request is judged by its status string. "success"
 * delivers data or a message. "unsubscribe", "no_token" and "low_balance" go to statusAction with
 * prompt text. Any other status is shown as a raw message. Transport failures from either request
 * go to getDataFail.
 */
package com.pelmevex.thutamyay.ui.detail_info;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.DetailInfoResponse;
import com.pelmevex.thutamyay.data.responses.SavePostResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.PreferenceUtils;

public class DetailInfoPresenter extends BasePresenter<DetailInfoView> {

    /**
     * Binds the view and the API base address in the constructor, so both are set before loadData
     * or savedPost can run.
     */
    DetailInfoPresenter(DetailInfoView view) {
        super.attachView(view);
        attachApi("https://portal.example/");
    }

    /**
     * Reads the access token from preferences at call time, so a token saved after login is used
     * by the next load.
     */
    void loadData(int id, String msisdn) {
        view.showLoading();

        addSubscribe(apiStores.getDetailInfo(id, msisdn, PreferenceUtils.getObjInstance().getAccessToken(), true),
                new TTMCallback<DetailInfoResponse>() {
                    @Override
                    public void onSuccess(DetailInfoResponse response) {
                        // The branch depends on the status string, not on the transport result.
                        // For example, a "low_balance" reply still arrives through onSuccess, then
                        // ends in statusAction with the fixed text "Low Balance".
                        if (response.getStatus().equals("success")) {
                            view.getDataSuccess(response, response.getSaveFlag());
                        } else if (response.getStatus().equals("unsubscribe")) {
                            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                        } else if (response.getStatus().equals("no_token")) {
                            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                        } else if (response.getStatus().equals("low_balance")) {
                            view.statusAction(response.getStatus(), "Low Balance");
                        } else {
                            // Unknown statuses are shown to the user unchanged, as the message
                            // text.
                            view.showMessage(response.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The token is supplied by the caller rather than read here. This request shows no loading
     * indicator, so onFinish has nothing to undo.
     */
    void savedPost(String msisdn, String token, int postId) {
        addSubscribe(apiStores.savePost(msisdn, token, postId), new TTMCallback<SavePostResponse>() {
            @Override
            public void onSuccess(SavePostResponse response) {
                if (response.getStatus().equals("success")) {
                    // On success the server's own message is shown, not the status.
                    view.showMessage(response.getMessage());
                } else if (response.getStatus().equals("unsubscribe")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (response.getStatus().equals("low_balance")) {
                    view.statusAction(response.getStatus(), "Low Balance");
                } else if (response.getStatus().equals("no_token")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else {
                    view.showMessage(response.getStatus());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getDataFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
