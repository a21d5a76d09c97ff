/*
 * Inflates the appwidget_time_view_feature_timer_type layout and keeps typed references to its
 * root LinearLayout, one TextView and one ChipGroup. Both inflate overloads pass the inflated root
 * to bind, which looks up the two ids in turn. If one is not found, bind sends its resource name
 * to DebugLog.error and returns null; otherwise the private constructor stores the views in final
 * fields.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetTimeViewFeatureTimerTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * This field is cast from the view found under R.id.flow_layout, so that view must be a
   * ChipGroup or bind throws ClassCastException.
   */
  public final ChipGroup flowLayout;

  private AppwidgetTimeViewFeatureTimerTypeBinding(LinearLayout rootView,
      TextView featureTitleTv, ChipGroup flowLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_timer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeViewFeatureTimerTypeBinding bind(View rootView) {
    // A missing view breaks out of the block with its id recorded for the error message.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ChipGroup flowLayout = (ChipGroup) DeviceUtils.findViewByIdRecursive(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureTimerTypeBinding((LinearLayout) rootView,
          featureTitleTv, flowLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    // Callers must check for null. A featureTitleTv that was already found is not kept when
    // flow_layout is missing.
    return null;
  }
}
