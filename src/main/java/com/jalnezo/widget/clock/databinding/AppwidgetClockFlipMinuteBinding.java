/*
 * Gives typed access to the views of the appwidget_clock_flip_minute layout: two images, three
 * shapes and several container layouts under a RelativeLayout root. inflate creates the tree and
 * passes the root to bind, which first casts the root, then looks up each child by ID and builds
 * the binding only if none is missing. A missing ID is logged by resource name and bind returns
 * null. The background field and rootView are the same object.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockFlipMinuteBinding implements ViewBinding {
  /**
   * Also stored as background; both refer to the root that bind received.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout background;

  public final FrameLayout bgLayout;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView shape;

  public final ImageView shape1;

  public final ImageView shape2;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final RelativeLayout wrapContent;

  private AppwidgetClockFlipMinuteBinding(RelativeLayout rootView,
      RelativeLayout background, FrameLayout bgLayout,
      ImageView image1, ImageView image2, ImageView shape,
      ImageView shape1, ImageView shape2, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout, RelativeLayout wrapContent) {
    this.rootView = rootView;
    this.background = background;
    this.bgLayout = bgLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.shape = shape;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.wrapContent = wrapContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockFlipMinuteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockFlipMinuteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value handed to bind is the layout root; the addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_flip_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockFlipMinuteBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so if shape1 is absent the log names id/shape1, and shape2 and
    // the later views are skipped.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing ID is checked.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = DeviceUtils.findViewByIdRecursive(R.id.image1, rootView);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = DeviceUtils.findViewByIdRecursive(R.id.image2, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.shape1;
      ImageView shape1 = DeviceUtils.findViewByIdRecursive(R.id.shape1, rootView);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.shape2;
      ImageView shape2 = DeviceUtils.findViewByIdRecursive(R.id.shape2, rootView);
      if (shape2 == null) {
        break missingId;
      }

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

      id = R.id.wrap_content;
      RelativeLayout wrapContent = DeviceUtils.findViewByIdRecursive(R.id.wrap_content, rootView);
      if (wrapContent == null) {
        break missingId;
      }

      // image1, image2, shape, shape1 and shape2 are all ImageView, and background, wgtViewLayout
      // and wrapContent are all RelativeLayout, so a misordered argument still compiles but binds
      // the wrong view.
      return new AppwidgetClockFlipMinuteBinding((RelativeLayout) rootView, background, bgLayout,
          image1, image2, shape, shape1, shape2, wgtTopLayout, wgtViewLayout, wrapContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
