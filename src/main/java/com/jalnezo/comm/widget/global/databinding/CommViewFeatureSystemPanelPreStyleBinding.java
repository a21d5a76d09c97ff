/*
 * Binds the comm_view_feature_system_panel_pre_style layout, whose LinearLayout root must contain
 * a title TextView and a LinearLayout with ID style_layout. The inflate overloads create the view
 * and pass it to bind. bind resolves both children and builds the holder only if each one is
 * found.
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

public final class CommViewFeatureSystemPanelPreStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final LinearLayout styleLayout;

  private CommViewFeatureSystemPanelPreStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout styleLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleLayout = styleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_system_panel_pre_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing child. If
    // style_layout is missing, the log names R.id.style_layout.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_layout;
      LinearLayout styleLayout = DeviceUtils.findViewByIdRecursive(R.id.style_layout, rootView);
      if (styleLayout == null) {
        break missingId;
      }

      return new CommViewFeatureSystemPanelPreStyleBinding((LinearLayout) rootView, featureTitleTv,
          styleLayout);
    }
    // Logs the missing ID and returns null rather than throwing.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
