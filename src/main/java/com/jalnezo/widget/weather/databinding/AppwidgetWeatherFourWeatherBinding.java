/*
 * Gives typed access to the views of the appwidget_weather_four_weather layout. Both inflate
 * methods inflate that layout and pass the root to bind. bind resolves twenty-seven views by id
 * through DeviceUtils.findViewByIdRecursive, in alphabetical order of their id names, and creates
 * the binding only when all of them are present. The first missing view is logged with its
 * resource name through DebugLog, and bind returns null. parentLayout is not a lookup: it is the
 * root itself, the same object getRoot returns.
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

public final class AppwidgetWeatherFourWeatherBinding implements ViewBinding {
  /**
   * Inflated root, returned by getRoot. parentLayout holds the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * The four cell fields are separate LinearLayout lookups, each with its own id. A single missing
   * cell makes bind fail as a whole.
   */
  @NonNull
  public final LinearLayout cellBl;

  @NonNull
  public final LinearLayout cellBr;

  @NonNull
  public final LinearLayout cellTl;

  @NonNull
  public final LinearLayout cellTr;

  @NonNull
  public final TextView cityTv;

  /**
   * A LinearLayout resolved by id like the cells. It is distinct from the root.
   */
  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final TextView downArrowTv;

  @NonNull
  public final FrameLayout hDivider;

  @NonNull
  public final TextView locationIconTv;

  /**
   * The only field not found by id. bind assigns the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * An ImageView looked up by the id square. It is separate from weaIcon, and both are required.
   */
  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView sunriseLabelTv;

  @NonNull
  public final TextView sunriseTv;

  @NonNull
  public final TextView sunsetLabelTv;

  @NonNull
  public final TextView sunsetTv;

  /**
   * temHighTv, temLowTv and temTv are three independent TextView lookups. The first of them that
   * is missing is the one reported.
   */
  @NonNull
  public final TextView temHighTv;

  @NonNull
  public final TextView temLowTv;

  @NonNull
  public final TextView temTv;

  @NonNull
  public final TextView upArrowTv;

  @NonNull
  public final TextView updateLabelTv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * vDivider and vDivider2 are two different FrameLayouts with separate ids, and bind requires
   * both. hDivider is a third such lookup.
   */
  @NonNull
  public final FrameLayout vDivider;

  @NonNull
  public final FrameLayout vDivider2;

  @NonNull
  public final ImageView weaIcon;

  @NonNull
  public final TextView weaTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Called only from bind after every lookup has produced a non-null view. The twenty-eight
   * references, root included, are stored unchanged.
   */
  private AppwidgetWeatherFourWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout cellBl, @NonNull LinearLayout cellBr,
      @NonNull LinearLayout cellTl, @NonNull LinearLayout cellTr, @NonNull TextView cityTv,
      @NonNull LinearLayout contentArea, @NonNull TextView downArrowTv,
      @NonNull FrameLayout hDivider, @NonNull TextView locationIconTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull TextView sunriseLabelTv, @NonNull TextView sunriseTv,
      @NonNull TextView sunsetLabelTv, @NonNull TextView sunsetTv, @NonNull TextView temHighTv,
      @NonNull TextView temLowTv, @NonNull TextView temTv, @NonNull TextView upArrowTv,
      @NonNull TextView updateLabelTv, @NonNull TextView updateTimeTv, @NonNull FrameLayout vDivider,
      @NonNull FrameLayout vDivider2, @NonNull ImageView weaIcon, @NonNull TextView weaTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.cellBl = cellBl;
    this.cellBr = cellBr;
    this.cellTl = cellTl;
    this.cellTr = cellTr;
    this.cityTv = cityTv;
    this.contentArea = contentArea;
    this.downArrowTv = downArrowTv;
    this.hDivider = hDivider;
    this.locationIconTv = locationIconTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.sunriseLabelTv = sunriseLabelTv;
    this.sunriseTv = sunriseTv;
    this.sunsetLabelTv = sunsetLabelTv;
    this.sunsetTv = sunsetTv;
    this.temHighTv = temHighTv;
    this.temLowTv = temLowTv;
    this.temTv = temTv;
    this.upArrowTv = upArrowTv;
    this.updateLabelTv = updateLabelTv;
    this.updateTimeTv = updateTimeTv;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
    this.weaIcon = weaIcon;
    this.weaTv = weaTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root has no generated layout params and stays
   * unattached.
   */
  @NonNull
  public static AppwidgetWeatherFourWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the LayoutInflater call, so inflate returns the layout root
   * that bind searches, not the parent. Attaching happens afterwards through addView, which needs
   * a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AppwidgetWeatherFourWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_weather_four_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast for both the root field and parentLayout.
   */
  @NonNull
  public static AppwidgetWeatherFourWeatherBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so the log after a break names the view that was
    // not found.
    int id;
    // Every break leaves this labeled block, skipping the constructor call and reaching the error
    // log below.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cell_bl;
      LinearLayout cellBl = DeviceUtils.findViewByIdRecursive(R.id.cell_bl, rootView);
      if (cellBl == null) {
        break missingId;
      }

      id = R.id.cell_br;
      LinearLayout cellBr = DeviceUtils.findViewByIdRecursive(R.id.cell_br, rootView);
      if (cellBr == null) {
        break missingId;
      }

      id = R.id.cell_tl;
      LinearLayout cellTl = DeviceUtils.findViewByIdRecursive(R.id.cell_tl, rootView);
      if (cellTl == null) {
        break missingId;
      }

      id = R.id.cell_tr;
      LinearLayout cellTr = DeviceUtils.findViewByIdRecursive(R.id.cell_tr, rootView);
      if (cellTr == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = DeviceUtils.findViewByIdRecursive(R.id.city_tv, rootView);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = DeviceUtils.findViewByIdRecursive(R.id.content_area, rootView);
      if (contentArea == null) {
        break missingId;
      }

      // Example: with the first seven views present and down_arrow_tv missing, id is
      // R.id.down_arrow_tv when the break happens. That id is logged, and the remaining nineteen
      // lookups never run.
      id = R.id.down_arrow_tv;
      TextView downArrowTv = DeviceUtils.findViewByIdRecursive(R.id.down_arrow_tv, rootView);
      if (downArrowTv == null) {
        break missingId;
      }

      id = R.id.h_divider;
      FrameLayout hDivider = DeviceUtils.findViewByIdRecursive(R.id.h_divider, rootView);
      if (hDivider == null) {
        break missingId;
      }

      id = R.id.location_icon_tv;
      TextView locationIconTv = DeviceUtils.findViewByIdRecursive(R.id.location_icon_tv, rootView);
      if (locationIconTv == null) {
        break missingId;
      }

      // Cast, not looked up. A non-RelativeLayout root passes the first ten lookups and then
      // throws ClassCastException here, instead of being logged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups continue after the cast in the same alphabetical order, ending with
      // wgt_view_layout.
      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sunrise_label_tv;
      TextView sunriseLabelTv = DeviceUtils.findViewByIdRecursive(R.id.sunrise_label_tv, rootView);
      if (sunriseLabelTv == null) {
        break missingId;
      }

      id = R.id.sunrise_tv;
      TextView sunriseTv = DeviceUtils.findViewByIdRecursive(R.id.sunrise_tv, rootView);
      if (sunriseTv == null) {
        break missingId;
      }

      id = R.id.sunset_label_tv;
      TextView sunsetLabelTv = DeviceUtils.findViewByIdRecursive(R.id.sunset_label_tv, rootView);
      if (sunsetLabelTv == null) {
        break missingId;
      }

      id = R.id.sunset_tv;
      TextView sunsetTv = DeviceUtils.findViewByIdRecursive(R.id.sunset_tv, rootView);
      if (sunsetTv == null) {
        break missingId;
      }

      id = R.id.tem_high_tv;
      TextView temHighTv = DeviceUtils.findViewByIdRecursive(R.id.tem_high_tv, rootView);
      if (temHighTv == null) {
        break missingId;
      }

      id = R.id.tem_low_tv;
      TextView temLowTv = DeviceUtils.findViewByIdRecursive(R.id.tem_low_tv, rootView);
      if (temLowTv == null) {
        break missingId;
      }

      id = R.id.tem_tv;
      TextView temTv = DeviceUtils.findViewByIdRecursive(R.id.tem_tv, rootView);
      if (temTv == null) {
        break missingId;
      }

      id = R.id.up_arrow_tv;
      TextView upArrowTv = DeviceUtils.findViewByIdRecursive(R.id.up_arrow_tv, rootView);
      if (upArrowTv == null) {
        break missingId;
      }

      id = R.id.update_label_tv;
      TextView updateLabelTv = DeviceUtils.findViewByIdRecursive(R.id.update_label_tv, rootView);
      if (updateLabelTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = DeviceUtils.findViewByIdRecursive(R.id.update_time_tv, rootView);
      if (updateTimeTv == null) {
        break missingId;
      }

      id = R.id.v_divider;
      FrameLayout vDivider = DeviceUtils.findViewByIdRecursive(R.id.v_divider, rootView);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      FrameLayout vDivider2 = DeviceUtils.findViewByIdRecursive(R.id.v_divider2, rootView);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.wea_icon;
      ImageView weaIcon = DeviceUtils.findViewByIdRecursive(R.id.wea_icon, rootView);
      if (weaIcon == null) {
        break missingId;
      }

      id = R.id.wea_tv;
      TextView weaTv = DeviceUtils.findViewByIdRecursive(R.id.wea_tv, rootView);
      if (weaTv == null) {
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

      // Reached only after all twenty-seven lookups succeed. The root appears twice in the
      // argument list: as the private root and as parentLayout.
      return new AppwidgetWeatherFourWeatherBinding((RelativeLayout) rootView, bgLayout, cellBl,
          cellBr, cellTl, cellTr, cityTv, contentArea, downArrowTv, hDivider, locationIconTv,
          parentLayout, square, sunriseLabelTv, sunriseTv, sunsetLabelTv, sunsetTv, temHighTv,
          temLowTv, temTv, upArrowTv, updateLabelTv, updateTimeTv, vDivider, vDivider2, weaIcon,
          weaTv, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the log identifies
    // the view by name.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  // A missing view yields null rather than an exception, so callers must check the result before
  // using it.
  return null;
  }
}
