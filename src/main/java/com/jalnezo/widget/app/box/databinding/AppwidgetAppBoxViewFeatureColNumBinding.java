/*
 * Binds the appwidget_app_box_view_feature_col_num layout: a title TextView, a RadioGroup and
 * twelve RadioButtons col_1_rb to col_12_rb under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which resolves all fourteen children and returns a complete instance or null
 * after logging the first missing id. Fields, constructor parameters and lookups all use the order
 * 10, 11, 12, then 1 to 9, so arguments must be matched by name, not by their number.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetAppBoxViewFeatureColNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton col10Rb;

  @NonNull
  public final RadioButton col11Rb;

  @NonNull
  public final RadioButton col12Rb;

  @NonNull
  public final RadioButton col1Rb;

  @NonNull
  public final RadioButton col2Rb;

  @NonNull
  public final RadioButton col3Rb;

  @NonNull
  public final RadioButton col4Rb;

  @NonNull
  public final RadioButton col5Rb;

  @NonNull
  public final RadioButton col6Rb;

  @NonNull
  public final RadioButton col7Rb;

  @NonNull
  public final RadioButton col8Rb;

  @NonNull
  public final RadioButton col9Rb;

  @NonNull
  public final RadioGroup colToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * The twelve RadioButton parameters share one type and arrive as 10, 11, 12, 1 to 9, followed by
   * the group and the title. Swapping any two of them still compiles and quietly binds each field
   * to the wrong button.
   */
  private AppwidgetAppBoxViewFeatureColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col10Rb, @NonNull RadioButton col11Rb, @NonNull RadioButton col12Rb,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb, @NonNull RadioButton col6Rb,
      @NonNull RadioButton col7Rb, @NonNull RadioButton col8Rb, @NonNull RadioButton col9Rb,
      @NonNull RadioGroup colToggleGroup, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col10Rb = col10Rb;
    this.col11Rb = col11Rb;
    this.col12Rb = col12Rb;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.col6Rb = col6Rb;
    this.col7Rb = col7Rb;
    this.col8Rb = col8Rb;
    this.col9Rb = col9Rb;
    this.colToggleGroup = colToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxViewFeatureColNumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureColNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the root. addView does
    // that below, and throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_col_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureColNumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run col_10_rb, col_11_rb, col_12_rb, col_1_rb to col_9_rb, then the group and the
    // title. With col_12_rb and col_2_rb both missing, the break occurs at col_12_rb, only that id
    // is logged, and col_2_rb is never checked.
    missingId: {
      id = R.id.col_10_rb;
      RadioButton col10Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_10_rb, rootView);
      if (col10Rb == null) {
        break missingId;
      }

      id = R.id.col_11_rb;
      RadioButton col11Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_11_rb, rootView);
      if (col11Rb == null) {
        break missingId;
      }

      id = R.id.col_12_rb;
      RadioButton col12Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_12_rb, rootView);
      if (col12Rb == null) {
        break missingId;
      }

      id = R.id.col_1_rb;
      // The cast expects a RadioButton. A different view type under this id throws
      // ClassCastException instead of being reported as missing.
      RadioButton col1Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.col_5_rb;
      RadioButton col5Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_5_rb, rootView);
      if (col5Rb == null) {
        break missingId;
      }

      id = R.id.col_6_rb;
      RadioButton col6Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_6_rb, rootView);
      if (col6Rb == null) {
        break missingId;
      }

      id = R.id.col_7_rb;
      RadioButton col7Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_7_rb, rootView);
      if (col7Rb == null) {
        break missingId;
      }

      id = R.id.col_8_rb;
      RadioButton col8Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_8_rb, rootView);
      if (col8Rb == null) {
        break missingId;
      }

      id = R.id.col_9_rb;
      RadioButton col9Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_9_rb, rootView);
      if (col9Rb == null) {
        break missingId;
      }

      id = R.id.col_toggle_group;
      // Every button was searched from rootView, not from this group, so bind does not verify that
      // the twelve buttons are children of colToggleGroup.
      RadioGroup colToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.col_toggle_group, rootView);
      if (colToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // All fourteen children were found, but the root must also be a LinearLayout, or this cast
      // throws rather than returning null.
      return new AppwidgetAppBoxViewFeatureColNumBinding((LinearLayout) rootView, col10Rb, col11Rb,
          col12Rb, col1Rb, col2Rb, col3Rb, col4Rb, col5Rb, col6Rb, col7Rb, col8Rb, col9Rb,
          colToggleGroup, featureTitleTv);
    }
    // This runs only after a break, with id holding the last lookup attempted. The full resource
    // name goes into the log, and null tells the caller that no binding was made.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
