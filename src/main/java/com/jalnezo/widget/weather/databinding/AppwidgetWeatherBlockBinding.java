/*
 * Holds typed references to the views of a block layout rooted in a RelativeLayout: a background
 * image, two text views, an icon, a top FrameLayout and an inner RelativeLayout. Inflating flows
 * through the three-argument inflate into bind. bind checks each id in turn and, after logging the
 * first one absent, returns null. The root view is exposed both through getRoot() and as
 * parentLayout.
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

public final class AppwidgetWeatherBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockBgImg;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
    public final TextView weatherCityTv;

  @NonNull
  public final TextView weatherDataTv;

  @NonNull
  public final ImageView weatherIconImg;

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
  public static AppwidgetWeatherBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetWeatherBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockBgImg, @NonNull RelativeLayout parentLayout,
      @NonNull TextView weatherCityTv, @NonNull TextView weatherDataTv,
      @NonNull ImageView weatherIconImg, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.parentLayout = parentLayout;
    this.weatherCityTv = weatherCityTv;
    this.weatherDataTv = weatherDataTv;
    this.weatherIconImg = weatherIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only one missing id is reported
   * even when several are absent. For example, with weather_data_tv and wgt_top_layout both gone,
   * the log names only weather_data_tv.
   */
  @Nullable
  public static AppwidgetWeatherBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.block_bg_img;
        ImageView blockBgImg = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (blockBgImg == null) {
            break missingId;
        }

        // Casting here rather than at the end means a root that is not a RelativeLayout throws
        // ClassCastException after block_bg_img has already been found, instead of returning null.
        RelativeLayout parentLayout = (RelativeLayout) rootView;

        id = R.id.weather_city_tv;
        TextView weatherCityTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (weatherCityTv == null) {
            break missingId;
        }

        id = R.id.weather_data_tv;
        TextView weatherDataTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (weatherDataTv == null) {
            break missingId;
        }

        id = R.id.weather_icon_img;
        ImageView weatherIconImg = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (weatherIconImg == null) {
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

        return new AppwidgetWeatherBlockBinding((RelativeLayout) rootView, blockBgImg, parentLayout,
                weatherCityTv, weatherDataTv, weatherIconImg, wgtTopLayout, wgtViewLayout);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "  .concat(missingId));
    return null;
  }

  @NonNull
  public static AppwidgetWeatherBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated without attaching; when attachToRoot is true it is added to
    // root by addView, so root must then be non-null.
    View view = inflater.inflate(R.layout.appwidget_weather_block, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
