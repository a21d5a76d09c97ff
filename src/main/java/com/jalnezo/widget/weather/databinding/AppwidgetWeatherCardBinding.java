/*
 * Binds the views of the appwidget_weather_card layout, a card with a city text, a data text and
 * an icon, to typed final fields. inflate builds the tree and calls bind, which looks up each
 * required view under the root in order, casts each one, and passes them with the root to the
 * private constructor. The first lookup that returns null makes bind log the missing resource name
 * and return null instead of a binding.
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

/**
 * Built only through bind; parentLayout and rootView refer to the same root RelativeLayout.
 */
public final class AppwidgetWeatherCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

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

  private AppwidgetWeatherCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull TextView weatherCityTv,
      @NonNull TextView weatherDataTv, @NonNull ImageView weatherIconImg,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.weatherCityTv = weatherCityTv;
    this.weatherDataTv = weatherDataTv;
    this.weatherIconImg = weatherIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_weather_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error after the block names the view that was missing.
    missingId: {
      id = R.id.bg_layout;
      // A view with this id but a different type throws ClassCastException here instead of
      // reaching the missing-view log.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so id is not updated; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.weather_city_tv;
      TextView weatherCityTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weatherCityTv == null) {
        break missingId;
      }

      id = R.id.weather_data_tv;
      TextView weatherDataTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weatherDataTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_img;
      ImageView weatherIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weatherIconImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the constructor matches arguments by position.
      return new AppwidgetWeatherCardBinding((RelativeLayout) rootView, bgLayout, parentLayout,
          square, weatherCityTv, weatherDataTv, weatherIconImg, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break; the method then returns null, so inflate can also return null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
