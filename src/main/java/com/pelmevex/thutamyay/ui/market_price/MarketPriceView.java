/*
 * Callbacks that MarketPricePresenter uses to drive the market price screen: loading state,
 * messages, price lists and account status actions.
 */
package com.pelmevex.thutamyay.ui.market_price;

import com.pelmevex.thutamyay.data.models.MarketPriceVO;

import java.util.List;

public interface MarketPriceView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showPriceList(List<MarketPriceVO> priceList);

    void showCachePriceList(List<MarketPriceVO> priceList);

    void statusAction(String statusCode,String msg);
}
