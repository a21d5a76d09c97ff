/*
 * Binds the comm_view_feature_template_launch layout to typed final fields: a LinearLayout root
 * with two ImageViews, four TextViews and an inner LinearLayout named wrap_apk. Both inflate
 * overloads finish in bind, which can also be used on a root created elsewhere. bind resolves
 * seven child IDs in turn and returns a holder only when all are found; otherwise it logs and
 * returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureTemplateLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView normalFeatureTitleTv;

  @NonNull
  public final TextView selectAction;

  @NonNull
  public final TextView vipFeatureTitleTv;

  @NonNull
  public final LinearLayout wrapApk;

  /**
   * Private constructor. bind is the only path that creates instances, after checking each
   * argument for null.
   */
  private CommViewFeatureTemplateLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull ImageView clear,
      @NonNull TextView normalFeatureTitleTv, @NonNull TextView selectAction,
      @NonNull TextView vipFeatureTitleTv, @NonNull LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.clear = clear;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.selectAction = selectAction;
    this.vipFeatureTitleTv = vipFeatureTitleTv;
    this.wrapApk = wrapApk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added with addView, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.comm_view_feature_template_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the single exit after the block report which view failed.
    // Tracing a layout without select_action: apk_icon through normal_feature_title_tv resolve,
    // select_action returns null, and id equals R.id.select_action. vip_feature_title_tv and
    // wrap_apk are skipped.
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = DeviceUtils.findViewByIdRecursive(R.id.apk_icon, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = DeviceUtils.findViewByIdRecursive(R.id.apk_label, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = DeviceUtils.findViewByIdRecursive(R.id.clear, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.normal_feature_title_tv, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.select_action;
      TextView selectAction = DeviceUtils.findViewByIdRecursive(R.id.select_action, rootView);
      if (selectAction == null) {
        break missingId;
      }

      id = R.id.vip_feature_title_tv;
      TextView vipFeatureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.vip_feature_title_tv, rootView);
      if (vipFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.wrap_apk;
      LinearLayout wrapApk = DeviceUtils.findViewByIdRecursive(R.id.wrap_apk, rootView);
      if (wrapApk == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root is cast to LinearLayout here.
      return new CommViewFeatureTemplateLaunchBinding((LinearLayout) rootView, apkIcon, apkLabel,
          clear, normalFeatureTitleTv, selectAction, vipFeatureTitleTv, wrapApk);
    }
    // Logs the missing ID's resource name and returns null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
