/*
 * Gives typed access to the views of the appwidget_clock_chip_top layout. inflate builds the tree
 * from that layout and passes its root to bind, which looks up each required child by ID and calls
 * the private constructor only when all were found, so every looked-up field of a returned binding
 * is non-null. On the first missing ID, bind logs that ID's resource name and returns null rather
 * than throwing, so callers must check the result.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockChipTopBinding implements ViewBinding {
  /**
   * Holds the same object as parentLayout, since bind casts the one root for both.
   */
  private final RelativeLayout rootView;

  public final ImageView chipBgImg;

  public final TextClock contentTv;

  public final ImageView headImg;

  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockChipTopBinding(RelativeLayout rootView,
      ImageView chipBgImg, TextClock contentTv, ImageView headImg,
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

  public static AppwidgetClockChipTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockChipTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachToRoot true it would return
    // parent instead of the layout root that bind needs; parent is still passed so the root gets
    // layout params for it. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockChipTopBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; for example,
    // with no head_img the log names id/head_img and wgt_top_layout is never checked.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextClock contentTv = DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // The root view doubles as the parent layout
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

      return new AppwidgetClockChipTopBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
