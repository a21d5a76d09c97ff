/*
 * Binds the square toast layout, a frame root with an icon image and a title text, both required.
 * bind checks icon_img and then title_tv; at the first missing one it logs its resource name and
 * returns null, otherwise it builds a holder whose fields never change. The inflate overloads only
 * create the root and optionally attach it, leaving all view lookup to bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ToastSquareLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView iconImg;

  public final TextView titleTv;

  public static ToastSquareLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ToastSquareLayoutBinding(FrameLayout rootView, ImageView iconImg, TextView titleTv) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.titleTv = titleTv;
  }

  public static ToastSquareLayoutBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (titleTv == null) {
        break missingId;
      }

      return new ToastSquareLayoutBinding((FrameLayout) rootView, iconImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ToastSquareLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from the
    // parent while leaving the add to the next lines; parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.toast_square_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
