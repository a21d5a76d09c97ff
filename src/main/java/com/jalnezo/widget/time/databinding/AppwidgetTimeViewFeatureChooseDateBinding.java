/*
 * Gives typed access to the appwidget_time_view_feature_choose_date layout, which has a
 * LinearLayout root with a FrameLayout named clickLayout and detail and title TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the three children
 * by ID in order and builds the binding, or logs the first missing ID and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeViewFeatureChooseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetTimeViewFeatureChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull TextView detailTv,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.detailTv = detailTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, when requested, is done by
    // the addView below.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.click_layout;
      // A view with this ID that is not a FrameLayout makes the cast throw rather than reaching
      // the missing-ID path.
      FrameLayout clickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureChooseDateBinding((LinearLayout) rootView, clickLayout,
          detailTv, featureTitleTv);
    }
    // Example: without detail_tv, id holds R.id.detail_tv, so that name is logged and the title
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Callers must check for null, as a missing view yields no binding and no exception.
    return null;
  }
}
