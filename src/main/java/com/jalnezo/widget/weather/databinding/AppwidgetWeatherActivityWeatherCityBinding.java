/*
 * Holds typed references to the children of a layout rooted in a LinearLayout: a RecyclerView, a
 * TextView and a Toolbar. The one-argument inflate delegates to the three-argument one. That one
 * inflates the layout unattached, adds it to the given parent only when asked, and passes the view
 * to bind. bind resolves the three children by id in a fixed order and builds the instance, or
 * logs the first id it could not find and returns null.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetWeatherActivityWeatherCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityListView;

  @NonNull
    public final TextView tipText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherActivityWeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetWeatherActivityWeatherCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityListView, @NonNull TextView tipText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cityListView = cityListView;
    this.tipText = tipText;
    this.toolbar = toolbar;
  }

  /**
   * Each id is stored before its lookup, so breaking out of the labelled block leaves id naming
   * the first child that came back null. All three lookups must succeed, and the root must be a
   * LinearLayout or the cast when building throws ClassCastException.
   */
  @Nullable
  public static AppwidgetWeatherActivityWeatherCityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.city_list_view;
        RecyclerView cityListView = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (cityListView == null) {
            break missingId;
        }

        id = R.id.tip_text;
        TextView tipText = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (tipText == null) {
            break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (toolbar == null) {
            break missingId;
        }

        return new AppwidgetWeatherActivityWeatherCityBinding((LinearLayout) rootView, cityListView, tipText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "  .concat(missingId));
    return null;
  }

  @NonNull
  public static AppwidgetWeatherActivityWeatherCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout params suited to that parent, while false leaves
    // attaching to the explicit addView below, which runs only when attachToRoot is true.
    View view = inflater.inflate(R.layout.appwidget_weather_activity_weather_city, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
