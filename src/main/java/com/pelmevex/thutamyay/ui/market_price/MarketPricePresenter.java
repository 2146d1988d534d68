/*
 * Loads the market price list for a user's MSISDN and access token and reports the outcome to a
 * MarketPriceView. It checks connectivity first, shows the spinner, and subscribes an
 * apiStores.getMarketPrice request through addSubscribe. It then maps the response status: success
 * shows the list; unsubscribe, low_balance and no_token go to statusAction with a message; any
 * other status is shown as a toast. The spinner is hidden in onFinish.
 */
package com.pelmevex.thutamyay.ui.market_price;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.MarketPriceResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.CheckConnection;

public class MarketPricePresenter extends BasePresenter<MarketPriceView> {

    public MarketPricePresenter(MarketPriceView view) {
        attachApi("https://service.example/");
        attachView(view);
    }

    void loadData(String msisdn, String accessToken){
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())){
            view.showLoading();
            addSubscribe(apiStores.getMarketPrice(msisdn,accessToken), new TTMCallback<MarketPriceResponse>() {
                @Override
                public void onSuccess(MarketPriceResponse marketPriceResponse) {
                    if (marketPriceResponse.getStatus().equals("success")){
                        view.showPriceList(marketPriceResponse.getPriceList());
                    }else if(marketPriceResponse.getStatus().equals("unsubscribe")){
                        view.statusAction(marketPriceResponse.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                    }else if (marketPriceResponse.getStatus().equals("low_balance")){
                        view.statusAction(marketPriceResponse.getStatus(),"Low Balance");
                    }else if (marketPriceResponse.getStatus().equals("no_token")){
                        view.statusAction(marketPriceResponse.getStatus(),ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                    }
                    else {
                        // An unrecognised status is shown word for word as the message.
                        view.showMessage(marketPriceResponse.getStatus());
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
        else {
            // When offline, no request is sent and the spinner was never shown, so only the
            // network message appears.
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

}
