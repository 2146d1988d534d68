/*
 * Fetches one video's details and related list, and turns the response status into
 * MobileTVDetailView calls. The constructor attaches the view and the API base address before any
 * request is made. loadData shows the spinner and subscribes to apiStores.getMobileTVDetail, and
 * onFinish hides the spinner. "success" passes the video and related list to getDataAccess;
 * "unsubscribe", "low_balance" and "no_token" go to statusAction with a message; any other status
 * becomes a toast.
 */
package com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.MobileTVDetailResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

public class MobileTVDetailPresenter extends BasePresenter<MobileTVDetailView> {
    public MobileTVDetailPresenter(MobileTVDetailView mobileTVDetailView) {
        super.attachView(mobileTVDetailView);
        attachApi("https://service.example/");
    }

    void loadData(int id, String channelType, String msisdn, String accessToken) {
        view.showLoading();
        addSubscribe(apiStores.getMobileTVDetail(id,channelType, msisdn, accessToken), new TTMCallback<MobileTVDetailResponse>() {
            @Override
            public void onSuccess(MobileTVDetailResponse data) {
                if (data.getStatus().equals("success")) {
                    view.getDataAccess(data.getVideo(), data.getRelatedVideo());
                } else if (data.getStatus().equals("unsubscribe")) {
                    view.statusAction(data.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (data.getStatus().equals("low_balance")) {
                    view.statusAction(data.getStatus(),"Low Balance");
                } else if (data.getStatus().equals("no_token")) {
                    view.statusAction(data.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else {
                  // For any other status, an empty related list shows the generic no-post text and
                  // a non-empty one shows the raw status; for example, "error" with 0 related
                  // videos shows lbl_no_post, and with 3 it shows "error".
                  if (data.getRelatedVideo().size()==0){
                      view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                  }else {
                      view.showMessage(data.getStatus());
                  }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
