/*
 * Gives typed access to the appwidget_time_view_feature_date_fromat layout, which has a
 * LinearLayout root with a title TextView and a targetTimeFormat TextView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the two TextViews by ID, then either
 * builds the binding or logs the missing ID and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeViewFeatureDateFromatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView targetTimeFormat;

  private AppwidgetTimeViewFeatureDateFromatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView targetTimeFormat) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.targetTimeFormat = targetTimeFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_date_fromat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureDateFromatBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.target_time_format;
      // Only a null result is treated as missing; a view with this ID of another type fails the
      // cast with ClassCastException.
      TextView targetTimeFormat = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetTimeFormat == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureDateFromatBinding((LinearLayout) rootView, featureTitleTv,
          targetTimeFormat);
    }
    // Example: if target_time_format is absent, id still holds R.id.target_time_format after the
    // title lookup succeeded, so that name is logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
