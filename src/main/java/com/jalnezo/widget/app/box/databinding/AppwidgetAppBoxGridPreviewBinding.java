/*
 * Binds the appwidget_app_box_grid_preview layout, a FrameLayout holding a background image and a
 * GridLayout, to typed fields. inflate and bind follow the same path as the other bindings, and
 * bind returns null when either child is missing.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxGridPreviewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView bgImg;

  public final GridLayout content;

  public final FrameLayout parentLayout;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * All references are set once here and never change; parentLayout and rootView are the same
   * view.
   */
  private AppwidgetAppBoxGridPreviewBinding(FrameLayout rootView, ImageView bgImg, GridLayout content,
      FrameLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetAppBoxGridPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxGridPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params without attaching it; attaching is
    // left to the addView call below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.appwidget_app_box_grid_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxGridPreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      GridLayout content = DeviceUtils.findViewByIdRecursive(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // The root doubles as parentLayout and must be a FrameLayout or the cast throws
      // ClassCastException.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetAppBoxGridPreviewBinding((FrameLayout) rootView, bgImg, content,
          parentLayout);
    }
    // id names whichever of bg_img or content was not found first, so the log names that view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
