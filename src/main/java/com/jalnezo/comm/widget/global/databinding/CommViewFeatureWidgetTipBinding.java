/*
 * Binds the comm_view_feature_widget_tip layout: a LinearLayout root with a title TextView and a
 * tip TextView. inflate builds the tree, attaches it if asked, then calls bind. bind resolves both
 * IDs and returns a holder, or logs the first missing ID by resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureWidgetTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commViewFeatureTitleTv;

  @NonNull
  public final TextView commViewFeatureWidgetTipTv;

  private CommViewFeatureWidgetTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commViewFeatureTitleTv, @NonNull TextView commViewFeatureWidgetTipTv) {
    this.rootView = rootView;
    this.commViewFeatureTitleTv = commViewFeatureTitleTv;
    this.commViewFeatureWidgetTipTv = commViewFeatureWidgetTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static CommViewFeatureWidgetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureWidgetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the add follows. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_widget_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureWidgetTipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The title lookup runs first, so when both views are absent only comm_view_feature_title_tv
    // is named in the log.
    missingId: {
      id = R.id.comm_view_feature_title_tv;
      TextView commViewFeatureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.comm_view_feature_title_tv, rootView);
      if (commViewFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.comm_view_feature_widget_tip_tv;
      TextView commViewFeatureWidgetTipTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.comm_view_feature_widget_tip_tv, rootView);
      if (commViewFeatureWidgetTipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommViewFeatureWidgetTipBinding((LinearLayout) rootView, commViewFeatureTitleTv,
          commViewFeatureWidgetTipTv);
    }
    // Runs only after a break, when id holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
