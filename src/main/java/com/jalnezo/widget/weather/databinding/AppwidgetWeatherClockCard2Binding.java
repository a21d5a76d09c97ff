/*
 * Binds the appwidget_weather_clock_card2 layout to an object that holds typed references to its
 * views. Both inflate methods inflate that layout and hand the root to bind. bind resolves eleven
 * views by id with DeviceUtils.findViewByIdRecursive, one after another, and constructs the
 * binding only after all of them are found. The first view that cannot be found is reported
 * through DebugLog, and bind returns null. The layout differs from card1 in having two TextClock
 * views, dateTv and timeTv, and a breakLine FrameLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherClockCard2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. parentLayout refers to the same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout breakLine;

  /**
   * One of the two TextClock lookups. Each has its own id, and bind fails if either one is absent.
   */
  @NonNull
  public final TextClock dateTv;

  @NonNull
  public final TextView marqueeSummaryTv;

  /**
   * Not found by id. bind sets this to the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final LinearLayout weatherAreaLayout;

  @NonNull
  public final ImageView weatherIconImg;

  @NonNull
  public final TextView weatherTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Reached only through bind, once all eleven lookups are non-null. Each argument is stored as
   * given.
   */
  private AppwidgetWeatherClockCard2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout breakLine, @NonNull TextClock dateTv,
      @NonNull TextView marqueeSummaryTv, @NonNull RelativeLayout parentLayout,
      @NonNull TextView summaryTv, @NonNull TextClock timeTv,
      @NonNull LinearLayout weatherAreaLayout, @NonNull ImageView weatherIconImg,
      @NonNull TextView weatherTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.breakLine = breakLine;
    this.dateTv = dateTv;
    this.marqueeSummaryTv = marqueeSummaryTv;
    this.parentLayout = parentLayout;
    this.summaryTv = summaryTv;
    this.timeTv = timeTv;
    this.weatherAreaLayout = weatherAreaLayout;
    this.weatherIconImg = weatherIconImg;
    this.weatherTv = weatherTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no layout params from
   * any container.
   */
  @NonNull
  public static AppwidgetWeatherClockCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets attachToRoot false here, so it returns the inflated root and not
   * the parent. bind depends on that to find the layout's views. When attachToParent is true,
   * parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static AppwidgetWeatherClockCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_clock_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherClockCard2Binding bind(@NonNull View rootView) {
    // Records the id being searched for at each step, so that the error message after a break
    // names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps straight to the
    // error log.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.break_line;
      FrameLayout breakLine = DeviceUtils.findViewByIdRecursive(R.id.break_line, rootView);
      if (breakLine == null) {
        break missingId;
      }

      // Example: if bg_layout and break_line are found but date_tv is not, id holds R.id.date_tv
      // when the break happens. That one id is logged, and time_tv and the later views are never
      // looked up.
      id = R.id.date_tv;
      TextClock dateTv = DeviceUtils.findViewByIdRecursive(R.id.date_tv, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.marquee_summary_tv;
      TextView marqueeSummaryTv = DeviceUtils.findViewByIdRecursive(R.id.marquee_summary_tv, rootView);
      if (marqueeSummaryTv == null) {
        break missingId;
      }

      // A plain cast of the root. A root of any other type throws ClassCastException here, after
      // the first four lookups have already run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.summary_tv;
      TextView summaryTv = DeviceUtils.findViewByIdRecursive(R.id.summary_tv, rootView);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = DeviceUtils.findViewByIdRecursive(R.id.time_tv, rootView);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.weather_area_layout;
      LinearLayout weatherAreaLayout = DeviceUtils.findViewByIdRecursive(R.id.weather_area_layout, rootView);
      if (weatherAreaLayout == null) {
        break missingId;
      }

      id = R.id.weather_icon_img;
      ImageView weatherIconImg = DeviceUtils.findViewByIdRecursive(R.id.weather_icon_img, rootView);
      if (weatherIconImg == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = DeviceUtils.findViewByIdRecursive(R.id.weather_tv, rootView);
      if (weatherTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // All eleven views were found. The cast root fills both the private root and parentLayout.
      return new AppwidgetWeatherClockCard2Binding((RelativeLayout) rootView, bgLayout, breakLine,
          dateTv, marqueeSummaryTv, parentLayout, summaryTv, timeTv, weatherAreaLayout,
          weatherIconImg, weatherTv, wgtTopLayout, wgtViewLayout);
    }
    // Logs the full resource name of the last id attempted, which is the one that was not found.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  // bind returns null rather than throwing, so a caller must test for null before reading any
  // field.
  return null;
  }
}
