/*
 * Binds the appwidget_init_layout tree, whose RelativeLayout root also serves as parentLayout,
 * alongside the wgtTopLayout FrameLayout and the wgtViewLayout RelativeLayout. inflate creates the
 * tree and passes its root to bind. bind looks up the two inner layouts in order and returns a
 * binding only if both exist; otherwise it logs the missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class AppwidgetInitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_init_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInitLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the parent layout
    RelativeLayout parentLayout = (RelativeLayout) rootView;
    // parentLayout needs no lookup because the cast above already produced it. That cast throws
    // ClassCastException before any lookup if the root is not a RelativeLayout.
    int id = R.id.wgt_top_layout;
    FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
    if (wgtTopLayout != null) {
      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout != null) {
        // rootView and parentLayout receive the same object.
        return new AppwidgetInitLayoutBinding(parentLayout, parentLayout, wgtTopLayout, wgtViewLayout);
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
