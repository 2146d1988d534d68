/*
 * Displays a list of product prices in a RecyclerView, with one row per PriceVO showing the type,
 * the minimum price and, when present, the maximum price. The list is kept by reference from the
 * constructor, and there is no setter, so changes come only from changes to that same list. Each
 * holder binds its three text views through ButterKnife and fills them from the item at its
 * position.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.PriceVO;

import java.util.ArrayList;
import java.util.List;

public class PriceItemAdapter extends RecyclerView.Adapter<PriceItemAdapter.PrPriceViewHolder> {

    private List<PriceVO> priceList;
    /**
     * The inflater is created from ThuTaMyayApp.getContext() when the adapter is constructed and
     * is shared by all rows.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list is replaced with an empty one, so getItemCount returns 0.
     */
    public PriceItemAdapter(List<PriceVO> priceList) {
        if (priceList == null)
            this.priceList = new ArrayList<>();
        else
            this.priceList = priceList;
    }

    @NonNull
    @Override
    public PrPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_item_market_price, parent, false);
        return new PrPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrPriceViewHolder holder, int position) {
        if (holder instanceof PrPriceViewHolder) {
            holder.setData(priceList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }

    class PrPriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_marketType)
        TextView tvType;
        @BindView(R.id.tv_market_mini_price)
        TextView tvMiniPrice;
        @BindView(R.id.tv_market_maxi_price)
        TextView tvMaxiPrice;
        private PriceVO price;

        public PrPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(PriceVO price) {
            // A null price skips the whole bind, which leaves the recycled row showing its
            // previous item's text.
            if (price != null) {
                this.price = price;
                tvType.setText(this.price.getProductType());
                tvMiniPrice.setText(this.price.getProductMiniPrice());
                // getProductMaxiPrice must not return null here, because equals is called on it.
                // An empty string such as "" hides the view, and any other value, for example
                // "1500", is shown.
                if (!this.price.getProductMaxiPrice().equals("")) {
                    // recycled rows may have hidden this view before
                    tvMaxiPrice.setVisibility(View.VISIBLE);
                    tvMaxiPrice.setText(this.price.getProductMaxiPrice());
                } else
                    tvMaxiPrice.setVisibility(View.GONE);

            }
        }
    }
}
