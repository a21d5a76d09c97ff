/*
 * Binds the appwidget_quick_start_view_feature_grid_col_num layout: a LinearLayout root with a
 * title TextView, a RadioGroup and five RadioButtons, col_1_rb to col_5_rb. Both inflate overloads
 * end in bind, which resolves the buttons first, then the group, then the title. It creates the
 * binding only when all seven lookups return a view. At the first ID that finds nothing, bind logs
 * that ID's resource name through DebugLog.log and returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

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

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartViewFeatureGridColNumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Cast to LinearLayout only after all lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Looked up on its own from the root, like each button. bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup colNumToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetQuickStartViewFeatureGridColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb,
      @NonNull RadioGroup colNumToggleGroup, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // False is passed so root only supplies layout params. The addView call below needs a non-null
    // root whenever attachToRoot is true.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_view_feature_grid_col_num, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup. For example, if col_1_rb and col_2_rb are found but col_3_rb is
    // not, id is col_3_rb at the break, and col_4_rb through feature_title_tv are never looked up.
    int id;
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.col_5_rb;
      RadioButton col5Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (col5Rb == null) {
        break missingId;
      }

      // The group is looked up only after all five buttons. A missing button is therefore reported
      // even if the group is also missing.
      id = R.id.col_num_toggle_group;
      RadioGroup colNumToggleGroup = (RadioGroup)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colNumToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a root of another type fails after the
      // lookups rather than before them.
      return new AppwidgetQuickStartViewFeatureGridColNumBinding((LinearLayout) rootView, col1Rb,
          col2Rb, col3Rb, col4Rb, col5Rb, colNumToggleGroup, featureTitleTv);
    }
    // Only reached through a break; the resource name comes from the id left by the failing
    // lookup.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
