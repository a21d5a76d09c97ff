/*
 * Gives typed access to the views of a layout that offers four radio buttons inside a RadioGroup,
 * next to a title text. inflate creates the tree from its layout resource and hands the root to
 * bind. bind looks up each view by id in a fixed order and builds the holder only when every one
 * is found. Otherwise it logs the first missing id by name and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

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

public final class AppwidgetInterestingFeatureDiceNumBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The four buttons are each found by searching from the root, not from colNumToggleGroup, so
   * bind does not check that they sit inside that group.
   */
  public final RadioButton col1Rb;

  public final RadioButton col2Rb;

  public final RadioButton col3Rb;

  public final RadioButton col4Rb;

  /**
   * Looked up after its buttons; this order only decides which id is named when several are
   * missing.
   */
  public final RadioGroup colNumToggleGroup;

  public final TextView featureTitleTv;

  private AppwidgetInterestingFeatureDiceNumBinding(LinearLayout rootView, RadioButton col1Rb, RadioButton col2Rb, RadioButton col3Rb, RadioButton col4Rb, RadioGroup colNumToggleGroup, TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingFeatureDiceNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingFeatureDiceNumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so its own root comes back; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_interesting_feature_dice_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingFeatureDiceNumBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A failed lookup breaks here to skip construction; for example, with col_3_rb absent,
    // col_1_rb and col_2_rb are found, id becomes col_3_rb, and the rest are never searched.
    missingId: {
      RadioButton col1Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        id = R.id.col_1_rb;
        break missingId;
      }

      RadioButton col2Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        id = R.id.col_2_rb;
        break missingId;
      }

      RadioButton col3Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        id = R.id.col_3_rb;
        break missingId;
      }

      RadioButton col4Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        id = R.id.col_4_rb;
        break missingId;
      }

      RadioGroup colNumToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.col_num_toggle_group, rootView);
      if (colNumToggleGroup == null) {
        id = R.id.col_num_toggle_group;
        break missingId;
      }

      // Cast to TextView, which also accepts any subclass such as Button; a view of an unrelated
      // type throws ClassCastException instead of being logged.
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new AppwidgetInterestingFeatureDiceNumBinding((LinearLayout) rootView, col1Rb, col2Rb, col3Rb, col4Rb, colNumToggleGroup, featureTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
