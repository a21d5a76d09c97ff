/*
 * Binds the appwidget_quick_start_view_feature_grid_row_num layout: a LinearLayout root with a
 * title TextView, five RadioButtons, row_1_rb to row_5_rb, and a RadioGroup. Both inflate
 * overloads end in bind, which resolves the title first, then the buttons in order, then the
 * group. It builds the object only when all seven lookups succeed. At the first ID that finds
 * nothing, bind logs that ID's resource name and returns null instead.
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

public final class AppwidgetQuickStartViewFeatureGridRowNumBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the bound view itself, cast to LinearLayout after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton row1Rb;

  @NonNull
  public final RadioButton row2Rb;

  @NonNull
  public final RadioButton row3Rb;

  @NonNull
  public final RadioButton row4Rb;

  @NonNull
  public final RadioButton row5Rb;

  /**
   * Found from the root independently of the buttons. bind does not check that row_1_rb to
   * row_5_rb belong to this group.
   */
  @NonNull
  public final RadioGroup rowNumToggleGroup;

  private AppwidgetQuickStartViewFeatureGridRowNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton row1Rb, @NonNull RadioButton row2Rb,
      @NonNull RadioButton row3Rb, @NonNull RadioButton row4Rb, @NonNull RadioButton row5Rb,
      @NonNull RadioGroup rowNumToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.row1Rb = row1Rb;
    this.row2Rb = row2Rb;
    this.row3Rb = row3Rb;
    this.row4Rb = row4Rb;
    this.row5Rb = row5Rb;
    this.rowNumToggleGroup = rowNumToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is not forwarded; the inflater only uses root for layout params. Attaching is
    // done through addView, so root must be non-null whenever attachToRoot is true.
    View root_ = inflater.inflate(R.layout.appwidget_quick_start_view_feature_grid_row_num, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup. For example, if feature_title_tv and row_1_rb are found but
    // row_2_rb is not, id is row_2_rb when the block is left, and that name is what gets logged.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.row_1_rb;
      RadioButton row1Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (row1Rb == null) {
        break missingId;
      }

      id = R.id.row_2_rb;
      RadioButton row2Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (row2Rb == null) {
        break missingId;
      }

      id = R.id.row_3_rb;
      RadioButton row3Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (row3Rb == null) {
        break missingId;
      }

      id = R.id.row_4_rb;
      RadioButton row4Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (row4Rb == null) {
        break missingId;
      }

      id = R.id.row_5_rb;
      RadioButton row5Rb = (RadioButton)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (row5Rb == null) {
        break missingId;
      }

      // Checked last, so a missing row button is reported ahead of a missing group.
      id = R.id.row_num_toggle_group;
      RadioGroup rowNumToggleGroup = (RadioGroup)  DeviceUtils.findViewByIdRecursive(id, rootView);
      if (rowNumToggleGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; a root of another type throws
      // ClassCastException after all lookups have passed.
      return new AppwidgetQuickStartViewFeatureGridRowNumBinding((LinearLayout) rootView,
          featureTitleTv, row1Rb, row2Rb, row3Rb, row4Rb, row5Rb, rowNumToggleGroup);
    }
    // Reached only by a break, with id naming the first view not found.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
