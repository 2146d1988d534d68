/*
 * Fetches pages of agriculture technology posts for a subcategory and routes them to the posts
 * view. loadData fetches a page that replaces the list, showing either the full spinner or the
 * pull-to-refresh indicator depending on firstLoad. loadMoreData fetches a further page to append
 * and shows a footer spinner. Both map the response status the same way: "success" delivers the
 * posts, the three account states go to statusAction, and anything else shows a no-post message or
 * the raw status.
 */
package com.pelmevex.thutamyay.ui.agri_tech_detail_posts;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.TTMCallback;
import com.pelmevex.thutamyay.data.responses.AgriTechPostsResponse;
import com.pelmevex.thutamyay.ui.BasePresenter;

public class AgriTechPostsPresenter extends BasePresenter<AgriTechPostsView> {

    public AgriTechPostsPresenter(AgriTechPostsView view) {
        super.attachView(view);
        // Registers the view and the API base address with the base presenter, which supplies
        // view, apiStores and addSubscribe.
        super.attachApi("https://app-backend.example/");
    }

    /**
     * firstLoad true is the first load, with the full spinner. false is a pull-to-refresh, where
     * the SwipeRefreshLayout shows its own indicator.
     */
    void loadData(int catId, int pageIndex, String phoneNo, String accessToken, boolean firstLoad) {
        if (firstLoad) {
            // A refresh skips this because the swipe layout already shows its own indicator.
            this.view.showLoading();
        }
        addSubscribe(apiStores.getAgriTechPostsInfo(catId, pageIndex, phoneNo, accessToken), new TTMCallback<AgriTechPostsResponse>() {
            @Override
            public void onSuccess(AgriTechPostsResponse response) {
                if (response.getStatus().equals("success")) {
                    view.getAgriTechPostList(response.getPostList());
                } else if (response.getStatus().equals("unsubscribe")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (response.getStatus().equals("low_balance")) {
                    view.statusAction(response.getStatus(), "Low Balance");
                } else if (response.getStatus().equals("no_token")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else if (response.getPostList().size() == 0) {
                    // Reached only after the four known statuses fail to match, so an unknown
                    // status with an empty list shows the no-post text instead of the status
                    // string.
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
                // Clears whichever indicator was shown at the start, using the same firstLoad
                // flag.
                if (firstLoad) {
                    view.hideLoading();
                } else {
                    view.hideSwipeRefresh();
                }
            }
        });
    }

    /**
     * Called by the endless scroll listener with the next page number; the result goes to
     * view.loadMoreData, so it is appended rather than replacing the list.
     */
    void loadMoreData(int catId, int pageIndex, String phoneNo, String accessToken) {
        view.showFooterLoading();
        addSubscribe(apiStores.getAgriTechPostsInfo(catId, pageIndex, phoneNo, accessToken), new TTMCallback<AgriTechPostsResponse>() {
            @Override
            public void onSuccess(AgriTechPostsResponse response) {
                if (response.getStatus().equals("success")) {
                    // On success the page, even an empty one, is passed on to be appended.
                    view.loadMoreData(response.getPostList());
                } else if (response.getStatus().equals("unsubscribe")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_to_subscribe));
                } else if (response.getStatus().equals("low_balance")) {
                    view.statusAction(response.getStatus(), "Low Balance");
                } else if (response.getStatus().equals("no_token")) {
                    view.statusAction(response.getStatus(), ThuTaMyayApp.getContext().getString(R.string.lbl_please_login));
                } else if (response.getPostList().size() == 0) {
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
                // Hides the footer spinner shown at the start of this call.
                view.hideFooterLoading();
            }
        });
    }

}
