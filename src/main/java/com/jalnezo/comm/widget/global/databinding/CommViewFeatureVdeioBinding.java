/*
 * Binds the comm_view_feature_vdeio layout, exposing a FrameLayout and a title TextView under a
 * LinearLayout root. inflate builds the tree, attaches it if asked, and delegates to bind. bind
 * resolves btn_layout, then feature_title_tv. If either is absent, it logs the missing ID's
 * resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureVdeioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView featureTitleTv;

  private CommViewFeatureVdeioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnLayout, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureVdeioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureVdeioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. It must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_vdeio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureVdeioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Order matters for the log: when both views are missing, only btn_layout is reported.
    missingId: {
      id = R.id.btn_layout;
      FrameLayout btnLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.btn_layout, rootView);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommViewFeatureVdeioBinding((LinearLayout) rootView, btnLayout, featureTitleTv);
    }
    // getResourceName turns the numeric ID that failed into a readable name for the error log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
