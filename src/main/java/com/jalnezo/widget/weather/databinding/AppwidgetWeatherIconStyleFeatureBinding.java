/*
 * Holds typed references to the views of the appwidget_weather_icon_style_feature layout, whose
 * root is a LinearLayout. The inflate methods inflate that layout and call bind. bind requires
 * four views, looked up by id in order, and logs the first missing one through DebugLog before
 * returning null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherIconStyleFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView icon1Img;

  @NonNull
  public final ImageView icon2Img;

  @NonNull
  public final ImageView icon3Img;

  /**
   * Used only by bind, once all four lookups are non-null.
   */
  private AppwidgetWeatherIconStyleFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull ImageView icon1Img, @NonNull ImageView icon2Img,
      @NonNull ImageView icon3Img) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.icon1Img = icon1Img;
    this.icon2Img = icon2Img;
    this.icon3Img = icon3Img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherIconStyleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so LayoutInflater returns the layout root, which bind then
   * searches. A true attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static AppwidgetWeatherIconStyleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_icon_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherIconStyleFeatureBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the log message names the view that failed.
    int id;
    // A break exits this block before the constructor call and falls through to the logging.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.icon_1_img;
      ImageView icon1Img = DeviceUtils.findViewByIdRecursive(R.id.icon_1_img, rootView);
      if (icon1Img == null) {
        break missingId;
      }

      // Example: if feature_title_tv and icon_1_img are found but icon_2_img is not,
      // R.id.icon_2_img is logged and icon_3_img is never searched.
      id = R.id.icon_2_img;
      ImageView icon2Img = DeviceUtils.findViewByIdRecursive(R.id.icon_2_img, rootView);
      if (icon2Img == null) {
        break missingId;
      }

      id = R.id.icon_3_img;
      ImageView icon3Img = DeviceUtils.findViewByIdRecursive(R.id.icon_3_img, rootView);
      if (icon3Img == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new AppwidgetWeatherIconStyleFeatureBinding((LinearLayout) rootView, featureTitleTv,
          icon1Img, icon2Img, icon3Img);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  // Callers receive null on a missing view and must check for it.
  return null;
  }
}
