/*
 * Binds the comm_widget_relative_layout_img_center layout: an ImageView and a TextView found by ID
 * under a RelativeLayout root. inflate builds the tree, attaches it if asked, and calls bind. bind
 * resolves img before tv and builds the holder, or logs the first missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommWidgetRelativeLayoutImgCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * The same reference as rootView, exposed publicly. It is taken from the root rather than looked
   * up, so it never causes a missing-ID failure.
   */
  @NonNull
  public final RelativeLayout wrapRoot;

  private CommWidgetRelativeLayoutImgCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull TextView tv, @NonNull RelativeLayout wrapRoot) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
    this.wrapRoot = wrapRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWidgetRelativeLayoutImgCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWidgetRelativeLayoutImgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_widget_relative_layout_img_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommWidgetRelativeLayoutImgCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If img is absent, tv is never searched and img is the ID logged.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tv, rootView);
      if (tv == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a root of the wrong type throws ClassCastException
      // only once img and tv have been found.
      RelativeLayout wrapRoot = (RelativeLayout) rootView;

      return new CommWidgetRelativeLayoutImgCenterBinding((RelativeLayout) rootView, img, tv,
          wrapRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
