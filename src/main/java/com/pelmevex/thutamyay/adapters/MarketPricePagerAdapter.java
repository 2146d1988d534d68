/*
 * Pages through market price groups in a ViewPager, one page per MarketPriceVO. instantiateItem
 * inflates a page and shows the group's name above a vertical RecyclerView filled by a
 * PriceItemAdapter with that group's price data. It then adds the page to the container. The page
 * view itself is the key object: isViewFromObject compares it by identity, and destroyItem removes
 * it.
 */
package com.pelmevex.thutamyay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.MarketPriceVO;

import java.util.ArrayList;
import java.util.List;

public class MarketPricePagerAdapter extends PagerAdapter {

    private List<MarketPriceVO> marketPrice;
    private LayoutInflater mInflater;
    private Context mContext;

    public MarketPricePagerAdapter(Context context, List<MarketPriceVO> vos) {
        mContext = context;
        mInflater = LayoutInflater.from(ThuTaMyayApp.getContext());
        // A null argument becomes an empty list, so getCount starts at 0.
        if(vos == null) {
            this.marketPrice = new ArrayList<>();
        } else {
            this.marketPrice  = vos ;
        }
    }

    /**
     * getItemPosition answers POSITION_NONE, so pages already created are made again from the new
     * list.
     */
    public void setData(List<MarketPriceVO> vos){
        this.marketPrice = vos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every live page as stale, so on each change they are all destroyed and built
        // again, even when a page's data is the same.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // attachToRoot is false because the page is added to the container explicitly below.
        ViewGroup layout = (ViewGroup) mInflater.inflate(R.layout.layout_market_price, container, false);
        TextView textView = layout.findViewById(R.id.tv_marketPrice);
        RecyclerView mPriceList = layout.findViewById(R.id.rv_marketPrices);

        // The position comes from the ViewPager after getCount, so it is in 0..size-1 of
        // marketPrice.
        MarketPriceVO vo = marketPrice.get(position);

        textView.setText(vo.getMarketPriceName());
        PriceItemAdapter adapter = new PriceItemAdapter(vo.getPriceData());
        // A LinearLayoutManager lays items out vertically by default. It uses the context given to
        // this adapter.
        mPriceList.setLayoutManager(new LinearLayoutManager(mContext));
        mPriceList.setAdapter(adapter);
        // The inner list does not take part in nested scrolling with an enclosing scrolling
        // parent.
        mPriceList.setNestedScrollingEnabled(false);

        // The page must be added here, because the ViewPager holds it only through the returned
        // object.
        container.addView(layout);
        getItemPosition(layout);
        return layout;
    }

    @Override
    public int getCount() {
        return marketPrice.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the page view itself as the key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
