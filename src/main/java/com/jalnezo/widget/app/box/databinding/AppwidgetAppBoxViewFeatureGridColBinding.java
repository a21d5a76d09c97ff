/*
 * Gives typed access to the grid column feature layout: a title text and two radio buttons with
 * their radio group. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up every required child and calls the private constructor only when
 * all of them are found. Otherwise it logs the missing id and returns null, so callers of inflate
 * and of bind must both check for null.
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

public final class AppwidgetAppBoxViewFeatureGridColBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton gridColRb0;

  public final RadioButton gridColRb1;

  public final RadioGroup gridColToggleGroup;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument against null.
   */
  private AppwidgetAppBoxViewFeatureGridColBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton gridColRb0,
      RadioButton gridColRb1, RadioGroup gridColToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.gridColRb0 = gridColRb0;
    this.gridColRb1 = gridColRb1;
    this.gridColToggleGroup = gridColToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  public static AppwidgetAppBoxViewFeatureGridColBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureGridColBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_grid_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureGridColBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_col_rb_0;
      RadioButton gridColRb0 = DeviceUtils.findViewByIdRecursive(R.id.grid_col_rb_0, rootView);
      if (gridColRb0 == null) {
        break missingId;
      }

      id = R.id.grid_col_rb_1;
      RadioButton gridColRb1 = DeviceUtils.findViewByIdRecursive(R.id.grid_col_rb_1, rootView);
      if (gridColRb1 == null) {
        break missingId;
      }

      id = R.id.grid_col_toggle_group;
      RadioGroup gridColToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.grid_col_toggle_group, rootView);
      if (gridColToggleGroup == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other type throws ClassCastException
      // instead of returning null.
      return new AppwidgetAppBoxViewFeatureGridColBinding((LinearLayout) rootView, featureTitleTv,
          gridColRb0, gridColRb1, gridColToggleGroup);
    }
    // Reached only through a break, so id holds the lookup that just failed, for example
    // R.id.grid_col_rb_1 when the title and the first button were found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
