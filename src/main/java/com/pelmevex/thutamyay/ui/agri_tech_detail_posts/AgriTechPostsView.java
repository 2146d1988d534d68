/*
 * Callbacks that a presenter uses to drive a post list screen: status prompts, the first page and
 * further pages of posts, messages, and main, footer and swipe-refresh loading indicators.
 */
package com.pelmevex.thutamyay.ui.agri_tech_detail_posts;

import com.pelmevex.thutamyay.data.models.InfoVO;

import java.util.List;

public interface AgriTechPostsView {
    void statusAction(String status, String detail);

    void getAgriTechPostList(List<InfoVO> infoList);

    void loadMoreData(List<InfoVO> infoVOList);

    void hideSwipeRefresh();

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showFooterLoading();

    void hideFooterLoading();

}
