/*
 * Holds typed references to the two icon images of the appwidget_app_box_tail_2 layout and to its
 * RelativeLayout root. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called directly on a view that is already inflated; it looks up each required child and
 * returns an immutable instance, or null.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetAppBoxTail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon1Img;

  @NonNull
  public final ImageView appIcon2Img;

  @NonNull
  public final RelativeLayout tailGridParentLayout;

  private AppwidgetAppBoxTail2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon1Img, @NonNull ImageView appIcon2Img,
      @NonNull RelativeLayout tailGridParentLayout) {
    this.rootView = rootView;
    this.appIcon1Img = appIcon1Img;
    this.appIcon2Img = appIcon2Img;
    this.tailGridParentLayout = tailGridParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxTail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use its layout params, but the root is not attached
    // here; addView attaches it below. When attachToParent is true, parent must therefore be
    // non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTail2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it names the first
    // view that was not found. bind then logs and returns null rather than throwing, and callers
    // must check for null.
    missingId: {
      id = R.id.app_icon_1_img;
      ImageView appIcon1Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_1_img, rootView);
      if (appIcon1Img == null) {
        break missingId;
      }

      id = R.id.app_icon_2_img;
      ImageView appIcon2Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_2_img, rootView);
      if (appIcon2Img == null) {
        break missingId;
      }

      // The grid parent field is the root view cast again, so it and getRoot() return the same
      // object. A root that is not a RelativeLayout throws ClassCastException here instead of
      // taking the null path.
      RelativeLayout tailGridParentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBoxTail2Binding((RelativeLayout) rootView, appIcon1Img, appIcon2Img,
          tailGridParentLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
