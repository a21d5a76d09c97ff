/*
 * Binds a FrameLayout-rooted item holding two ImageViews, bg and fg. inflate creates the layout
 * detached and attaches it only when asked, then delegates to bind. bind returns a binding only
 * when both image views are found; otherwise it logs the missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureItemColorBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView bg;

  public final ImageView fg;

  private CommViewFeatureItemColorBinding(FrameLayout rootView, ImageView bg,
      ImageView fg) {
    this.rootView = rootView;
    this.bg = bg;
    this.fg = fg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureItemColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureItemColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is required whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.comm_view_feature_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureItemColorBinding bind(View rootView) {
    int id;
    missingId: {
      // bg is checked first, so when both images are absent only bg is logged.
      id = R.id.bg;
      ImageView bg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike most of these bindings, which use LinearLayout
      // roots; a different root type throws ClassCastException.
      return new CommViewFeatureItemColorBinding((FrameLayout) rootView, bg, fg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
