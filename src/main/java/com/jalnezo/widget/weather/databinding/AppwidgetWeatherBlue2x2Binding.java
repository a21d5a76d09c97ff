/*
 * Holds typed references to the views of a layout rooted in a RelativeLayout: city, current
 * temperature, temperature range and weather texts, an icon, a detail row of humidity, UV and wind
 * label/value pairs, and several container layouts. The one-argument inflate inflates with no
 * parent; the three-argument inflate optionally attaches the result and then hands it to bind.
 * bind looks up every child by id, casts the root for parentLayout, and either builds the instance
 * or logs the first missing id and returns null.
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

public final class AppwidgetWeatherBlue2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final TextView curTemRangeTv;

  @NonNull
  public final TextView curTemTv;

  @NonNull
  public final TextView curWeaTv;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Humidity, UV and wind each appear as a label TextView paired with a value TextView. bind
   * requires all six, so a layout lacking any one of them yields no binding.
   */
  @NonNull
  public final TextView humidityLabelTv;

  @NonNull
  public final TextView humidityValueTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView uvLabelTv;

  @NonNull
  public final TextView uvValueTv;

  @NonNull
  public final ImageView weatherIconImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final TextView windLabelTv;

  @NonNull
  public final TextView windValueTv;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the returned root has no parent until the caller
   * adds it.
   */
  @NonNull
  public static AppwidgetWeatherBlue2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetWeatherBlue2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView cityNameTv,
      @NonNull TextView curTemRangeTv, @NonNull TextView curTemTv, @NonNull TextView curWeaTv,
      @NonNull LinearLayout detailLayout, @NonNull TextView humidityLabelTv,
      @NonNull TextView humidityValueTv, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull TextView uvLabelTv, @NonNull TextView uvValueTv,
      @NonNull ImageView weatherIconImg, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull TextView windLabelTv,
      @NonNull TextView windValueTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.cityNameTv = cityNameTv;
    this.curTemRangeTv = curTemRangeTv;
    this.curTemTv = curTemTv;
    this.curWeaTv = curWeaTv;
    this.detailLayout = detailLayout;
    this.humidityLabelTv = humidityLabelTv;
    this.humidityValueTv = humidityValueTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.uvLabelTv = uvLabelTv;
    this.uvValueTv = uvValueTv;
    this.weatherIconImg = weatherIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.windLabelTv = windLabelTv;
    this.windValueTv = windValueTv;
  }

  /**
   * Seventeen public references are filled from sixteen id lookups plus the root cast, and each
   * lookup must return non-null or the labelled block is left early. Only the first missing id is
   * logged: if uv_label_tv and wind_label_tv were both absent, the message names uv_label_tv,
   * since it is checked first.
   */
  @Nullable
  public static AppwidgetWeatherBlue2x2Binding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.bg_layout;
        FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (bgLayout == null) {
            break missingId;
        }

        id = R.id.city_name_tv;
        TextView cityNameTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (cityNameTv == null) {
            break missingId;
        }

        id = R.id.cur_tem_range_tv;
        TextView curTemRangeTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (curTemRangeTv == null) {
            break missingId;
        }

        id = R.id.cur_tem_tv;
        TextView curTemTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (curTemTv == null) {
            break missingId;
        }

        id = R.id.cur_wea_tv;
        TextView curWeaTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (curWeaTv == null) {
            break missingId;
        }

        id = R.id.detail_layout;
        LinearLayout detailLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (detailLayout == null) {
            break missingId;
        }

        id = R.id.humidity_label_tv;
        TextView humidityLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (humidityLabelTv == null) {
            break missingId;
        }

        id = R.id.humidity_value_tv;
        TextView humidityValueTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (humidityValueTv == null) {
            break missingId;
        }

        // The root is cast here, between the humidity and square lookups. A root that is not a
        // RelativeLayout therefore throws ClassCastException only after the first eight ids were
        // found, rather than returning null.
        RelativeLayout parentLayout = (RelativeLayout) rootView;

        id = R.id.square;
        ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (square == null) {
            break missingId;
        }

        id = R.id.uv_label_tv;
        TextView uvLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (uvLabelTv == null) {
            break missingId;
        }

        id = R.id.uv_value_tv;
        TextView uvValueTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (uvValueTv == null) {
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

        id = R.id.wind_label_tv;
        TextView windLabelTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (windLabelTv == null) {
            break missingId;
        }

        id = R.id.wind_value_tv;
        TextView windValueTv = DeviceUtils.findViewByIdRecursive(id, rootView);
        if (windValueTv == null) {
            break missingId;
        }

        // rootView and parentLayout receive the same instance, so either reaches the root.
        return new AppwidgetWeatherBlue2x2Binding((RelativeLayout) rootView, bgLayout, cityNameTv,
                curTemRangeTv, curTemTv, curWeaTv, detailLayout, humidityLabelTv, humidityValueTv,
                parentLayout, square, uvLabelTv, uvValueTv, weatherIconImg, wgtTopLayout,
                wgtViewLayout, windLabelTv, windValueTv);
    }
    // Reached only through a break, when id still names the lookup that failed; getResourceName
    // yields a package:type/entry string for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "  .concat(missingId));
    return null;
  }

  @NonNull
  public static AppwidgetWeatherBlue2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached even when attachToRoot is true: root only informs the layout params, and
    // attaching happens through addView, which needs a non-null root.
    View view = inflater.inflate(R.layout.appwidget_weather_blue_2x2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
