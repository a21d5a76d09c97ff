/*
 * Gives typed access to the views of the appwidget_time_style_8_list layout. Its RelativeLayout
 * root holds background and top layouts, an image, a ListView and an inner view layout. Both
 * inflate overloads inflate the layout and pass the root to bind, which looks up five children by
 * ID in a fixed order and fills parentLayout with the root itself. A null lookup stops bind, which
 * logs that ID's resource name and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle8ListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Same object as rootView, set by bind from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ListView timeList;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetTimeStyle8ListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull ListView timeList, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.timeList = timeList;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // This step does not touch id, so a later failure still names the view that failed. The
      // root's own ID is never checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.time_list;
      // A view with this ID that is not a ListView makes the cast throw instead of reaching the
      // missing-ID path.
      ListView timeList = (ListView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetTimeStyle8ListBinding((RelativeLayout) rootView, bgLayout, parentLayout,
          square, timeList, wgtTopLayout, wgtViewLayout);
    }
    // Example: without wgt_top_layout, id holds R.id.wgt_top_layout, so that name is logged and
    // the wgt_view_layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
