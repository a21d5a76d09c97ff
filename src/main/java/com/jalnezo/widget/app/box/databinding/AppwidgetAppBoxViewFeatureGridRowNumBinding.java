/*
 * Gives typed access to the row count feature layout: a title, twelve row radio buttons and their
 * radio group. Either inflate overload builds the tree from the layout resource and passes the
 * root to bind. bind looks up all fourteen children in sequence and creates the binding through
 * the private constructor only if none is null. Otherwise it logs the first missing child's
 * resource name and returns null, and both inflate overloads pass that null on to their callers.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxViewFeatureGridRowNumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton row10Rb;

  public final RadioButton row11Rb;

  public final RadioButton row12Rb;

  public final RadioButton row1Rb;

  public final RadioButton row2Rb;

  public final RadioButton row3Rb;

  public final RadioButton row4Rb;

  public final RadioButton row5Rb;

  public final RadioButton row6Rb;

  public final RadioButton row7Rb;

  public final RadioButton row8Rb;

  public final RadioButton row9Rb;

  public final RadioGroup rowNumToggleGroup;

  /**
   * Private, so every instance comes from bind with all fourteen views already resolved and
   * non-null.
   */
  private AppwidgetAppBoxViewFeatureGridRowNumBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton row10Rb,
      RadioButton row11Rb, RadioButton row12Rb, RadioButton row1Rb,
      RadioButton row2Rb, RadioButton row3Rb, RadioButton row4Rb,
      RadioButton row5Rb, RadioButton row6Rb, RadioButton row7Rb,
      RadioButton row8Rb, RadioButton row9Rb,
      RadioGroup rowNumToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.row10Rb = row10Rb;
    this.row11Rb = row11Rb;
    this.row12Rb = row12Rb;
    this.row1Rb = row1Rb;
    this.row2Rb = row2Rb;
    this.row3Rb = row3Rb;
    this.row4Rb = row4Rb;
    this.row5Rb = row5Rb;
    this.row6Rb = row6Rb;
    this.row7Rb = row7Rb;
    this.row8Rb = row8Rb;
    this.row9Rb = row9Rb;
    this.rowNumToggleGroup = rowNumToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root has no container layout params and is left unattached.
   */
  public static AppwidgetAppBoxViewFeatureGridRowNumBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureGridRowNumBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_grid_row_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureGridRowNumBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The row buttons are checked as 10, 11, 12, then 1 to 9. With row_1_rb and row_11_rb both
      // absent, the log names row_11_rb.
      id = R.id.row_10_rb;
      RadioButton row10Rb = DeviceUtils.findViewByIdRecursive(R.id.row_10_rb, rootView);
      if (row10Rb == null) {
        break missingId;
      }

      id = R.id.row_11_rb;
      RadioButton row11Rb = DeviceUtils.findViewByIdRecursive(R.id.row_11_rb, rootView);
      if (row11Rb == null) {
        break missingId;
      }

      id = R.id.row_12_rb;
      RadioButton row12Rb = DeviceUtils.findViewByIdRecursive(R.id.row_12_rb, rootView);
      if (row12Rb == null) {
        break missingId;
      }

      id = R.id.row_1_rb;
      RadioButton row1Rb = DeviceUtils.findViewByIdRecursive(R.id.row_1_rb, rootView);
      if (row1Rb == null) {
        break missingId;
      }

      id = R.id.row_2_rb;
      RadioButton row2Rb = DeviceUtils.findViewByIdRecursive(R.id.row_2_rb, rootView);
      if (row2Rb == null) {
        break missingId;
      }

      id = R.id.row_3_rb;
      RadioButton row3Rb = DeviceUtils.findViewByIdRecursive(R.id.row_3_rb, rootView);
      if (row3Rb == null) {
        break missingId;
      }

      id = R.id.row_4_rb;
      RadioButton row4Rb = DeviceUtils.findViewByIdRecursive(R.id.row_4_rb, rootView);
      if (row4Rb == null) {
        break missingId;
      }

      id = R.id.row_5_rb;
      RadioButton row5Rb = DeviceUtils.findViewByIdRecursive(R.id.row_5_rb, rootView);
      if (row5Rb == null) {
        break missingId;
      }

      id = R.id.row_6_rb;
      RadioButton row6Rb = DeviceUtils.findViewByIdRecursive(R.id.row_6_rb, rootView);
      if (row6Rb == null) {
        break missingId;
      }

      id = R.id.row_7_rb;
      RadioButton row7Rb = DeviceUtils.findViewByIdRecursive(R.id.row_7_rb, rootView);
      if (row7Rb == null) {
        break missingId;
      }

      id = R.id.row_8_rb;
      RadioButton row8Rb = DeviceUtils.findViewByIdRecursive(R.id.row_8_rb, rootView);
      if (row8Rb == null) {
        break missingId;
      }

      id = R.id.row_9_rb;
      RadioButton row9Rb = DeviceUtils.findViewByIdRecursive(R.id.row_9_rb, rootView);
      if (row9Rb == null) {
        break missingId;
      }

      // The group is checked last, so a missing group is reported only when the title and all
      // twelve row buttons exist.
      id = R.id.row_num_toggle_group;
      RadioGroup rowNumToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.row_num_toggle_group, rootView);
      if (rowNumToggleGroup == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException rather than
      // producing the logged null path.
      return new AppwidgetAppBoxViewFeatureGridRowNumBinding((LinearLayout) rootView, featureTitleTv,
          row10Rb, row11Rb, row12Rb, row1Rb, row2Rb, row3Rb, row4Rb, row5Rb, row6Rb, row7Rb, row8Rb,
          row9Rb, rowNumToggleGroup);
    }
    // Only a break reaches here, so id names the lookup that returned null; the resource name goes
    // into the error log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads must handle this null.
    return null;
  }
}
