/*
 * Binds the appwidget_app_box_tail_3 layout: four icon images, an image with id square, and the
 * RelativeLayout root, which is exposed through two fields. inflate creates the view tree and
 * passes it to bind. bind checks the five children in a fixed order and either returns a fully
 * populated instance or logs the first missing id and returns null.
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

public final class AppwidgetAppBoxTail3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon1Img;

  @NonNull
  public final ImageView appIcon2Img;

  @NonNull
  public final ImageView appIcon3Img;

  @NonNull
  public final ImageView appIcon4Img;

  @NonNull
  public final ImageView square;

  @NonNull
  public final RelativeLayout tailGridParentLayout;

  private AppwidgetAppBoxTail3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon1Img, @NonNull ImageView appIcon2Img,
      @NonNull ImageView appIcon3Img, @NonNull ImageView appIcon4Img, @NonNull ImageView square,
      @NonNull RelativeLayout tailGridParentLayout) {
    this.rootView = rootView;
    this.appIcon1Img = appIcon1Img;
    this.appIcon2Img = appIcon2Img;
    this.appIcon3Img = appIcon3Img;
    this.appIcon4Img = appIcon4Img;
    this.square = square;
    this.tailGridParentLayout = tailGridParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxTail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params without
    // adding it twice. The explicit addView that follows then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTail3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon 1, 2, 3, 4, then square, and the first null ends the block.
    // For example, if app_icon_2_img and square are both absent, only app_icon_2_img is logged and
    // the later ids are never checked.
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

      id = R.id.app_icon_3_img;
      // The cast assumes the view carrying this id is an ImageView. A view of another type throws
      // ClassCastException rather than being reported as missing.
      ImageView appIcon3Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_3_img, rootView);
      if (appIcon3Img == null) {
        break missingId;
      }

      id = R.id.app_icon_4_img;
      ImageView appIcon4Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_4_img, rootView);
      if (appIcon4Img == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      // This is the root itself, so tailGridParentLayout and getRoot() are the same
      // RelativeLayout.
      RelativeLayout tailGridParentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBoxTail3Binding((RelativeLayout) rootView, appIcon1Img, appIcon2Img,
          appIcon3Img, appIcon4Img, square, tailGridParentLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
