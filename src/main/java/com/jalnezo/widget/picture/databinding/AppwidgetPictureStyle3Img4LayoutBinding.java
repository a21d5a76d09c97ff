/*
 * Holds typed references to the FrameLayout root of appwidget_picture_style_3_img_4_layout and to
 * its bottom_layout, img and top_layout views. inflate builds the view tree and passes its root to
 * bind. bind can also be called on a tree that already exists. bind looks the views up in a fixed
 * order and builds the binding only when all three are found. Otherwise it logs the first missing
 * id and returns null, so callers must check the result.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureStyle3Img4LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so bind is the only creator and creates an instance only after every view was found.
   */
  private AppwidgetPictureStyle3Img4LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView img, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.img = img;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static AppwidgetPictureStyle3Img4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static AppwidgetPictureStyle3Img4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here and attaching is done by the addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_style_3_img_4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureStyle3Img4LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set just before each lookup, so a break leaves it naming the first missing view;
      // with bottom_layout present and img absent, the log names img.
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException instead of returning null.
      return new AppwidgetPictureStyle3Img4LayoutBinding((FrameLayout) rootView, bottomLayout, img,
          topLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
