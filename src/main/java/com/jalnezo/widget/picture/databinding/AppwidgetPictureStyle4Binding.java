/*
 * Holds typed references to the RelativeLayout root of appwidget_picture_style_4 and to its
 * bg_layout, ctc_layout, wgt_top_layout and wgt_view_layout views. It also keeps the root a second
 * time as parentLayout. inflate builds the view tree and hands its root to bind. bind checks
 * bg_layout, ctc_layout, wgt_top_layout and wgt_view_layout in that order. It builds the binding
 * only when all four are found; otherwise it logs the first missing id and returns null, which
 * callers must check.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureStyle4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout ctcLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so bind is the only creator and every field it receives has already been found or
   * cast.
   */
  private AppwidgetPictureStyle4Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout ctcLayout,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.ctcLayout = ctcLayout;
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
  public static AppwidgetPictureStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static AppwidgetPictureStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false and attaching is done by the addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureStyle4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set just before each lookup, so a break leaves it naming the first missing view;
      // with bg_layout and ctc_layout present and wgt_top_layout absent, the log names
      // wgt_top_layout.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.ctc_layout;
      LinearLayout ctcLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (ctcLayout == null) {
        break missingId;
      }

      // parentLayout is the root itself, cast rather than looked up, so it has no null check and
      // is the same object getRoot returns. This cast runs before the last two lookups, so a root
      // that is not a RelativeLayout throws ClassCastException rather than being logged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetPictureStyle4Binding((RelativeLayout) rootView, bgLayout, ctcLayout,
          parentLayout, wgtTopLayout, wgtViewLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
