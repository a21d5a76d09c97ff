/*
 * Gives typed access to the show title feature layout: a title text and a Switch. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind returns a
 * binding only when both views are found; otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxViewFeatureShowTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView normalBooleanTitleTv;

  public final Switch showAppTitleCb;

  /**
   * Private, so instances come only from bind with both views non-null.
   */
  private AppwidgetAppBoxViewFeatureShowTitleBinding(LinearLayout rootView,
      TextView normalBooleanTitleTv, Switch showAppTitleCb) {
    this.rootView = rootView;
    this.normalBooleanTitleTv = normalBooleanTitleTv;
    this.showAppTitleCb = showAppTitleCb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and without container layout params.
   */
  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxViewFeatureShowTitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_show_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxViewFeatureShowTitleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.normal_boolean_title_tv;
      TextView normalBooleanTitleTv = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title_tv, rootView);
      if (normalBooleanTitleTv == null) {
        break missingId;
      }

      // This lookup is typed as Switch, not as a check box.
      id = R.id.show_app_title_cb;
      Switch showAppTitleCb = DeviceUtils.findViewByIdRecursive(R.id.show_app_title_cb, rootView);
      if (showAppTitleCb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppwidgetAppBoxViewFeatureShowTitleBinding((LinearLayout) rootView,
          normalBooleanTitleTv, showAppTitleCb);
    }
    // id names whichever lookup returned null, for example R.id.show_app_title_cb when the title
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
