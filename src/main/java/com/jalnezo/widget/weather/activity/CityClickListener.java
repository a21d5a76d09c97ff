/*
 * Forwards a tap on a city row to the adapter's OnCityClickListener, passing the city captured
 * when the row was bound.
 */
package com.jalnezo.widget.weather.activity;

import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

public final class CityClickListener implements View.OnClickListener {

    public final QueryCityResp.DataBean city;
    public final CityListAdapter adapter;

    public CityClickListener(CityListAdapter adapter, QueryCityResp.DataBean city) {
        this.city = city;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at click time rather than stored here.
        adapter.listener.onGetCity(city);
    }

}
