/*
 * Gives typed access to the views of the appwidget_app_box_view_feature_text_fromat layout: a
 * LinearLayout root plus two TextViews, featureTitleTv and targetTextFormat. inflate creates the
 * layout and passes its root to bind. bind looks up both IDs in order and returns a binding only
 * when both are present; otherwise it logs the missing ID's resource name and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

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

public final class AppwidgetAppBoxViewFeatureTextFromatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView targetTextFormat;

  private AppwidgetAppBoxViewFeatureTextFromatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView targetTextFormat) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.targetTextFormat = targetTextFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTextFromatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTextFromatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. The manual addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_text_fromat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTextFromatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves the missing view's ID here for the log.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv != null) {
        id = R.id.target_text_format;
        TextView targetTextFormat = (TextView) DeviceUtils.findViewByIdRecursive(R.id.target_text_format, rootView);
        if (targetTextFormat != null) {
          return new AppwidgetAppBoxViewFeatureTextFromatBinding((LinearLayout) rootView,
              featureTitleTv, targetTextFormat);
        }
        break missingId;
      }
      break missingId;
    }
    // Example: if feature_title_tv is found but target_text_format is not, id equals
    // R.id.target_text_format and that name is logged.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
