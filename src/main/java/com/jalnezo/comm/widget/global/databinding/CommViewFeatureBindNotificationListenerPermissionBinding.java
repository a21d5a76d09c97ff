/*
 * Binds the comm_view_feature_bind_notification_listener_permission layout to Java fields: one
 * FrameLayout entry area plus a title TextView and a subtitle TextView, all under a LinearLayout
 * root. Callers get an instance from either inflate overload, which inflates and then calls bind,
 * or from bind directly on an already inflated root. bind resolves the children in declared order
 * and returns null after logging as soon as one is not found. A non-null binding therefore always
 * has all three fields set.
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

public final class CommViewFeatureBindNotificationListenerPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout entryBindNotificationListenerLayout;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  private CommViewFeatureBindNotificationListenerPermissionBinding(LinearLayout rootView,
      FrameLayout entryBindNotificationListenerLayout,
      TextView featureSubtitleTv, TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryBindNotificationListenerLayout = entryBindNotificationListenerLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBindNotificationListenerPermissionBinding inflate(
      LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither attached nor given parent-based
    // layout params, and the result is null if bind fails.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBindNotificationListenerPermissionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bind_notification_listener_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBindNotificationListenerPermissionBinding bind(
      View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.entry_bind_notification_listener_layout;
      FrameLayout entryBindNotificationListenerLayout = DeviceUtils.findViewByIdRecursive(R.id.entry_bind_notification_listener_layout, rootView);
      if (entryBindNotificationListenerLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_subtitle_tv, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureBindNotificationListenerPermissionBinding((LinearLayout) rootView,
          entryBindNotificationListenerLayout, featureSubtitleTv, featureTitleTv);
    }
    // Only the first missing id is reported because the labeled block is left at the first null.
    // For example, if the subtitle is absent, the title is never looked up and the message names
    // feature_subtitle_tv.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
