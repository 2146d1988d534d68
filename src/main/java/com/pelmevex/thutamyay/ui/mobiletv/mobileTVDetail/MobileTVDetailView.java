/*
 * Callbacks that MobileTVDetailPresenter uses to drive the detail screen: spinner, messages,
 * status redirects, and the loaded video with its related list.
 */
package com.pelmevex.thutamyay.ui.mobiletv.mobileTVDetail;

import com.pelmevex.thutamyay.data.models.MobileTVVO;

import java.util.List;

public interface MobileTVDetailView {
    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void statusAction(String status,String msg);

    void getDataAccess(MobileTVVO video, List<MobileTVVO> relatedPosts);
}
