/*
 * Holds typed references to the views of a layout rooted in a RelativeLayout that combines a bar
 * area, city, date, lunar, temperature and info texts, a weather icon and several container
 * layouts. Callers inflate through either inflate overload, both ending in bind, or call bind
 * directly on an existing view. bind looks up each child by id in a fixed order, takes the root
 * itself as parentLayout, and returns a populated instance. If any id is missing, it logs that id
 * and returns null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherCalWeather2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barBgIv;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView lunarTv;

  /**
   * Filled by casting the root in bind rather than by id lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
    public final TextView tempTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherCalWeather2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetWeatherCalWeather2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barBgIv, @NonNull RelativeLayout barLayout,
      @NonNull FrameLayout bgLayout, @NonNull TextView cityTv, @NonNull TextView dateTv,
      @NonNull RelativeLayout infoLayout, @NonNull TextView infoTv, @NonNull TextView lunarTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull TextView tempTv,
      @NonNull ImageView weatherIconIv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.barBgIv = barBgIv;
    this.barLayout = barLayout;
    this.bgLayout = bgLayout;
    this.cityTv = cityTv;
    this.dateTv = dateTv;
    this.infoLayout = infoLayout;
    this.infoTv = infoTv;
    this.lunarTv = lunarTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tempTv = tempTv;
    this.weatherIconIv = weatherIconIv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * Fourteen public references come from thirteen id lookups plus the root cast; every lookup must
   * succeed. Because id is reassigned before each lookup, the first null leaves it naming that
   * view. For example, if lunar_tv and temp_tv are both missing, only lunar_tv is logged.
   */
  @Nullable
  public static AppwidgetWeatherCalWeather2x2Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.bar_bg_iv;
        ImageView barBgIv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (barBgIv == null) {
            break missingId;
        }

        id = R.id.bar_layout;
        RelativeLayout barLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (barLayout == null) {
            break missingId;
        }

        id = R.id.bg_layout;
        FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (bgLayout == null) {
            break missingId;
        }

        id = R.id.city_tv;
        TextView cityTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (cityTv == null) {
            break missingId;
        }

        id = R.id.date_tv;
        TextView dateTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (dateTv == null) {
            break missingId;
        }

        id = R.id.info_layout;
        RelativeLayout infoLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (infoLayout == null) {
            break missingId;
        }

        id = R.id.info_tv;
        TextView infoTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (infoTv == null) {
            break missingId;
        }

        id = R.id.lunar_tv;
        TextView lunarTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (lunarTv == null) {
            break missingId;
        }

        // The cast sits after the first eight lookups, so a root that is not a RelativeLayout
        // throws ClassCastException at this point instead of producing the null return.
        RelativeLayout parentLayout = (RelativeLayout) rootView;

        id = R.id.square;
        ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (square == null) {
            break missingId;
        }

        id = R.id.temp_tv;
        TextView tempTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (tempTv == null) {
            break missingId;
        }

        id = R.id.weather_icon_iv;
        ImageView weatherIconIv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (weatherIconIv == null) {
            break missingId;
        }

        id = R.id.wgt_top_layout;
        FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (wgtTopLayout == null) {
            break missingId;
        }

        id = R.id.wgt_view_layout;
        RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (wgtViewLayout == null) {
            break missingId;
        }

        // The root is passed twice, once as rootView and once through parentLayout, so both fields
        // hold the same instance.
        return new AppwidgetWeatherCalWeather2x2Binding((RelativeLayout) rootView, barBgIv, barLayout,
                bgLayout, cityTv, dateTv, infoLayout, infoTv, lunarTv, parentLayout, square,
                tempTv, weatherIconIv, wgtTopLayout, wgtViewLayout);
    }
    // Runs only after a break; id holds the failed lookup's id, and getResourceName gives its
    // package:type/entry name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "  .concat(missingId));
    return null;
  }

  @NonNull
  public static AppwidgetWeatherCalWeather2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached, with root used only for layout params. It is attached
    // through addView solely when attachToRoot is true, which requires root to be non-null.
    View view = inflater.inflate(R.layout.appwidget_weather_cal_weather2x2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
