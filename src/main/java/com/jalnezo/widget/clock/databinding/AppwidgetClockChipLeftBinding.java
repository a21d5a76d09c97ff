/*
 * Collects the views of a left-placed chip layout, with a background image, a header image and a
 * TextClock, into typed, final references. inflate creates the layout and passes its root to bind,
 * or a caller binds a root it already has. bind looks up five required children by id in a fixed
 * order and uses the root itself as parentLayout. The first null lookup is logged by id and makes
 * bind return null, so the result must be checked.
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

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetClockChipLeftBinding implements ViewBinding {
  /**
   * The view bind received; parentLayout points to this same object.
   */
  private final RelativeLayout rootView;

  public final ImageView chipBgImg;

  public final TextClock contentTv;

  public final ImageView headImg;

  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private AppwidgetClockChipLeftBinding(RelativeLayout rootView,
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

  public static AppwidgetClockChipLeftBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockChipLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides layout parameters; attachToParent triggers the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Null from bind is passed on unchanged, even when the view has already been added to parent.
    return bind(root);
  }

  public static AppwidgetClockChipLeftBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_bg_img;
      // The cast runs first, so a view of another class under this id throws ClassCastException
      // rather than being logged as missing.
      ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextClock contentTv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // No lookup here: the root is reused, id stays R.id.head_img, and a root of another class
      // throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Example: with chip_bg_img absent, the very first lookup fails, id is still
      // R.id.chip_bg_img, and no later view is looked up at all.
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

      return new AppwidgetClockChipLeftBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Runs only after a break, with id set to the failed lookup; getResourceName gives its
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error(("Missing required view with ID: ".concat(missingId)));
    // A missing view reaches the caller only as null.
    return null;
  }
}
