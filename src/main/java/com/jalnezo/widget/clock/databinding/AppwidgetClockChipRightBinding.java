/*
 * Gathers the views of a right-placed chip layout, with a background image, a header image and a
 * TextClock, into typed, final references. inflate builds the layout and hands the root to bind,
 * and callers with a root of their own can call bind directly. bind resolves five required
 * children by id one after another and reuses the root as parentLayout. On the first null lookup
 * it logs that id and returns null, so callers must test the result.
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

public final class AppwidgetClockChipRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; parentLayout refers to the same view.
   */
  private final RelativeLayout rootView;

  public final ImageView chipBgImg;

  public final TextClock contentTv;

  public final ImageView headImg;

  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so bind alone creates instances, and only once all five lookups are non-null.
   */
  private AppwidgetClockChipRightBinding(RelativeLayout rootView,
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

  public static AppwidgetClockChipRightBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockChipRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout parameters; attaching is done by the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind fails the caller gets null, though the view may already be attached to parent.
    return bind(root);
  }

  public static AppwidgetClockChipRightBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextClock contentTv = (TextClock) DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      // A view under this id that is not a TextClock throws ClassCastException at the cast instead
      // of being reported as missing.
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // Reused from the root with no lookup, so id keeps R.id.head_img; a non-RelativeLayout root
      // throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Example: if wgt_top_layout is missing, chip_bg_img, content_tv and head_img resolve, id
      // becomes R.id.wgt_top_layout, and the break goes straight to the log.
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

      return new AppwidgetClockChipRightBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Reached only by a break; getResourceName converts id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error(("Missing required view with ID: ".concat(missingId)));
    // The caller learns of a missing view only through this null.
    return null;
  }
}
