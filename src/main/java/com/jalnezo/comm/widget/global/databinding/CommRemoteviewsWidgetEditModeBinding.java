/*
 * Binds the comm_remoteviews_widget_edit_mode layout, a RelativeLayout root holding choose, close
 * and edit image buttons. inflate creates the layout and hands it to bind. bind finds the three
 * buttons by id in that order and, at the first one missing, logs its resource name and returns
 * null. Only after all three are found is the root cast and stored as both getRoot's value and
 * wgtEditModeLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * 编辑层
 */
public final class CommRemoteviewsWidgetEditModeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView chooseBtn;

  public final ImageView closeBtn;

  public final ImageView editBtn;

  public final RelativeLayout wgtEditModeLayout;

  private CommRemoteviewsWidgetEditModeBinding(RelativeLayout rootView,
      ImageView chooseBtn, ImageView closeBtn, ImageView editBtn,
      RelativeLayout wgtEditModeLayout) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.closeBtn = closeBtn;
    this.editBtn = editBtn;
    this.wgtEditModeLayout = wgtEditModeLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsWidgetEditModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsWidgetEditModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The optional parent supplies layout params and receives the root
    // through addView below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_remoteviews_widget_edit_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsWidgetEditModeBinding bind(View rootView) {
    // Set before each lookup so that the log names the button that failed.
    int id;
    missingId: {
      id = R.id.choose_btn;
      ImageView chooseBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.choose_btn, rootView);
      if (chooseBtn == null) {
          break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_btn, rootView);
      if (closeBtn == null) {
          break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.edit_btn, rootView);
      if (editBtn == null) {
          break missingId;
      }

      // The cast happens only after all three lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout wgtEditModeLayout = (RelativeLayout) rootView;
      return new CommRemoteviewsWidgetEditModeBinding(wgtEditModeLayout, chooseBtn, closeBtn,
          editBtn, wgtEditModeLayout);
    }
    // Example: with choose_btn and close_btn present but edit_btn absent, the message ends in
    // id/edit_btn and null is returned.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
