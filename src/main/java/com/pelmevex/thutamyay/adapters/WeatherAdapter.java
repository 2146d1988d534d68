/*
 * Holds a list of WeatherVO and makes one row per item. Butter Knife binds each holder's views
 * when the holder is made, and setData fills the region, phrase, temperature range and icon on
 * every bind. setNotifyData replaces the list and redraws all rows.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.WeatherVO;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the home weather row: one card per region with its icon, forecast and
 * temperatures.
 */
public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.WeatherViewHolder> {

    /**
     * A null list passed to the constructor becomes an empty one; otherwise the caller's list is
     * used as it is, not copied.
     */
    private List<WeatherVO> weatherList;

    /**
     * Made from the application context, so ThuTaMyayApp.onCreate must have run before any adapter
     * is built.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    public WeatherAdapter(List<WeatherVO> weatherList) {
        this.weatherList = weatherList == null ? new ArrayList<>() : weatherList;
    }

    public void setNotifyData(List<WeatherVO> weatherList) {
        this.weatherList = weatherList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeatherViewHolder(inflater.inflate(R.layout.view_item_weather, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        holder.setData(weatherList.get(position));
    }

    @Override
    public int getItemCount() {
        return weatherList.size();
    }

    class WeatherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_weather)
        ImageView ivWeather;
        @BindView(R.id.tv_region)
        TextView tvRegion;
        @BindView(R.id.tv_phrase)
        TextView tvPhrase;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;

        WeatherViewHolder(@NonNull View view) {
            super(view);
            // Must run before setData, because it fills the four @BindView fields that setData
            // writes to.
            ButterKnife.bind(this, view);
        }

        void setData(WeatherVO weatherVO) {
            tvRegion.setText(weatherVO.getRegionName());
            tvPhrase.setText(weatherVO.getIconPhrase());
            // Built by string joining with no unit added: a min of 20 and a max of 30 give the
            // text "20 - 30".
            tvTemperature.setText(weatherVO.getMinTemp() + " - " + weatherVO.getMaxiTemp());
            // No placeholder is set, so Glide clears the icon and it stays empty until the new
            // image loads.
            Glide.with(ivWeather.getContext()).load(weatherVO.getImage()).into(ivWeather);
        }
    }
}
