/*
 * Binds the appwidget_app_box_view_feature_app_list_show_type layout: a title TextView, a
 * RadioGroup and three RadioButtons under a LinearLayout root. inflate builds the tree and passes
 * it to bind, which returns either an instance with all five children or null after logging the
 * first missing id. The binding only stores references; it sets no checked state, text or
 * listeners.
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

public final class AppwidgetAppBoxViewFeatureAppListShowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioGroup appTypeToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton installRb;

  @NonNull
  public final RadioButton systemRb;

  private AppwidgetAppBoxViewFeatureAppListShowTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioGroup appTypeToggleGroup,
      @NonNull TextView featureTitleTv, @NonNull RadioButton installRb,
      @NonNull RadioButton systemRb) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.appTypeToggleGroup = appTypeToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.installRb = installRb;
    this.systemRb = systemRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately keeps the parent's layout params on the
    // root. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_app_list_show_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order all, group, title, install, system. If the group and system_rb are
    // both missing, only app_type_toggle_group is logged. Each search starts from rootView, not
    // from the group, so bind does not check that the buttons sit inside appTypeToggleGroup.
    missingId: {
      id = R.id.all_rb;
      RadioButton allRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.all_rb, rootView);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.app_type_toggle_group;
      // The cast expects a RadioGroup; a view of another type with this id throws
      // ClassCastException instead of being logged as missing.
      RadioGroup appTypeToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.app_type_toggle_group, rootView);
      if (appTypeToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.install_rb;
      RadioButton installRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.install_rb, rootView);
      if (installRb == null) {
        break missingId;
      }

      id = R.id.system_rb;
      RadioButton systemRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.system_rb, rootView);
      if (systemRb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after every child was found.
      return new AppwidgetAppBoxViewFeatureAppListShowTypeBinding((LinearLayout) rootView, allRb,
          appTypeToggleGroup, featureTitleTv, installRb, systemRb);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
