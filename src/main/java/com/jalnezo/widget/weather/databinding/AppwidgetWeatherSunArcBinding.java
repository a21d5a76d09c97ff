/*
 * Wraps a view tree inflated from R.layout.appwidget_weather_sun_arc and exposes typed references
 * to its arc and square images, city text and sunrise and sunset text views. Both inflate
 * overloads pass the root to bind, which runs ten id lookups and casts the root before calling the
 * private constructor. The first lookup to return null is logged by resource name, and bind
 * returns null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherSunArcBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout, since both are the root cast to RelativeLayout in
   * bind.
   */
  private final RelativeLayout rootView;

  public final ImageView arcIv;

  public final FrameLayout bgLayout;

  public final TextView cityTv;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextView sunriseLabelTv;

  public final TextView sunriseTimeTv;

  public final TextView sunsetLabelTv;

  public final TextView sunsetTimeTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Called only from bind after every lookup has succeeded, so none of the fields is null.
   */
  private AppwidgetWeatherSunArcBinding(RelativeLayout rootView, ImageView arcIv,
      FrameLayout bgLayout, TextView cityTv, RelativeLayout parentLayout,
      ImageView square, TextView sunriseLabelTv, TextView sunriseTimeTv,
      TextView sunsetLabelTv, TextView sunsetTimeTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.arcIv = arcIv;
    this.bgLayout = bgLayout;
    this.cityTv = cityTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.sunriseLabelTv = sunriseLabelTv;
    this.sunriseTimeTv = sunriseTimeTv;
    this.sunsetLabelTv = sunsetLabelTv;
    this.sunsetTimeTv = sunsetTimeTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a parent and nothing is
   * attached.
   */
  public static AppwidgetWeatherSunArcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetWeatherSunArcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. A true attachToParent with a null
    // parent throws NullPointerException there, and a failed bind still leaves the root attached.
    View root = inflater.inflate(R.layout.appwidget_weather_sun_arc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetWeatherSunArcBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arc_iv;
      ImageView arcIv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (arcIv == null) {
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

      // Filled from the root by cast after arc_iv, bg_layout and city_tv are found. A root that is
      // not a RelativeLayout throws ClassCastException here instead of producing a logged null.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups continue in field order, so if both square and wgt_view_layout are missing, only
      // square is logged.
      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sunrise_label_tv;
      TextView sunriseLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sunriseLabelTv == null) {
        break missingId;
      }

      id = R.id.sunrise_time_tv;
      TextView sunriseTimeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sunriseTimeTv == null) {
        break missingId;
      }

      id = R.id.sunset_label_tv;
      TextView sunsetLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sunsetLabelTv == null) {
        break missingId;
      }

      id = R.id.sunset_time_tv;
      TextView sunsetTimeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sunsetTimeTv == null) {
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

      return new AppwidgetWeatherSunArcBinding((RelativeLayout) rootView, arcIv, bgLayout, cityTv,
          parentLayout, square, sunriseLabelTv, sunriseTimeTv, sunsetLabelTv, sunsetTimeTv,
          wgtTopLayout, wgtViewLayout);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
