/*
 * Binds the views of the appwidget_weather_cal_weather4x2 layout to typed final fields, so widget
 * code can reach a seven-day strip and the top info rows without repeated lookups. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required view under
 * that root in a fixed order, casts each one to its field's type, and passes them all to the
 * private constructor. The first lookup that comes back null stops the chain: bind logs the
 * resource name of that id and returns null rather than a partial binding. Once built, an instance
 * only holds references and has no state that changes.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private; every field is set once and
 * points into the one view tree under rootView.
 */
public final class AppwidgetWeatherCalWeather4x2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and parentLayout refers
   * to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView dateTv;

  /**
   * Each day from 1 to 7 has five views of the same shape: a background ImageView, a FrameLayout
   * column, and date, lunar and week TextViews.
   */
  @NonNull
  public final ImageView day1BgIv;

  @NonNull
  public final FrameLayout day1Col;

  @NonNull
  public final TextView day1DateTv;

  @NonNull
  public final TextView day1LunarTv;

  @NonNull
  public final TextView day1WeekTv;

  @NonNull
  public final ImageView day2BgIv;

  @NonNull
  public final FrameLayout day2Col;

  @NonNull
  public final TextView day2DateTv;

  @NonNull
  public final TextView day2LunarTv;

  @NonNull
  public final TextView day2WeekTv;

  @NonNull
  public final ImageView day3BgIv;

  @NonNull
  public final FrameLayout day3Col;

  @NonNull
  public final TextView day3DateTv;

  @NonNull
  public final TextView day3LunarTv;

  @NonNull
  public final TextView day3WeekTv;

  @NonNull
  public final ImageView day4BgIv;

  @NonNull
  public final FrameLayout day4Col;

  @NonNull
  public final TextView day4DateTv;

  @NonNull
  public final TextView day4LunarTv;

  @NonNull
  public final TextView day4WeekTv;

  @NonNull
  public final ImageView day5BgIv;

  @NonNull
  public final FrameLayout day5Col;

  @NonNull
  public final TextView day5DateTv;

  @NonNull
  public final TextView day5LunarTv;

  @NonNull
  public final TextView day5WeekTv;

  @NonNull
  public final ImageView day6BgIv;

  @NonNull
  public final FrameLayout day6Col;

  @NonNull
  public final TextView day6DateTv;

  @NonNull
  public final TextView day6LunarTv;

  @NonNull
  public final TextView day6WeekTv;

  @NonNull
  public final ImageView day7BgIv;

  @NonNull
  public final FrameLayout day7Col;

  @NonNull
  public final TextView day7DateTv;

  @NonNull
  public final TextView day7LunarTv;

  @NonNull
  public final TextView day7WeekTv;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final TextView lunarTv;

  /**
   * Not looked up by id: bind takes the root itself, so this field and rootView are one object,
   * and changes made through either affect the same view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final RelativeLayout subInfoRow;

  @NonNull
  public final RelativeLayout topInfoRow;

  @NonNull
  public final TextView weatherInfoTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final TextView windTv;

  /**
   * Only stores the references it is given. All null checks happen in bind before this is called,
   * so the constructor never receives a missing view.
   */
  private AppwidgetWeatherCalWeather4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView dateTv, @NonNull ImageView day1BgIv,
      @NonNull FrameLayout day1Col, @NonNull TextView day1DateTv, @NonNull TextView day1LunarTv,
      @NonNull TextView day1WeekTv, @NonNull ImageView day2BgIv, @NonNull FrameLayout day2Col,
      @NonNull TextView day2DateTv, @NonNull TextView day2LunarTv, @NonNull TextView day2WeekTv,
      @NonNull ImageView day3BgIv, @NonNull FrameLayout day3Col, @NonNull TextView day3DateTv,
      @NonNull TextView day3LunarTv, @NonNull TextView day3WeekTv, @NonNull ImageView day4BgIv,
      @NonNull FrameLayout day4Col, @NonNull TextView day4DateTv, @NonNull TextView day4LunarTv,
      @NonNull TextView day4WeekTv, @NonNull ImageView day5BgIv, @NonNull FrameLayout day5Col,
      @NonNull TextView day5DateTv, @NonNull TextView day5LunarTv, @NonNull TextView day5WeekTv,
      @NonNull ImageView day6BgIv, @NonNull FrameLayout day6Col, @NonNull TextView day6DateTv,
      @NonNull TextView day6LunarTv, @NonNull TextView day6WeekTv, @NonNull ImageView day7BgIv,
      @NonNull FrameLayout day7Col, @NonNull TextView day7DateTv, @NonNull TextView day7LunarTv,
      @NonNull TextView day7WeekTv, @NonNull LinearLayout daysLayout, @NonNull TextView lunarTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull RelativeLayout subInfoRow, @NonNull RelativeLayout topInfoRow,
      @NonNull TextView weatherInfoTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull TextView windTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dateTv = dateTv;
    this.day1BgIv = day1BgIv;
    this.day1Col = day1Col;
    this.day1DateTv = day1DateTv;
    this.day1LunarTv = day1LunarTv;
    this.day1WeekTv = day1WeekTv;
    this.day2BgIv = day2BgIv;
    this.day2Col = day2Col;
    this.day2DateTv = day2DateTv;
    this.day2LunarTv = day2LunarTv;
    this.day2WeekTv = day2WeekTv;
    this.day3BgIv = day3BgIv;
    this.day3Col = day3Col;
    this.day3DateTv = day3DateTv;
    this.day3LunarTv = day3LunarTv;
    this.day3WeekTv = day3WeekTv;
    this.day4BgIv = day4BgIv;
    this.day4Col = day4Col;
    this.day4DateTv = day4DateTv;
    this.day4LunarTv = day4LunarTv;
    this.day4WeekTv = day4WeekTv;
    this.day5BgIv = day5BgIv;
    this.day5Col = day5Col;
    this.day5DateTv = day5DateTv;
    this.day5LunarTv = day5LunarTv;
    this.day5WeekTv = day5WeekTv;
    this.day6BgIv = day6BgIv;
    this.day6Col = day6Col;
    this.day6DateTv = day6DateTv;
    this.day6LunarTv = day6LunarTv;
    this.day6WeekTv = day6WeekTv;
    this.day7BgIv = day7BgIv;
    this.day7Col = day7Col;
    this.day7DateTv = day7DateTv;
    this.day7LunarTv = day7LunarTv;
    this.day7WeekTv = day7WeekTv;
    this.daysLayout = daysLayout;
    this.lunarTv = lunarTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.subInfoRow = subInfoRow;
    this.topInfoRow = topInfoRow;
    this.weatherInfoTv = weatherInfoTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.windTv = windTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is the view callers attach or
    // hand on.
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherCalWeather4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherCalWeather4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind runs on that root. Passing parent still lets LayoutInflater build layout
    // params for the root from it, and the attaching, if any, is done below.
    View root = inflater.inflate(R.layout.appwidget_weather_cal_weather4x2, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload passes false, so
    // its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind returns null if a required id is missing from the inflated layout, so this result can
    // be null as well.
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherCalWeather4x2Binding bind(@NonNull View rootView) {
    // Holds the resource id of the view currently being looked up, so after a break it names
    // exactly the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the logging code that follows, and the
    // return inside it runs only when every lookup has succeeded.
    missingId: {
      id = R.id.bg_layout;
      // The cast is not checked against the layout: a view found under this id but of another type
      // throws ClassCastException here instead of taking the missing-view path. For example, if
      // bg_layout were a LinearLayout in the XML, bind would throw rather than return null.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        // Leaves the block with id still set to R.id.bg_layout, so the log names bg_layout.
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day1_bg_iv;
      ImageView day1BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1BgIv == null) {
        break missingId;
      }

      id = R.id.day1_col;
      FrameLayout day1Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1Col == null) {
        break missingId;
      }

      id = R.id.day1_date_tv;
      TextView day1DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1DateTv == null) {
        break missingId;
      }

      id = R.id.day1_lunar_tv;
      TextView day1LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1LunarTv == null) {
        break missingId;
      }

      id = R.id.day1_week_tv;
      TextView day1WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day1WeekTv == null) {
        break missingId;
      }

      // Days 2 to 7 repeat the day 1 sequence of five lookups. The order only decides which
      // missing id is reported first; when all views are present it has no effect on the result.
      id = R.id.day2_bg_iv;
      ImageView day2BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2BgIv == null) {
        break missingId;
      }

      id = R.id.day2_col;
      FrameLayout day2Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2Col == null) {
        break missingId;
      }

      id = R.id.day2_date_tv;
      TextView day2DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2DateTv == null) {
        break missingId;
      }

      id = R.id.day2_lunar_tv;
      TextView day2LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2LunarTv == null) {
        break missingId;
      }

      id = R.id.day2_week_tv;
      TextView day2WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day2WeekTv == null) {
        break missingId;
      }

      id = R.id.day3_bg_iv;
      ImageView day3BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3BgIv == null) {
        break missingId;
      }

      id = R.id.day3_col;
      FrameLayout day3Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3Col == null) {
        break missingId;
      }

      id = R.id.day3_date_tv;
      TextView day3DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3DateTv == null) {
        break missingId;
      }

      id = R.id.day3_lunar_tv;
      TextView day3LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3LunarTv == null) {
        break missingId;
      }

      id = R.id.day3_week_tv;
      TextView day3WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day3WeekTv == null) {
        break missingId;
      }

      id = R.id.day4_bg_iv;
      ImageView day4BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4BgIv == null) {
        break missingId;
      }

      id = R.id.day4_col;
      FrameLayout day4Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4Col == null) {
        break missingId;
      }

      id = R.id.day4_date_tv;
      TextView day4DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4DateTv == null) {
        break missingId;
      }

      id = R.id.day4_lunar_tv;
      TextView day4LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4LunarTv == null) {
        break missingId;
      }

      id = R.id.day4_week_tv;
      TextView day4WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day4WeekTv == null) {
        break missingId;
      }

      id = R.id.day5_bg_iv;
      ImageView day5BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5BgIv == null) {
        break missingId;
      }

      id = R.id.day5_col;
      FrameLayout day5Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5Col == null) {
        break missingId;
      }

      id = R.id.day5_date_tv;
      TextView day5DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5DateTv == null) {
        break missingId;
      }

      id = R.id.day5_lunar_tv;
      TextView day5LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5LunarTv == null) {
        break missingId;
      }

      id = R.id.day5_week_tv;
      TextView day5WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day5WeekTv == null) {
        break missingId;
      }

      id = R.id.day6_bg_iv;
      ImageView day6BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6BgIv == null) {
        break missingId;
      }

      id = R.id.day6_col;
      FrameLayout day6Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6Col == null) {
        break missingId;
      }

      id = R.id.day6_date_tv;
      TextView day6DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6DateTv == null) {
        break missingId;
      }

      id = R.id.day6_lunar_tv;
      TextView day6LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6LunarTv == null) {
        break missingId;
      }

      id = R.id.day6_week_tv;
      TextView day6WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day6WeekTv == null) {
        break missingId;
      }

      id = R.id.day7_bg_iv;
      ImageView day7BgIv = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7BgIv == null) {
        break missingId;
      }

      id = R.id.day7_col;
      FrameLayout day7Col = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7Col == null) {
        break missingId;
      }

      id = R.id.day7_date_tv;
      TextView day7DateTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7DateTv == null) {
        break missingId;
      }

      id = R.id.day7_lunar_tv;
      TextView day7LunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7LunarTv == null) {
        break missingId;
      }

      id = R.id.day7_week_tv;
      TextView day7WeekTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (day7WeekTv == null) {
        break missingId;
      }

      // The strip's container is found by its own id, separately from the seven day columns.
      id = R.id.days_layout;
      LinearLayout daysLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.lunar_tv;
      TextView lunarTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (lunarTv == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as parentLayout, and id is left
      // unchanged because this step cannot take the missing path. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sub_info_row;
      RelativeLayout subInfoRow = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (subInfoRow == null) {
        break missingId;
      }

      id = R.id.top_info_row;
      RelativeLayout topInfoRow = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topInfoRow == null) {
        break missingId;
      }

      id = R.id.weather_info_tv;
      TextView weatherInfoTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weatherInfoTv == null) {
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

      // Last lookup in the chain, so a missing wind_tv is only detected after every earlier view
      // was found.
      id = R.id.wind_tv;
      TextView windTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (windTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Arguments are matched to the constructor by
      // position, so swapping two views of the same type would still compile and would bind the
      // wrong views.
      return new AppwidgetWeatherCalWeather4x2Binding((RelativeLayout) rootView, bgLayout, dateTv,
          day1BgIv, day1Col, day1DateTv, day1LunarTv, day1WeekTv, day2BgIv, day2Col, day2DateTv,
          day2LunarTv, day2WeekTv, day3BgIv, day3Col, day3DateTv, day3LunarTv, day3WeekTv,
          day4BgIv, day4Col, day4DateTv, day4LunarTv, day4WeekTv, day5BgIv, day5Col, day5DateTv,
          day5LunarTv, day5WeekTv, day6BgIv, day6Col, day6DateTv, day6LunarTv, day6WeekTv,
          day7BgIv, day7Col, day7DateTv, day7LunarTv, day7WeekTv, daysLayout, lunarTv,
          parentLayout, square, subInfoRow, topInfoRow, weatherInfoTv, wgtTopLayout, wgtViewLayout,
          windTv);
    }
    // Example: if day3_week_tv is absent, id holds R.id.day3_week_tv, and the message ends with
    // that id's full resource name in the package:type/entry form that getResourceName returns.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Signals failure with null, so callers of bind and of both inflate overloads must check the
    // result before touching any field.
    return null;
  }
}
