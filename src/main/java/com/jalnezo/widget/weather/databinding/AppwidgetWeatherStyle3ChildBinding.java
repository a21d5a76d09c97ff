/*
 * Wraps a view tree inflated from R.layout.appwidget_weather_style_3_child and keeps typed
 * references to its date, img and tem views. Both inflate overloads end in bind. bind builds the
 * holder only when all three views are found; otherwise it logs the first missing id and returns
 * null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherStyle3ChildBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final ImageView img;

  public final TextView tem;

  private AppwidgetWeatherStyle3ChildBinding(LinearLayout rootView,
      TextView date, ImageView img, TextView tem) {
    this.rootView = rootView;
    this.date = date;
    this.img = img;
    this.tem = tem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetWeatherStyle3ChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetWeatherStyle3ChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent can still
    // supply layout params. Because attaching is done by addView afterwards, attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_weather_style_3_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetWeatherStyle3ChildBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.tem;
      TextView tem = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tem == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetWeatherStyle3ChildBinding((LinearLayout) rootView, date, img, tem);
    }
    // This line is reached only by a break, so id holds the lookup that failed. For example, with
    // date and img found but tem absent, the logged name is that of R.id.tem.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
