/*
 * Binds the settings screen layout to typed view references. `inflate` builds the tree from
 * `R.layout.activity_settings`, and `bind` looks up eighteen child views by id, three of them
 * `Switch` controls. The views and the `LinearLayout` root go to the private constructor only when
 * every lookup succeeds. Callers use the public final fields and `getRoot` from then on. A missing
 * view makes `bind` log the first absent id's resource name and return null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * `bind` casts the supplied root to `LinearLayout`, so the layout's top-level element must be a
   * `LinearLayout` or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout cleanCacheLayout;

  @NonNull
  public final TextView cleanCacheTv;

  @NonNull
  public final RelativeLayout clickWidgetVibrationLayout;

  @NonNull
  public final RelativeLayout darkModeLayout;

  /**
   * The cast in `bind` requires the view under `dark_mode_rb` to be an `android.widget.Switch` or
   * a subclass. The same holds for `deviceManagerRb` and `vibrateRb`.
   */
  @NonNull
  public final Switch darkModeRb;

  @NonNull
  public final TextView darkModeSummaryTv;

  @NonNull
  public final TextView darkModeTitleTv;

  @NonNull
  public final RelativeLayout deviceManagerLayout;

  @NonNull
  public final Switch deviceManagerRb;

  @NonNull
  public final TextView deviceManagerTitle;

  @NonNull
  public final FrameLayout nightColorLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Switch vibrateRb;

  @NonNull
  public final TextView vibrateTitleTv;

  @NonNull
  public final RelativeLayout widgetOrientation;

  @NonNull
  public final TextView widgetOrientationDisplayTv;

  @NonNull
  public final TextView widgetOrientationTitleTv;

  /**
   * Parameter order must match the single call in `bind`. Many arguments share the types
   * `TextView`, `RelativeLayout` or `Switch`, so a reordering compiles but silently binds fields
   * to the wrong views.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull FrameLayout cleanCacheLayout, @NonNull TextView cleanCacheTv,
      @NonNull RelativeLayout clickWidgetVibrationLayout, @NonNull RelativeLayout darkModeLayout,
      @NonNull Switch darkModeRb, @NonNull TextView darkModeSummaryTv,
      @NonNull TextView darkModeTitleTv, @NonNull RelativeLayout deviceManagerLayout,
      @NonNull Switch deviceManagerRb, @NonNull TextView deviceManagerTitle,
      @NonNull FrameLayout nightColorLayout, @NonNull LinearLayout topLayout,
      @NonNull Switch vibrateRb, @NonNull TextView vibrateTitleTv,
      @NonNull RelativeLayout widgetOrientation, @NonNull TextView widgetOrientationDisplayTv,
      @NonNull TextView widgetOrientationTitleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cleanCacheLayout = cleanCacheLayout;
    this.cleanCacheTv = cleanCacheTv;
    this.clickWidgetVibrationLayout = clickWidgetVibrationLayout;
    this.darkModeLayout = darkModeLayout;
    this.darkModeRb = darkModeRb;
    this.darkModeSummaryTv = darkModeSummaryTv;
    this.darkModeTitleTv = darkModeTitleTv;
    this.deviceManagerLayout = deviceManagerLayout;
    this.deviceManagerRb = deviceManagerRb;
    this.deviceManagerTitle = deviceManagerTitle;
    this.nightColorLayout = nightColorLayout;
    this.topLayout = topLayout;
    this.vibrateRb = vibrateRb;
    this.vibrateTitleTv = vibrateTitleTv;
    this.widgetOrientation = widgetOrientation;
    this.widgetOrientationDisplayTv = widgetOrientationDisplayTv;
    this.widgetOrientationTitleTv = widgetOrientationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that `bind` received, the layout root itself, whether or not `inflate`
    // attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so the inflater returns the layout root rather than `parent`.
    // Attaching is done separately below, only on request.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null `parent` when true, since `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after the block can name whichever view was
    // absent.
    int id;
    // Lookups run in the order shown and stop at the first null. For example, if both
    // `dark_mode_rb` and `vibrate_rb` are absent, the break happens at `dark_mode_rb`, and only
    // that name is logged.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clean_cache_layout;
      FrameLayout cleanCacheLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (cleanCacheLayout == null) {
        break missingId;
      }

      id = R.id.clean_cache_tv;
      TextView cleanCacheTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (cleanCacheTv == null) {
        break missingId;
      }

      id = R.id.click_widget_vibration_layout;
      RelativeLayout clickWidgetVibrationLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickWidgetVibrationLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_layout;
      RelativeLayout darkModeLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (darkModeLayout == null) {
        break missingId;
      }

      id = R.id.dark_mode_rb;
      // A view under this id that is not a `Switch` throws a `ClassCastException` here rather than
      // being reported as missing.
      Switch darkModeRb = (Switch) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (darkModeRb == null) {
        break missingId;
      }

      id = R.id.dark_mode_summary_tv;
      TextView darkModeSummaryTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (darkModeSummaryTv == null) {
        break missingId;
      }

      id = R.id.dark_mode_title_tv;
      TextView darkModeTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (darkModeTitleTv == null) {
        break missingId;
      }

      id = R.id.device_manager_layout;
      RelativeLayout deviceManagerLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (deviceManagerLayout == null) {
        break missingId;
      }

      id = R.id.device_manager_rb;
      Switch deviceManagerRb = (Switch) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (deviceManagerRb == null) {
        break missingId;
      }

      id = R.id.device_manager_title;
      TextView deviceManagerTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (deviceManagerTitle == null) {
        break missingId;
      }

      id = R.id.night_color_layout;
      FrameLayout nightColorLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (nightColorLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vibrate_rb;
      Switch vibrateRb = (Switch) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (vibrateRb == null) {
        break missingId;
      }

      id = R.id.vibrate_title_tv;
      TextView vibrateTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (vibrateTitleTv == null) {
        break missingId;
      }

      id = R.id.widget_orientation;
      RelativeLayout widgetOrientation = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetOrientation == null) {
        break missingId;
      }

      id = R.id.widget_orientation_display_tv;
      TextView widgetOrientationDisplayTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetOrientationDisplayTv == null) {
        break missingId;
      }

      id = R.id.widget_orientation_title_tv;
      TextView widgetOrientationTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetOrientationTitleTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups produced non-null views; the root cast to
      // `LinearLayout` happens here last.
      return new ActivitySettingsBinding((LinearLayout) rootView, backImg, cleanCacheLayout,
          cleanCacheTv, clickWidgetVibrationLayout, darkModeLayout, darkModeRb, darkModeSummaryTv,
          darkModeTitleTv, deviceManagerLayout, deviceManagerRb, deviceManagerTitle,
          nightColorLayout, topLayout, vibrateRb, vibrateTitleTv, widgetOrientation,
          widgetOrientationDisplayTv, widgetOrientationTitleTv);
    }
    // `getResourceName` turns the numeric id into its `package:id/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // Returns null to the caller, and through `inflate` as well, so the result must be checked
    // before any field is read.
    return null;
  }
}
