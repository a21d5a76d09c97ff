/*
 * Binds the appwidget_app_box_tail_grid_detail_item layout: an icon image, a name TextView and an
 * image with id square inside a RelativeLayout root. The one-argument inflate passes a null
 * parent, so that root gets no layout params from a parent. bind looks up the three views in order
 * and returns null, after logging, as soon as one is absent.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetAppBoxTailGridDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView square;

  private AppwidgetAppBoxTailGridDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImg, @NonNull TextView appNameTv, @NonNull ImageView square) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxTailGridDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTailGridDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only borrows parent for layout params. The manual
    // addView then attaches the root and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_grid_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTailGridDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, name, then square. If app_name_tv and square are both missing, the break
    // happens at app_name_tv and only that id appears in the log.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      // The cast expects a TextView; a different view type with this id throws ClassCastException
      // rather than leading to null.
      TextView appNameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_name_tv, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with a different root type throws
      // here after all three lookups have succeeded.
      return new AppwidgetAppBoxTailGridDetailItemBinding((RelativeLayout) rootView, appIconImg,
          appNameTv, square);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
