/*
 * Binds the comm_feature_overlay_permission layout to typed fields: a FrameLayout entry, a
 * subtitle TextView and a title TextView under a LinearLayout root. The inflate overloads create
 * the tree and defer to bind, which resolves the three ids in order. bind returns null after
 * logging when any one of them is absent, so every instance it returns has all fields non-null.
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

public final class CommFeatureOverlayPermissionBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the value of getRoot.
   */
  private final LinearLayout rootView;

  public final FrameLayout entryPermission;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  private CommFeatureOverlayPermissionBinding(LinearLayout rootView,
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

  public static CommFeatureOverlayPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false lets parent supply layout parameters without adding the view; the
   * explicit addView then attaches it only on request and needs a non-null parent.
   */
  public static CommFeatureOverlayPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_feature_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view that is found must match its declared type, or its cast throws ClassCastException;
   * the LinearLayout cast of rootView happens only on the success path.
   */
  public static CommFeatureOverlayPermissionBinding bind(View rootView) {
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

      return new CommFeatureOverlayPermissionBinding((LinearLayout) rootView, entryPermission,
          featureSubtitleTv, featureTitleTv);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // For example, if all three ids are absent, the loop stops at entry_permission, and that is
    // the only name logged.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // The caller must check for null, because the view tree itself stays valid even when binding
    // fails.
    return null;
  }
}
