/*
 * Wraps a view tree inflated from R.layout.appwidget_weather_style_4 and exposes typed references
 * to its layout containers, text views, clock and icon. Both inflate overloads hand the root to
 * bind, which looks up eleven ids in a fixed order. It builds the holder only if every one is
 * found. A missing view makes bind log its resource name and return null, so callers of either
 * inflate or bind must handle a null result.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherStyle4Binding implements ViewBinding {
  /**
   * This is the same object as parentLayout, since both come from casting the root passed to bind.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final TextView curDateTv;

  /**
   * A TextClock formats and refreshes the current time by itself, unlike the plain TextView
   * fields.
   */
  public final TextClock curTimeTv;

  public final TextView curWeaTv;

  public final TextView curYearTv;

  public final LinearLayout futureAreaLayout;

  /**
   * This view is not looked up by id, so it can never be the reason bind fails.
   */
  public final RelativeLayout parentLayout;

  public final LinearLayout timeAreaLayout;

  public final LinearLayout weatherAreaLayout;

  public final ImageView weatherIconImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * This constructor is private and is only called from bind after all lookups succeed, so every
   * field of an instance is non-null.
   */
  private AppwidgetWeatherStyle4Binding(RelativeLayout rootView,
      FrameLayout bgLayout, TextView curDateTv, TextClock curTimeTv,
      TextView curWeaTv, TextView curYearTv,
      LinearLayout futureAreaLayout, RelativeLayout parentLayout,
      LinearLayout timeAreaLayout, LinearLayout weatherAreaLayout,
      ImageView weatherIconImg, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.curDateTv = curDateTv;
    this.curTimeTv = curTimeTv;
    this.curWeaTv = curWeaTv;
    this.curYearTv = curYearTv;
    this.futureAreaLayout = futureAreaLayout;
    this.parentLayout = parentLayout;
    this.timeAreaLayout = timeAreaLayout;
    this.weatherAreaLayout = weatherAreaLayout;
    this.weatherIconImg = weatherIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetWeatherStyle4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetWeatherStyle4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. With attachToParent
    // true and a null parent, addView then throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_weather_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetWeatherStyle4Binding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cur_date_tv;
      TextView curDateTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (curDateTv == null) {
        break missingId;
      }

      id = R.id.cur_time_tv;
      TextClock curTimeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (curTimeTv == null) {
        break missingId;
      }

      id = R.id.cur_wea_tv;
      TextView curWeaTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (curWeaTv == null) {
        break missingId;
      }

      id = R.id.cur_year_tv;
      TextView curYearTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (curYearTv == null) {
        break missingId;
      }

      id = R.id.future_area_layout;
      LinearLayout futureAreaLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (futureAreaLayout == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. If the root is not a RelativeLayout, this
      // line throws ClassCastException once the first six views are found, but a missing earlier
      // view still returns null first.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_area_layout;
      LinearLayout timeAreaLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeAreaLayout == null) {
        break missingId;
      }

      id = R.id.weather_area_layout;
      LinearLayout weatherAreaLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weatherAreaLayout == null) {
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

      return new AppwidgetWeatherStyle4Binding((RelativeLayout) rootView, bgLayout, curDateTv,
          curTimeTv, curWeaTv, curYearTv, futureAreaLayout, parentLayout, timeAreaLayout,
          weatherAreaLayout, weatherIconImg, wgtTopLayout, wgtViewLayout);
    }
    // id still holds the lookup that failed. For example, if bg_layout through cur_year_tv are
    // found but future_area_layout is absent, only that name is logged and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
