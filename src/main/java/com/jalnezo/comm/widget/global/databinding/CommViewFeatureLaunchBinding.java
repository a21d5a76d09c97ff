/*
 * Binds a LinearLayout-rooted row of seven required children: an icon ImageView, label TextView,
 * clear ImageView, title TextView, selectAction and tipTv TextViews, and a nested LinearLayout
 * named wrapApk. The inflate overloads create the layout with attachToRoot false, optionally add
 * it to a parent and pass the root to bind. bind resolves the children one by one in declaration
 * order. Any missing child ends the search, logs that child's ID and makes bind return null, so a
 * returned binding always has every field set.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureLaunchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView apkIcon;

  public final TextView apkLabel;

  public final ImageView clear;

  public final TextView featureTitleTv;

  public final TextView selectAction;

  public final TextView tipTv;

  public final LinearLayout wrapApk;

  private CommViewFeatureLaunchBinding(LinearLayout rootView, ImageView apkIcon,
      TextView apkLabel, ImageView clear, TextView featureTitleTv,
      TextView selectAction, TextView tipTv, LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
    this.selectAction = selectAction;
    this.tipTv = tipTv;
    this.wrapApk = wrapApk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureLaunchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureLaunchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureLaunchBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the seven lookups, so after a break it names exactly the
      // child that was missing. If only tip_tv is absent, the first five lookups succeed and the
      // log names tip_tv.
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.select_action;
      TextView selectAction = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (selectAction == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tipTv == null) {
        break missingId;
      }

      // wrapApk is looked up last, so it is reported only when the other six children were all
      // found.
      id = R.id.wrap_apk;
      LinearLayout wrapApk = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapApk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; passing the root of a different layout type throws
      // ClassCastException even if all child IDs matched.
      return new CommViewFeatureLaunchBinding((LinearLayout) rootView, apkIcon, apkLabel, clear,
          featureTitleTv, selectAction, tipTv, wrapApk);
    }
    // An ID unknown to the view's resources makes getResourceName throw before anything is logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // If DebugLog.error returns, callers receive null rather than a binding.
    return null;
  }
}
