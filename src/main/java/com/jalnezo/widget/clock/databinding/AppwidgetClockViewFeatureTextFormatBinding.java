/*
 * Binds the appwidget_clock_view_feature_text_format layout to fields for its root LinearLayout,
 * two TextViews and a nested LinearLayout. The inflate overloads build the tree and defer to bind.
 * bind finds the title, the format text and the nested layout in that order, and constructs the
 * binding only if all are present. When one is missing, its resource name is logged and null is
 * returned.
 */
package com.jalnezo.widget.clock.databinding;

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

public final class AppwidgetClockViewFeatureTextFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final LinearLayout setFormatLayout;

  private AppwidgetClockViewFeatureTextFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TextView formatTv,
      @NonNull LinearLayout setFormatLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.formatTv = formatTv;
    this.setFormatLayout = setFormatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and the attach is done manually below. attachToParent
    // true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_text_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeatureTextFormatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing view breaks out past the return, so the code following the block handles only that
    // case.
    missingId: {
      // id is reassigned before each lookup so the error path can name the first absent view, e.g.
      // R.id.format_tv when the title exists but the format text does not.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.format_tv;
      TextView formatTv = DeviceUtils.findViewByIdRecursive(R.id.format_tv, rootView);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.set_format_layout;
      LinearLayout setFormatLayout = DeviceUtils.findViewByIdRecursive(R.id.set_format_layout, rootView);
      if (setFormatLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups pass. Another root type
      // throws ClassCastException here rather than being logged.
      return new AppwidgetClockViewFeatureTextFormatBinding((LinearLayout) rootView, featureTitleTv,
          formatTv, setFormatLayout);
    }
    // Only reachable by a break. The caller gets null and must test for it.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
