/*
 * Binds a layout whose LinearLayout root holds two TextViews and a nested LinearLayout. inflate
 * creates and optionally attaches the tree and hands the root to bind. bind resolves the three
 * children in order and returns a binding only when all are present, otherwise logging the first
 * missing id and returning null.
 */
package com.jalnezo.widget.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetLoveFeaturePickUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView friendNickTv;

  public final LinearLayout pickUserLayout;

  private AppwidgetLoveFeaturePickUserBinding(LinearLayout rootView, TextView featureTitleTv, TextView friendNickTv, LinearLayout pickUserLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.friendNickTv = friendNickTv;
    this.pickUserLayout = pickUserLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetLoveFeaturePickUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetLoveFeaturePickUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. The addView below attaches it
    // when requested and requires a non-null parent then.
    View root = inflater.inflate(R.layout.appwidget_love_feature_pick_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetLoveFeaturePickUserBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Example: if friend_nick_tv is absent, the title lookup succeeds and this one returns null.
      // id becomes R.id.friend_nick_tv, and pick_user_layout is never searched.
      TextView friendNickTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.friend_nick_tv, rootView);
      if (friendNickTv == null) {
        id = R.id.friend_nick_tv;
        break missingId;
      }

      LinearLayout pickUserLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.pick_user_layout, rootView);
      if (pickUserLayout == null) {
        id = R.id.pick_user_layout;
        break missingId;
      }

      // The root cast throws ClassCastException, not a null result, if the inflated root is not a
      // LinearLayout.
      return new AppwidgetLoveFeaturePickUserBinding((LinearLayout) rootView, featureTitleTv, friendNickTv, pickUserLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
