/*
 * Loads the agriculture calendar for a phone number and access token and routes the outcome to the
 * view. When offline it only shows a network message. Otherwise it shows the spinner, subscribes
 * to the API call and maps the response status to data, a status action or a toast, hiding the
 * spinner when the call finishes.
 */
package com.pelmevex.thutamyay.ui.agri_calendar;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AgriculturalCalendarResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.utils.CheckConnection;

class AgriCalendarPresenter extends BasePresenter<AgriCalendarView> {

    AgriCalendarPresenter(AgriCalendarView view) {
        // Registers the view and the API base address with the base presenter; the view and
        // apiStores used below come from there.
        super.attachView(view);
        super.attachApi("https://app-backend.example/");
    }

    void loadData(String phoneNo, String accessToken) {
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {
            view.showLoading();
            addSubscribe(apiStores.getAgriCalendar(phoneNo, accessToken), new TTMCallback<AgriculturalCalendarResponse>() {
                @Override
                public void onSuccess(AgriculturalCalendarResponse response) {
                    // Status is matched exactly: "success" delivers the list, the three known
                    // account states go to statusAction with a message, and any other value, such
                    // as "error", is shown as it is.
                    if (response.getStatus().equals("success")) {
                        view.getDataList(response.getData());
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
                    view.showMessage(msg);
                }

                @Override
                public void onFinish() {
                    view.hideLoading();
                }

            });
        } else {
            // No spinner was shown on this path, so none needs hiding.
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }
}
