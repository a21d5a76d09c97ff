/*
 * Binds the views of the comm_remoteviews_chip_right layout to typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up each child by id, and if any is
 * missing it logs and returns null. The root RelativeLayout is both the value getRoot returns and
 * the parentLayout field.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * 右上角标
 */
public final class CommRemoteviewsChipRightBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout as rootView, because bind passes the cast root for both.
   */
  public final RelativeLayout parentLayout;

  public final ImageView chipBgImg;

  public final TextView contentTv;

  public final ImageView headImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * The constructor is private, so instances come only from bind, after each looked-up child has
   * passed its null check.
   */
  private CommRemoteviewsChipRightBinding(RelativeLayout rootView, ImageView chipBgImg,
      TextView contentTv, ImageView headImg, RelativeLayout parentLayout,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsChipRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsChipRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent, if one is given, only
    // supplies layout params, and the addView below does the attaching. parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comm_remoteviews_chip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsChipRightBinding bind(View rootView) {
    // Tracks the id being looked up, so that after a break the log names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.chip_bg_img;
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

      // The root is itself the parent layout. The cast is unchecked and throws ClassCastException
      // if the root is not a RelativeLayout.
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

      return new CommRemoteviewsChipRightBinding(parentLayout, chipBgImg, contentTv, headImg,
          parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Example: if head_img is absent, id is R.id.head_img and the message ends in id/head_img.
    // Callers get null and must check for it.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
