/*
 * Feeds a RecyclerView of city results from an AsyncListUtil. The item count and each row's data
 * are read from the provider on demand, so a row can bind before its data arrives. Loaded rows
 * show city, leader and province names joined by " - ", and a tap reports the city through
 * OnCityClickListener via a CityClickListener. Each holder inflates its own row layout.
 */
package com.jalnezo.widget.weather.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import androidx.recyclerview.widget.AsyncListUtil;

/**
 * Rows come from the AsyncListUtil; a position whose item is null is shown as "加载中" and gets no new
 * click listener.
 */
public final class CityListAdapter extends RecyclerView.Adapter {

    /**
     * Receiver of the selected city, read by CityClickListener on every click.
     */
    public final OnCityClickListener listener;

    public final AsyncListUtil<QueryCityResp.DataBean> cityProvider;

    public interface OnCityClickListener {
        void onGetCity(QueryCityResp.DataBean city);
    }

    public CityListAdapter(AsyncListUtil<QueryCityResp.DataBean> cityProvider, OnCityClickListener cl) {
        super();
        this.cityProvider = cityProvider;
        this.listener = cl;
    }

    @Override
    public final int getItemCount() {
        // The count includes positions whose item is still null.
        return cityProvider.getItemCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder vh = (CityViewHolder) holder;
        // AsyncListUtil returns null for a position whose page has not loaded yet.
        QueryCityResp.DataBean dataBean = cityProvider.getItem(position);
        if (dataBean != null) {
            vh.cityName.setText(dataBean.getCityzh() + " - " + dataBean.getLeaderzh() + " - " + dataBean.getProvincezh());
            vh.itemView.setOnClickListener(new CityClickListener(this, dataBean));
        } else {
            vh.cityName.setText("加载中");
            // Holders are recycled, so this reset is needed. Otherwise a placeholder row reused
            // from a loaded city would still report that old city when tapped.
            vh.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the parent's layout params, and the lint warning
        // about this is suppressed.
        @SuppressLint("InflateParams")
        View holder = View.inflate(viewGroup.getContext(), R.layout.appwidget_weather_item_weather_city_layout, null);
        CityViewHolder vh = new CityViewHolder(holder);
        // The text view is looked up once per holder, so onBindViewHolder does not search the view
        // tree on every bind.
        vh.cityName = holder.findViewById(R.id.city_item_tv);
        return vh;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. cityName is set
     * by onCreateViewHolder after construction.
     */
    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
