/*
 * Gives typed access to the column count feature layout: a title, a radio group, eight column
 * buttons and four row buttons numbered 9 to 12. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind resolves all fourteen children in a fixed order
 * and builds the binding through the private constructor only when every lookup succeeds. On the
 * first null it stops, logs that child's resource name and returns null, and this null reaches
 * callers of either inflate overload too.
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

public final class AppwidgetAppBoxViewFeatureGridColNumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton col1Rb;

  public final RadioButton col2Rb;

  public final RadioButton col3Rb;

  public final RadioButton col4Rb;

  public final RadioButton col5Rb;

  public final RadioButton col6Rb;

  public final RadioButton col7Rb;

  public final RadioButton col8Rb;

  public final RadioGroup colNumToggleGroup;

  public final TextView featureTitleTv;

  public final RadioButton row10Rb;

  public final RadioButton row11Rb;

  public final RadioButton row12Rb;

  public final RadioButton row9Rb;

  /**
   * Private, so only bind creates instances, and every field is therefore non-null once an object
   * exists.
   */
  private AppwidgetAppBoxViewFeatureGridColNumBinding(LinearLayout rootView,
      RadioButton col1Rb, RadioButton col2Rb, RadioButton col3Rb,
      RadioButton col4Rb, RadioButton col5Rb, RadioButton col6Rb,
      RadioButton col7Rb, RadioButton col8Rb,
      RadioGroup colNumToggleGroup, TextView featureTitleTv,
      RadioButton row10Rb, RadioButton row11Rb, RadioButton row12Rb,
      RadioButton row9Rb) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.col6Rb = col6Rb;
    this.col7Rb = col7Rb;
    this.col8Rb = col8Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.row10Rb = row10Rb;
    this.row11Rb = row11Rb;
    this.row12Rb = row12Rb;
    this.row9Rb = row9Rb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no layout params come from a container and the view stays
   * detached.
   */
  public static AppwidgetAppBoxViewFeatureGridColNumBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureGridColNumBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent still supplies layout params. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_grid_col_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureGridColNumBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = DeviceUtils.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = DeviceUtils.findViewByIdRecursive(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = DeviceUtils.findViewByIdRecursive(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = DeviceUtils.findViewByIdRecursive(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.col_5_rb;
      RadioButton col5Rb = DeviceUtils.findViewByIdRecursive(R.id.col_5_rb, rootView);
      if (col5Rb == null) {
        break missingId;
      }

      id = R.id.col_6_rb;
      RadioButton col6Rb = DeviceUtils.findViewByIdRecursive(R.id.col_6_rb, rootView);
      if (col6Rb == null) {
        break missingId;
      }

      id = R.id.col_7_rb;
      RadioButton col7Rb = DeviceUtils.findViewByIdRecursive(R.id.col_7_rb, rootView);
      if (col7Rb == null) {
        break missingId;
      }

      id = R.id.col_8_rb;
      RadioButton col8Rb = DeviceUtils.findViewByIdRecursive(R.id.col_8_rb, rootView);
      if (col8Rb == null) {
        break missingId;
      }

      id = R.id.col_num_toggle_group;
      RadioGroup colNumToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.col_num_toggle_group, rootView);
      if (colNumToggleGroup == null) {
        break missingId;
      }

      // The title is checked only after the eight column buttons and the group. If both the title
      // and col_3_rb are absent, the log names col_3_rb.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The row buttons are checked in the order 10, 11, 12, 9. If row_9_rb and row_10_rb are both
      // missing, row_10_rb is the one reported.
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

      id = R.id.row_9_rb;
      RadioButton row9Rb = DeviceUtils.findViewByIdRecursive(R.id.row_9_rb, rootView);
      if (row9Rb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this failure is not
      // turned into a logged null.
      return new AppwidgetAppBoxViewFeatureGridColNumBinding((LinearLayout) rootView, col1Rb, col2Rb,
          col3Rb, col4Rb, col5Rb, col6Rb, col7Rb, col8Rb, colNumToggleGroup, featureTitleTv,
          row10Rb, row11Rb, row12Rb, row9Rb);
    }
    // Only a break reaches here, so id is the last id assigned before the failed lookup.
    // getResourceName gives the full package, type and entry name for the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers must check for null before reading any field.
    return null;
  }
}
