/*
 * Gives typed access to the views of the comm_remoteviews_chip_top layout. A caller either
 * inflates the layout, optionally adding it to a parent, or passes an existing tree to bind. Both
 * routes end in bind, which finds the chip background, text, head image and two container layouts
 * by id. If a child is missing, bind logs its resource name and returns null rather than a partial
 * binding.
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
 * 顶部标签
 */
public final class CommRemoteviewsChipTopBinding implements ViewBinding {
  /**
   * The same RelativeLayout as parentLayout, since bind passes the cast root for both.
   */
  private final RelativeLayout rootView;

  public final ImageView chipBgImg;

  public final TextView contentTv;

  public final ImageView headImg;

  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private CommRemoteviewsChipTopBinding(RelativeLayout rootView,
      ImageView chipBgImg, TextView contentTv, ImageView headImg,
      RelativeLayout parentLayout, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsChipTopBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsChipTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_chip_top, parent, false);
    // Attaching happens here rather than in the inflater, which was given false. A null parent
    // with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsChipTopBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. The id assigned just before each
    // lookup is the one the log reports.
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

      // No lookup is done here: the root is cast directly. A root that is not a RelativeLayout
      // throws ClassCastException instead of reaching the log.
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

      return new CommRemoteviewsChipTopBinding(parentLayout, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Example: a tree with chip_bg_img and content_tv but no head_img logs a name ending in
    // id/head_img and returns null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
