/*
 * Binds a list row layout rooted at a RelativeLayout, with fields for a CheckBox, a FrameLayout,
 * an ImageView, a TextView and the root again as parentLayout. inflate creates the tree from the
 * layout resource, optionally adds it to parent and hands the root to bind. bind finds the four
 * children by id in order and stops at the first missing one, logging its resource name and
 * returning null. Otherwise it casts the root and builds the holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemMultipleAppListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox appCb;

  @NonNull
  public final FrameLayout appCbLayout;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  /**
   * Same view as rootView, not looked up by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private ItemMultipleAppListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox appCb, @NonNull FrameLayout appCbLayout, @NonNull ImageView appIconImg,
      @NonNull TextView appNameTv, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appCb = appCb;
    this.appCbLayout = appCbLayout;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_app_list_layout, parent, false);
    // Attaching happens before bind, so the root stays added to parent even when bind then returns
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged by the break, so the log reports the first
    // missing view. For example, if app_cb is found but app_cb_layout is not, the log names
    // app_cb_layout and the icon and name are never looked up.
    missingId: {
      id = R.id.app_cb;
      CheckBox appCb = (CheckBox) DeviceUtils.findViewByIdRecursive(R.id.app_cb, rootView);
      if (appCb == null) {
        break missingId;
      }

      id = R.id.app_cb_layout;
      FrameLayout appCbLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.app_cb_layout, rootView);
      if (appCbLayout == null) {
        break missingId;
      }

      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_name_tv, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      // Reuses the root as parentLayout; this cast and the one below both throw ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ItemMultipleAppListLayoutBinding((RelativeLayout) rootView, appCb, appCbLayout,
          appIconImg, appNameTv, parentLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
