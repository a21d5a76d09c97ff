/*
 * Wraps an inflated appwidget_weather_clock_card1 layout in an object that holds typed references
 * to its views. Either inflate method inflates the layout and passes the new root to bind. bind
 * looks up ten views by id through DeviceUtils.findViewByIdRecursive, in a fixed order, and builds
 * the binding only when every lookup finds a view. If a view is not found, bind logs its resource
 * name through DebugLog and returns null. The fields are final, so a binding keeps pointing at the
 * same view instances for its whole life.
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

public final class AppwidgetWeatherClockCard1Binding implements ViewBinding {
  /**
   * The inflated root. parentLayout holds the same object, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout dateAreaLayout;

  @NonNull
  public final TextClock dateTimeTv;

  @NonNull
  public final TextView marqueeSummaryTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView summaryTv;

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
   * Only bind calls this, after every lookup has returned a non-null view. It stores the
   * references without checking them.
   */
  private AppwidgetWeatherClockCard1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout dateAreaLayout,
      @NonNull TextClock dateTimeTv, @NonNull TextView marqueeSummaryTv,
      @NonNull RelativeLayout parentLayout, @NonNull TextView summaryTv,
      @NonNull LinearLayout weatherAreaLayout, @NonNull ImageView weatherIconImg,
      @NonNull TextView weatherTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dateAreaLayout = dateAreaLayout;
    this.dateTimeTv = dateTimeTv;
    this.marqueeSummaryTv = marqueeSummaryTv;
    this.parentLayout = parentLayout;
    this.summaryTv = summaryTv;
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
   * The root is inflated with no parent container, so no layout params are generated for it and it
   * stays detached.
   */
  @NonNull
  public static AppwidgetWeatherClockCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so it is used only to build layout
   * params. Attaching is done separately by addView, which means bind always gets the inflated
   * layout root and not the parent. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AppwidgetWeatherClockCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_clock_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast both for the root field and for
   * parentLayout.
   */
  @NonNull
  public static AppwidgetWeatherClockCard1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, the log message then names exactly
    // the view that was not found.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // logging below.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Example: if bg_layout is found but date_area_layout is not, id stays at
      // R.id.date_area_layout and only that view is reported. The later views are never searched.
      id = R.id.date_area_layout;
      LinearLayout dateAreaLayout = DeviceUtils.findViewByIdRecursive(R.id.date_area_layout, rootView);
      if (dateAreaLayout == null) {
        break missingId;
      }

      id = R.id.date_time_tv;
      TextClock dateTimeTv = DeviceUtils.findViewByIdRecursive(R.id.date_time_tv, rootView);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.marquee_summary_tv;
      TextView marqueeSummaryTv = DeviceUtils.findViewByIdRecursive(R.id.marquee_summary_tv, rootView);
      if (marqueeSummaryTv == null) {
        break missingId;
      }

      // Cast, not searched for. If the root is not a RelativeLayout, this throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.summary_tv;
      TextView summaryTv = DeviceUtils.findViewByIdRecursive(R.id.summary_tv, rootView);
      if (summaryTv == null) {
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

      // Reached only when all ten lookups succeed. The root is passed twice: once as the private
      // root and once as parentLayout.
      return new AppwidgetWeatherClockCard1Binding((RelativeLayout) rootView, bgLayout,
          dateAreaLayout, dateTimeTv, marqueeSummaryTv, parentLayout, summaryTv, weatherAreaLayout,
          weatherIconImg, weatherTv, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName returns the full package:type/entry name, so the log shows which id is
    // absent rather than a bare integer.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  // Callers get null here, not an exception, so they must check the result before touching any
  // field.
  return null;
  }
}
