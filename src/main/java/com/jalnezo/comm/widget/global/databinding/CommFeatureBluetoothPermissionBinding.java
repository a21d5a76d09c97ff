/*
 * Inflates or wraps the comm_feature_bluetooth_permission layout and exposes its FrameLayout entry
 * and two TextViews as final fields, with the LinearLayout root available through getRoot. Both
 * inflate overloads end in bind, which looks up the three views by id in order. bind logs the
 * first missing id and returns null, so a non-null binding has all three fields set.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommFeatureBluetoothPermissionBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final FrameLayout entryPermission;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  private CommFeatureBluetoothPermissionBinding(LinearLayout rootView,
      FrameLayout entryPermission, TextView featureSubtitleTv,
      TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryPermission = entryPermission;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommFeatureBluetoothPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and added through parent.addView only when
   * attachToParent is true, in which case parent must be non-null.
   */
  public static CommFeatureBluetoothPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_feature_bluetooth_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; that cast runs only after all three lookups succeed, so a
   * root of the wrong type with every child present throws ClassCastException instead of returning
   * null.
   */
  public static CommFeatureBluetoothPermissionBinding bind(View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.entry_permission;
      FrameLayout entryPermission = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (entryPermission == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommFeatureBluetoothPermissionBinding((LinearLayout) rootView, entryPermission,
          featureSubtitleTv, featureTitleTv);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // If entry_permission is found but feature_subtitle_tv is not, id still holds
    // R.id.feature_subtitle_tv, that name is logged, and feature_title_tv is never looked up.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Null is the only failure signal; callers of either inflate overload receive it unchanged.
    return null;
  }
}
