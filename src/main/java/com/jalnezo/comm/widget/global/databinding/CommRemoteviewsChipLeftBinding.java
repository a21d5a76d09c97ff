/*
 * Binds the views of the comm_remoteviews_chip_left layout, read with the same IDs and types as
 * the chip-bottom binding. inflate builds the view tree from the layout resource and hands its
 * root to bind, which finds five children by ID through DeviceUtils.findViewByIdRecursive and uses
 * the RelativeLayout root as parentLayout. A null from any lookup stops bind, which then logs that
 * ID's resource name and returns null, so both inflate overloads can return null.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommRemoteviewsChipLeftBinding implements ViewBinding {
  /**
   * The root RelativeLayout; getRoot returns it and bind also stores it as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private CommRemoteviewsChipLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageView headImg,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static CommRemoteviewsChipLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static CommRemoteviewsChipLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout's root, which bind needs. The parent
    // only shapes layout parameters, and addView below runs only when asked, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_chip_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommRemoteviewsChipLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever check breaks leaves id naming its view.
    // Example: if wgt_top_layout is absent, three lookups pass, id becomes R.id.wgt_top_layout,
    // and wgt_view_layout is never looked up.
    missingId: {
      id = R.id.chip_bg_img;
      // A view under this ID that is not an ImageView makes the cast throw ClassCastException
      // instead of breaking.
      ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // the root view itself serves as the parent layout
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new CommRemoteviewsChipLeftBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    return null;
  }
}
