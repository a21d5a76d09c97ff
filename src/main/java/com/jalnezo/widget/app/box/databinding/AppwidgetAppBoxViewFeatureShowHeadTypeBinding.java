/*
 * Gives typed access to the head type feature layout: a title and two radio buttons, for the app
 * icon and a custom head, inside one radio group. The inflate overloads create the tree from the
 * layout resource and hand its root to bind. bind fetches each child and builds the binding only
 * when all four are present; otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxViewFeatureShowHeadTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton rbAppIcon;

  public final RadioButton rbCustomHead;

  public final RadioGroup showHeadGroup;

  /**
   * Private, so bind is the only creator, and all four views are non-null in every instance.
   */
  private AppwidgetAppBoxViewFeatureShowHeadTypeBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton rbAppIcon,
      RadioButton rbCustomHead, RadioGroup showHeadGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rbAppIcon = rbAppIcon;
    this.rbCustomHead = rbCustomHead;
    this.showHeadGroup = showHeadGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no container layout params.
   */
  public static AppwidgetAppBoxViewFeatureShowHeadTypeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureShowHeadTypeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_show_head_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureShowHeadTypeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_app_icon;
      RadioButton rbAppIcon = DeviceUtils.findViewByIdRecursive(R.id.rb_app_icon, rootView);
      if (rbAppIcon == null) {
        break missingId;
      }

      // If both rb_app_icon and rb_custom_head are missing, the earlier check wins and rb_app_icon
      // is reported.
      id = R.id.rb_custom_head;
      RadioButton rbCustomHead = DeviceUtils.findViewByIdRecursive(R.id.rb_custom_head, rootView);
      if (rbCustomHead == null) {
        break missingId;
      }

      id = R.id.show_head_group;
      RadioGroup showHeadGroup = DeviceUtils.findViewByIdRecursive(R.id.show_head_group, rootView);
      if (showHeadGroup == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AppwidgetAppBoxViewFeatureShowHeadTypeBinding((LinearLayout) rootView,
          featureTitleTv, rbAppIcon, rbCustomHead, showHeadGroup);
    }
    // Only a break reaches here, so id still holds the failed lookup's id, for example
    // R.id.show_head_group when the title and both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
