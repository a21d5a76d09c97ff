/*
 * Holds typed references to the FrameLayout root of appwidget_picture_style_4_img_3_layout and to
 * its img_layout and picture_img views. inflate builds the view tree and passes its root to bind.
 * bind looks up img_layout and then picture_img. It builds the binding only if both are found;
 * otherwise it logs the first missing id and returns null, which callers must check.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureStyle4Img3LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView pictureImg;

  /**
   * Private, so bind is the only creator and only after both views were found.
   */
  private AppwidgetPictureStyle4Img3LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout imgLayout, @NonNull ImageView pictureImg) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.pictureImg = pictureImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static AppwidgetPictureStyle4Img3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static AppwidgetPictureStyle4Img3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false and attaching is done by the addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_style_4_img_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureStyle4Img3LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set just before each lookup, so with img_layout present and picture_img absent the
      // log names picture_img.
      id = R.id.img_layout;
      LinearLayout imgLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.picture_img;
      ImageView pictureImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (pictureImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException instead of
      // returning null.
      return new AppwidgetPictureStyle4Img3LayoutBinding((FrameLayout) rootView, imgLayout,
          pictureImg);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
