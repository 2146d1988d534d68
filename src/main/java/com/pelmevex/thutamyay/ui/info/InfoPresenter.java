/*
 * Fetches info posts and favourite posts through apiStores and reports each outcome to the
 * attached InfoView. loadData serves first loads and swipe refreshes, loadMoreData serves later
 * pages, and getFavouritePost fetches favourites. Each request subscribes a TTMCallback that maps
 * the response status to a single view call and clears its own progress indicator in onFinish. The
 * view and API client come from BasePresenter and are set up in the constructor before any load
 * runs.
 */
package com.pelmevex.thutamyay.ui.info;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.FavouritePostResponse;
import com.pelmevex.thutamyay.data.responses.InfoResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;
import com.pelmevex.thutamyay.ui.info.view.InfoView;
import com.pelmevex.thutamyay.utils.CheckConnection;

public class InfoPresenter extends BasePresenter<InfoView> {

    public InfoPresenter(InfoView view) {
        super.attachView(view);
        // This is the base URL passed to attachApi for this presenter's requests.
        String baseUrl = "https://api.example/";
        attachApi(baseUrl);
    }

    /**
     * firstLoad chooses which indicator is managed: true shows the centre spinner, and false
     * relies on the swipe indicator. It is a boxed Boolean, so passing null fails when it is
     * unboxed.
     */
    void loadData(int catId, int index, String phoneNo, String token, Boolean firstLoad) {
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {

            if (firstLoad) {
                view.showLoading();
            }
            addSubscribe(apiStores.getInfo(catId, index, phoneNo, token),
                    new TTMCallback<InfoResponse>() {
                        @Override
                        public void onSuccess(InfoResponse response) {
                            // Statuses are checked in order, and only "success" delivers data. For
                            // example, status "error" with an empty list shows the no-post
                            // message, while "error" with three items shows the raw text "error".
                            if (response.getStatus().equals("success")) {
                                view.getDataList(response.getNewList());
                            } else if (response.getStatus().equals("unsubscribe")) {
                                view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                            } else if (response.getStatus().equals("low_balance")) {
                                view.statusAction(response.getStatus(), "Low Balance");
                            } else if (response.getStatus().equals("no_token")) {
                                view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                            } else if (response.getNewList().size() == 0) {
                                view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_post));
                            } else {
                                view.showMessage(response.getStatus());
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // The failure text from TTMCallback is shown unchanged.
                            view.showMessage(msg);
                        }

                        @Override
                        public void onFinish() {
                            // This clears whichever indicator loadData chose: the centre spinner
                            // for a first load, or the swipe indicator for a refresh.
                            if (firstLoad) {
                                view.hideLoading();
                            } else {
                                view.hideSwipeRefresh();
                            }
                        }
                    });
        } else {
            // Only a refresh needs clearing here, because a first load has not shown its spinner
            // yet.
            if (!firstLoad) {
                view.hideSwipeRefresh();
            }
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Requests a later page for endless scrolling. It shows the footer bar instead of the centre
     * spinner, and on success calls getMoreList so the view appends rather than replaces.
     */
    void loadMoreData(int catId, int index, String phoneNo, String token) {
        if (CheckConnection.checkOnline(ThuTaMyayApp.getContext())) {

            view.showFooterLoading();
            addSubscribe(apiStores.getInfo(catId, index, phoneNo, token),
                    new TTMCallback<InfoResponse>() {
                        @Override
                        public void onSuccess(InfoResponse response) {
                            if (response.getStatus().equals("success")) {
                                view.getMoreList(response.getNewList());
                            } else if (response.getStatus().equals("unsubscribe")) {
                                view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                            } else if (response.getStatus().equals("low_balance")) {
                                view.statusAction(response.getStatus(), "Low Balance");
                            } else if (response.getStatus().equals("no_token")) {
                                view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                            } else if (response.getNewList().size() == 0) {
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
                            // Only the footer bar is managed here, and it is hidden whatever the
                            // response status.
                            view.hideFooterLoading();
                        }
                    });
        } else {
            // When offline, the footer bar was never shown, so only the network message is needed.
            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_check_network));
        }
    }

    /**
     * Unlike the other loads, this makes no connectivity check and always uses the centre spinner.
     * Success replaces the view's list through getDataList, and an empty list shows the
     * no-favourite message.
     */
    void getFavouritePost(String phoneNo, String token) {
        view.showLoading();
        addSubscribe(apiStores.getFavouritePost(phoneNo, token),
                new TTMCallback<FavouritePostResponse>() {
                    @Override
                    public void onSuccess(FavouritePostResponse response) {
                        if (response.getStatus().equals("success")) {
                            view.getDataList(response.getDataList());
                        } else if (response.getStatus().equals("unsubscribe")) {
                            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                        } else if (response.getStatus().equals("low_balance")) {
                            view.statusAction(response.getStatus(), "Low Balance");
                        } else if (response.getStatus().equals("no_token")) {
                            view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                        } else if (response.getDataList().size() == 0) {
                            view.showMessage(ThuTaMyayApp.getContext().getString(R.string.lbl_no_favourite_post));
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
    }
}
