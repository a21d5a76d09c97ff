/*
 * Wraps the dialog_wx_scan_login_layout layout: a RelativeLayout root and five child views, three
 * ImageViews and two TextViews, held as final public fields. The inflate overloads build the tree
 * and pass its root to bind, which looks up each child in a fixed order. bind returns a holder
 * only when all five are found. On the first missing view it logs that view's resource name and
 * returns null, so callers of bind must handle a null result.
 */
package com.example.raccoon.dialogwidget.databinding;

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

public final class DialogWxScanLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView qrcodeTitleTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView tipTv;

  private DialogWxScanLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull ImageView qrcodeImg, @NonNull TextView qrcodeTitleTv,
      @NonNull ImageView square, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeTitleTv = qrcodeTitleTv;
    this.square = square;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is a separate addView so that it
    // happens exactly when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wx_scan_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogWxScanLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the log below names the failing view. If close_img and
    // qrcode_img exist but qrcode_title_tv is missing, the message names qrcode_title_tv, and
    // square and tip_tv are never searched.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close_img, rootView);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.qrcode_img, rootView);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_title_tv;
      TextView qrcodeTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.qrcode_title_tv, rootView);
      if (qrcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tip_tv, rootView);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogWxScanLoginLayoutBinding((RelativeLayout) rootView, closeImg, qrcodeImg,
          qrcodeTitleTv, square, tipTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
