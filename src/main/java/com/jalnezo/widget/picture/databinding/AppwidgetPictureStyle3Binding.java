/*
 * Exposes the views of the appwidget_picture_style_3 layout as typed fields: a background frame,
 * an image frame, a square image, and the top and content containers, with the RelativeLayout root
 * doubling as parentLayout. inflate creates the view tree and passes it to bind. bind searches for
 * the five required children in order and returns null after logging if any is missing. Otherwise
 * bind builds the binding through the private constructor.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Binding for R.layout.appwidget_picture_style_3.
 */
public final class AppwidgetPictureStyle3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout imgLayout;

  /**
   * This is the same RelativeLayout as rootView. bind sets it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated view is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  private AppwidgetPictureStyle3Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout imgLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imgLayout = imgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetPictureStyle3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each search, so a break from any lookup leaves id on the missing
    // view. For example, a missing square means id equals R.id.square and the two container
    // lookups are skipped.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.img_layout;
      FrameLayout imgLayout = DeviceUtils.findViewByIdRecursive(R.id.img_layout, rootView);
      if (imgLayout == null) {
        break missingId;
      }

      // The root is cast without changing id. A non-RelativeLayout root throws ClassCastException
      // here instead of reaching the log below.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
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

      return new AppwidgetPictureStyle3Binding((RelativeLayout) rootView, bgLayout, imgLayout,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // This runs only after a break. getResourceName resolves the stored id to its
    // package:type/entry name for the message.
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPictureStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always passed false, so root only provides layout params. The view is added
    // to root below only when attachToRoot is true, and it is bound either way.
    View view = inflater.inflate(R.layout.appwidget_picture_style_3, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
