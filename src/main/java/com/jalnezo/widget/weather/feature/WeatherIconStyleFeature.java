package com.jalnezo.widget.weather.feature;

import android.graphics.Color;
import android.widget.ImageView;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherIconStyleFeatureBinding;

import unnamed.JsonStore;
import unnamed.WeatherIconResolver;

/**
 * Icon set of the weather widgets. "def" draws the icons in their own colours; the other sets are
 * tinted by the widgets with the font colour.
 */
public class WeatherIconStyleFeature extends AbsVBFeature<AppwidgetWeatherIconStyleFeatureBinding> {

    /**
     * One entry per icon view, in view order.
     */
    public static final String[] STYLES = {"def", "xinzhi", "mono"};

    public ImageView[] icons;

    public static String getStyle(JsonStore style) {
        return style.getTyped(STYLES[0], String.class, "weather_icon_style");
    }

    @Override
    public final void onInit(JsonStore style) {
        icons = new ImageView[]{vb.icon1Img, vb.icon2Img, vb.icon3Img};
        for (int i = 0; i < icons.length; i++) {
            final String name = STYLES[i];
            icons[i].setImageResource(WeatherIconResolver.resolve(name, "qing"));
            if (i > 0) {
                icons[i].setColorFilter(Color.DKGRAY);
            }
            icons[i].setOnClickListener(v -> notifyStyle("weather_icon_style", name));
        }
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        String current = getStyle(style);
        for (int i = 0; i < icons.length; i++) {
            boolean selected = STYLES[i].equals(current);
            icons[i].setSelected(selected);
            // The chosen set is drawn solid, the others faded.
            icons[i].setAlpha(selected ? 1f : 0.4f);
        }
    }
}
