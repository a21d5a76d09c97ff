/*
 * Wraps the appwidget_picture_one_image layout by giving callers typed references to its views.
 * inflate builds the view tree from that layout resource and hands it to bind, which finds each
 * required child by id and keeps it in a final field, so callers need no further lookups. If a
 * child is missing, bind stops early, logs that child's resource name and returns null instead of
 * a binding. The root must be a RelativeLayout, because it is cast and exposed both through
 * getRoot and as parentLayout.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureOneImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  private AppwidgetPictureOneImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickLayout, @NonNull ImageView imgView,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.imgView = imgView;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the logging code. id is set before
    // each lookup, so after a break it names the view that was not found; for example, a missing
    // img_view leaves id equal to R.id.img_view.
    missingId: {
      id = R.id.click_layout;
      TextView clickLayout = DeviceUtils.findViewByIdRecursive(R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = DeviceUtils.findViewByIdRecursive(R.id.img_view, rootView);
      if (imgView == null) {
        break missingId;
      }

      // parentLayout is the root itself rather than a looked-up child, so id is not updated here.
      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureOneImageBinding((RelativeLayout) rootView, clickLayout, imgView,
          parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // This is reached only through a break. getResourceName turns the saved int id into its
    // package:type/entry form, so the message ends with id/click_layout or similar after the
    // package name.
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPictureOneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed only so the inflater can build layout params that match it. Attaching happens
    // separately below, and only when attachToRoot is true.
    View view = inflater.inflate(R.layout.appwidget_picture_one_image, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
