package com.jalnezo.widget.weather.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextContentBinding;

import unnamed.JsonStore;
import unnamed.WidgetActionClickListener;

/**
 * The city whose weather the widget shows. A tap opens WeatherCityActivity; the pick comes back
 * through ActivityPickListener, which stores dw_city_id and dw_city_name.
 */
public class DwServerFeature extends AbsVBFeature<CommViewFeatureTextContentBinding> {

    /**
     * Null until a city is picked; the weather requests then use the IP location.
     */
    public static String getCityId(JsonStore style) {
        return style.getTyped(null, String.class, "dw_city_id");
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.titleTv.setText(R.string.design_weather);
        vb.textContent.setOnClickListener(new WidgetActionClickListener((byte) 20, this));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        vb.textContent.setText(style.getTyped(getString(R.string.not_set_weather_city), String.class, "dw_city_name"));
    }
}
