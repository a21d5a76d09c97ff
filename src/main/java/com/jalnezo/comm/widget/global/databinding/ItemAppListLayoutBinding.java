/*
 * Binds one list item layout rooted at a RelativeLayout, with typed fields for an icon ImageView,
 * two TextViews and the root itself under the name parentLayout. inflate builds the tree,
 * optionally adds it to a parent, then calls bind. bind looks up the three children by id and
 * returns null after logging if any is missing. parentLayout is not looked up like the other
 * children: it is the root cast once more, so it and getRoot return the same view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemAppListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appPackageTv;

  /**
   * Holds the same RelativeLayout as rootView, reachable as a public field without calling
   * getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private ItemAppListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIconImg,
      @NonNull TextView appNameTv, @NonNull TextView appPackageTv,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.appPackageTv = appPackageTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the root is added to parent before bind runs,
    // so it stays in parent even when bind returns null.
    View root = inflater.inflate(R.layout.item_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // log after the block names exactly the missing view. For example, it reports app_package_tv
    // when the icon and name were found.
    missingId: {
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

      id = R.id.app_package_tv;
      TextView appPackageTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.app_package_tv, rootView);
      if (appPackageTv == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view wanted; this cast and the one below both
      // throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ItemAppListLayoutBinding((RelativeLayout) rootView, appIconImg, appNameTv,
          appPackageTv, parentLayout);
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
