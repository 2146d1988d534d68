/*
 * Fetches pages of channel videos for two channels, AGRI_CHANNEL and THUTA_CHANNEL, and routes
 * each response to a MobileTVView. Each channel has a first-page loader, which replaces the view's
 * list through getDataList, and a load-more loader, which appends through getMoreData. All four
 * loaders check connectivity first and subscribe an apiStores.getMobileTV request through
 * addSubscribe. They map the response status the same way: success delivers data; unsubscribe,
 * low_balance and no_token go to statusAction with a message; any other status shows a message.
 * The first-page loaders choose between the full-screen spinner and the swipe-refresh indicator by
 * a boolean flag, while load-more uses the footer spinner.
 */
package com.pelmevex.thutamyay.ui.mobiletv;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.MobileTVResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.CheckConnection;
import com.pelmevex.thutamyay.utils.InformationConstant;

public class MobileTVPresenter extends BasePresenter<MobileTVView> {

    public MobileTVPresenter(MobileTVView view) {
        super.attachView(view);
        // Every loader below uses view and apiStores, so the presenter is only usable after both
        // of these calls.
        attachApi("https://service.example/");
    }

    /**
     * noSwipeRefresh is true for the initial load, which shows the full-screen spinner, and false
     * for a pull-to-refresh, whose own indicator is already spinning. The same flag chooses which
     * indicator onFinish hides. For example, AgriChannelFragment's swipe calls this with page 1
     * and false, so showLoading is skipped and onFinish calls hideSwipeRefresh.
     */
    void loadAgriChannel(int page,String msisdn, String accessToken, final boolean noSwipeRefresh){
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())){
            if (noSwipeRefresh){
                view.showLoading();
            }
            // page goes to the server unchanged; AgriChannelFragment passes 1 for both the initial
            // load and a refresh.
            addSubscribe(apiStores.getMobileTV(InformationConstant.AGRI_CHANNEL,page,msisdn,accessToken),new TTMCallback<MobileTVResponse>() {
                @Override
                public void onSuccess(MobileTVResponse response) {
                    // Only "success" replaces the list. The three named statuses hand control to
                    // the host through statusAction.
                    if (response.getStatus().equals("success")){
                        view.getDataList(response.getDataList());
                    }else if (response.getStatus().equals("unsubscribe")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                    }else if (response.getStatus().equals("low_balance")){
                        view.statusAction(response.getStatus(),"Low Balance");
                    }else if (response.getStatus().equals("no_token")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                    }
                    else if (response.getDataList().size()==0){
                        view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                    }else {
                        view.showMessage(response.getStatus());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // Request failures go to getDataFail rather than showMessage; in
                    // AgriChannelFragment both show a toast.
                    view.getDataFail(msg);
                }

                @Override
                public void onFinish() {
                    if (noSwipeRefresh) {
                        view.hideLoading();
                    }else {
                        view.hideSwipeRefresh();
                    }
                }
            });
        }
        else {
            // When offline, no request is made and onFinish does not run, so a swipe indicator the
            // user started must be stopped here. The full-screen spinner was never shown on this
            // path, so it needs no hiding.
            if (!noSwipeRefresh){
                view.hideSwipeRefresh();
            }
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Loads one more page and appends it. No refresh flag is needed, because the footer spinner is
     * the only indicator this loader shows.
     */
    void loadAgriMoreData(int page,String msisdn, String accessToken){
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())){
            view.showFooterLoading();
            addSubscribe(apiStores.getMobileTV(InformationConstant.AGRI_CHANNEL,page,msisdn,accessToken),new TTMCallback<MobileTVResponse>() {
                @Override
                public void onSuccess(MobileTVResponse response) {
                    if (response.getStatus().equals("success")){
                        // Appends through getMoreData, which relies on an earlier getDataList
                        // having set up the view's list.
                        view.getMoreData(response.getDataList());
                    }else if (response.getStatus().equals("unsubscribe")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                    }else if (response.getStatus().equals("low_balance")){
                        view.statusAction(response.getStatus(),"Low Balance");
                    }else if (response.getStatus().equals("no_token")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                    }
                    else if (response.getDataList().size()==0){
                        view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                    }else {
                        view.showMessage(response.getStatus());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.getDataFail(msg);
                }

                @Override
                public void onFinish() {
                    // Only the footer spinner is hidden; the full-screen and swipe indicators are
                    // left alone.
                    view.hideFooterLoading();
                }
            });
        }
        else {
            // When offline, only the message is shown; the footer spinner was not turned on yet,
            // so nothing needs hiding.
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Same flow as loadAgriChannel, but it requests THUTA_CHANNEL. Any change to status handling
     * must be repeated in all four loaders, which hold identical copies of it.
     */
    void loadThutachannel(int page,String msisdn, String accessToken, final boolean noSwipeRefresh){
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())){
            if (noSwipeRefresh){
                view.showLoading();
            }
            addSubscribe(apiStores.getMobileTV(InformationConstant.THUTA_CHANNEL,page,msisdn,accessToken),new TTMCallback<MobileTVResponse>() {
                @Override
                public void onSuccess(MobileTVResponse response) {
                    if (response.getStatus().equals("success")){
                        view.getDataList(response.getDataList());
                    }else if (response.getStatus().equals("unsubscribe")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                    }else if (response.getStatus().equals("low_balance")){
                        view.statusAction(response.getStatus(),"Low Balance");
                    }
                    else if (response.getStatus().equals("no_token")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                    }
                    else if (response.getDataList().size()==0){
                        view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                    }else {
                        view.showMessage(response.getStatus());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.getDataFail(msg);
                }

                @Override
                public void onFinish() {
                    if (noSwipeRefresh) {
                        view.hideLoading();
                    }else {
                        view.hideSwipeRefresh();
                    }
                }
            });
        }
        else {
            if (!noSwipeRefresh){
                view.hideSwipeRefresh();
            }
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Load-more counterpart for THUTA_CHANNEL, with the same steps as loadAgriMoreData.
     */
    void loadThuTaMoreData(int page,String msisdn, String accessToken){
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())){
            view.showFooterLoading();
            addSubscribe(apiStores.getMobileTV(InformationConstant.THUTA_CHANNEL,page,msisdn,accessToken),new TTMCallback<MobileTVResponse>() {
                @Override
                public void onSuccess(MobileTVResponse response) {
                    if (response.getStatus().equals("success")){
                        view.getMoreData(response.getDataList());
                    }else if (response.getStatus().equals("unsubscribe")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                    }else if (response.getStatus().equals("low_balance")){
                        view.statusAction(response.getStatus(),"Low Balance");
                    }
                    else if (response.getStatus().equals("no_token")){
                        view.statusAction(response.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                    }else if (response.getDataList().size()==0){
                        view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                    }else {
                        view.showMessage(response.getStatus());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    view.getDataFail(msg);
                }

                @Override
                public void onFinish() {
                    view.hideFooterLoading();
                }
            });
        }
        else {
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }
}
