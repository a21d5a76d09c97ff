/*
 * Inflates the first weather widget style layout and gathers its eight child views into one holder
 * object. Either inflate overload inflates the layout and hands the root to bind. bind finds every
 * child by id and returns a filled binding, or logs the first missing view and returns null.
 * Callers must check the result of inflate and bind for null before reading any field.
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

public final class AppwidgetWeatherStyle1Binding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it is given to RelativeLayout, so the layout root
   * must be one.
   */
  private final RelativeLayout rootView;

  public final TextView airFlagTv;

  public final FrameLayout bgLayout;

  public final TextView cityNameTv;

  public final TextView curInfoTv;

  public final TextView curTemTv;

  public final TextView curWeaTv;

  public final TextView updateTimeTv;

  public final ImageView weatherIconImg;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private AppwidgetWeatherStyle1Binding(RelativeLayout rootView, TextView airFlagTv, FrameLayout bgLayout, TextView cityNameTv, TextView curInfoTv, TextView curTemTv, TextView curWeaTv, TextView updateTimeTv, ImageView weatherIconImg) {
    this.rootView = rootView;
    this.airFlagTv = airFlagTv;
    this.bgLayout = bgLayout;
    this.cityNameTv = cityNameTv;
    this.curInfoTv = curInfoTv;
    this.curTemTv = curTemTv;
    this.curWeaTv = curWeaTv;
    this.updateTimeTv = updateTimeTv;
    this.weatherIconImg = weatherIconImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetWeatherStyle1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetWeatherStyle1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the returned view is the layout root rather
    // than parent; attaching is then done by hand. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.appwidget_weather_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetWeatherStyle1Binding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each break leaves this block with id set and jumps to the log line below. Only when all
    // eight lookups succeed does the return inside the block end the method.
    missingId: {
      // Each cast assumes the view with that id has the declared type; a view of another type
      // would throw ClassCastException here.
      TextView airFlagTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.air_flag_tv, rootView);
      if (airFlagTv == null) {
        id = R.id.air_flag_tv;
        break missingId;
      }

      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        id = R.id.bg_layout;
        break missingId;
      }

      TextView cityNameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.city_name_tv, rootView);
      if (cityNameTv == null) {
        id = R.id.city_name_tv;
        break missingId;
      }

      TextView curInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_info_tv, rootView);
      if (curInfoTv == null) {
        id = R.id.cur_info_tv;
        break missingId;
      }

      TextView curTemTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_tem_tv, rootView);
      if (curTemTv == null) {
        id = R.id.cur_tem_tv;
        break missingId;
      }

      TextView curWeaTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.cur_wea_tv, rootView);
      if (curWeaTv == null) {
        id = R.id.cur_wea_tv;
        break missingId;
      }

      TextView updateTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.update_time_tv, rootView);
      if (updateTimeTv == null) {
        id = R.id.update_time_tv;
        break missingId;
      }

      ImageView weatherIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.weather_icon_img, rootView);
      if (weatherIconImg == null) {
        id = R.id.weather_icon_img;
        break missingId;
      }

      return new AppwidgetWeatherStyle1Binding((RelativeLayout) rootView, airFlagTv, bgLayout, cityNameTv, curInfoTv, curTemTv, curWeaTv, updateTimeTv, weatherIconImg);
    }
    // Reached only through a break, so id is always set. getResourceName turns it into a readable
    // package:type/name string for the log.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
