/*
 * Wraps a view tree inflated from R.layout.appwidget_weather_sun_arc4x2 and exposes typed
 * references to its panels, arc and icon images and many text views. The inflate overloads build
 * the tree and pass its root to bind. bind runs twenty-four id lookups and one cast of the root
 * before calling the private constructor. Any lookup that comes back null stops the sequence and
 * logs that id's resource name, and then bind, and so inflate, returns null.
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

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherSunArc4x2Binding implements ViewBinding {
  /**
   * getRoot returns this, which is the same object held in parentLayout.
   */
  private final RelativeLayout rootView;

  public final TextView airLabelTv;

  public final TextView airTv;

  public final ImageView arcIv;

  public final FrameLayout bgLayout;

  public final TextView cityTv;

  public final LinearLayout leftPanel;

  public final LinearLayout mainContentLayout;

  /**
   * This view is taken from the root by cast, not by id lookup, so it is never reported as
   * missing.
   */
  public final RelativeLayout parentLayout;

  public final LinearLayout rightPanel;

  public final ImageView square;

  public final TextView sunriseLabelTv;

  public final TextView sunriseTimeTv;

  public final TextView sunsetLabelTv;

  public final TextView sunsetTimeTv;

  public final TextView temRangeLabelTv;

  public final TextView temRangeTv;

  public final TextView temTv;

  public final TextView updateTimeLabelTv;

  public final TextView updateTimeTv;

  public final TextView weaTv;

  public final ImageView weatherIconIv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final TextView windLabelTv;

  public final TextView windTv;

  /**
   * Only bind calls this private constructor, and only once all twenty-four lookups have returned
   * non-null views, so no field of an instance is null.
   */
  private AppwidgetWeatherSunArc4x2Binding(RelativeLayout rootView,
      TextView airLabelTv, TextView airTv, ImageView arcIv,
      FrameLayout bgLayout, TextView cityTv, LinearLayout leftPanel,
      LinearLayout mainContentLayout, RelativeLayout parentLayout,
      LinearLayout rightPanel, ImageView square, TextView sunriseLabelTv,
      TextView sunriseTimeTv, TextView sunsetLabelTv,
      TextView sunsetTimeTv, TextView temRangeLabelTv,
      TextView temRangeTv, TextView temTv, TextView updateTimeLabelTv,
      TextView updateTimeTv, TextView weaTv, ImageView weatherIconIv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout,
      TextView windLabelTv, TextView windTv) {
    this.rootView = rootView;
    this.airLabelTv = airLabelTv;
    this.airTv = airTv;
    this.arcIv = arcIv;
    this.bgLayout = bgLayout;
    this.cityTv = cityTv;
    this.leftPanel = leftPanel;
    this.mainContentLayout = mainContentLayout;
    this.parentLayout = parentLayout;
    this.rightPanel = rightPanel;
    this.square = square;
    this.sunriseLabelTv = sunriseLabelTv;
    this.sunriseTimeTv = sunriseTimeTv;
    this.sunsetLabelTv = sunsetLabelTv;
    this.sunsetTimeTv = sunsetTimeTv;
    this.temRangeLabelTv = temRangeLabelTv;
    this.temRangeTv = temRangeTv;
    this.temTv = temTv;
    this.updateTimeLabelTv = updateTimeLabelTv;
    this.updateTimeTv = updateTimeTv;
    this.weaTv = weaTv;
    this.weatherIconIv = weatherIconIv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.windLabelTv = windLabelTv;
    this.windTv = windTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  public static AppwidgetWeatherSunArc4x2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetWeatherSunArc4x2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; addView is called
    // separately. A true flag with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.appwidget_weather_sun_arc4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns null if the inflated layout lacks any required id, and in that case the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can wrap a tree built elsewhere. That tree must hold all
   * twenty-four ids beneath rootView, and rootView must be a RelativeLayout.
   */
  public static AppwidgetWeatherSunArc4x2Binding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are absent only the earliest is
      // reported. For example, with both air_tv and wind_tv missing, the log names air_tv and
      // wind_tv is never looked up.
      id = R.id.air_label_tv;
      TextView airLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (airLabelTv == null) {
        break missingId;
      }

      id = R.id.air_tv;
      TextView airTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (airTv == null) {
        break missingId;
      }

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

      id = R.id.left_panel;
      LinearLayout leftPanel = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      LinearLayout mainContentLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (mainContentLayout == null) {
        break missingId;
      }

      // The root fills this slot without an id lookup. If it is not a RelativeLayout, this line
      // throws ClassCastException once the first seven lookups have succeeded, instead of logging
      // a message.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.right_panel;
      LinearLayout rightPanel = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rightPanel == null) {
        break missingId;
      }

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

      id = R.id.tem_range_label_tv;
      TextView temRangeLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (temRangeLabelTv == null) {
        break missingId;
      }

      id = R.id.tem_range_tv;
      TextView temRangeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (temRangeTv == null) {
        break missingId;
      }

      id = R.id.tem_tv;
      TextView temTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (temTv == null) {
        break missingId;
      }

      id = R.id.update_time_label_tv;
      TextView updateTimeLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (updateTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (updateTimeTv == null) {
        break missingId;
      }

      id = R.id.wea_tv;
      TextView weaTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (weaTv == null) {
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

      // wind_label_tv and wind_tv are the last two lookups, so they are checked only after every
      // earlier view has been found.
      id = R.id.wind_label_tv;
      TextView windLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (windLabelTv == null) {
        break missingId;
      }

      id = R.id.wind_tv;
      TextView windTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (windTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so getRoot and parentLayout return
      // the same object.
      return new AppwidgetWeatherSunArc4x2Binding((RelativeLayout) rootView, airLabelTv, airTv,
          arcIv, bgLayout, cityTv, leftPanel, mainContentLayout, parentLayout, rightPanel, square,
          sunriseLabelTv, sunriseTimeTv, sunsetLabelTv, sunsetTimeTv, temRangeLabelTv, temRangeTv,
          temTv, updateTimeLabelTv, updateTimeTv, weaTv, weatherIconIv, wgtTopLayout, wgtViewLayout,
          windLabelTv, windTv);
    }
    // This line is reached only by a break, so id is the lookup that returned null.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to DebugLog rather than being thrown, so callers see a layout mismatch only
    // as a null result.
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
