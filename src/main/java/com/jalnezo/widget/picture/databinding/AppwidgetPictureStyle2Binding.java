/*
 * Binds the appwidget_picture_style_2 layout, which holds two image slots. Each slot has an outer
 * and an inner LinearLayout, a picture, a square image and a flag text view, and the layout also
 * has a background frame, a square image and the top and content containers. inflate creates the
 * tree from the layout resource and hands it to bind. bind looks up the fourteen required children
 * by id in a fixed order and takes the root itself as parentLayout. If any lookup comes back null,
 * bind logs the resource name of the id being tried and returns null. Otherwise every view reaches
 * the private constructor and is kept in a final field.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureStyle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView flag1Tv;

  @NonNull
  public final TextView flag2Tv;

  @NonNull
  public final LinearLayout img1Layout;

  @NonNull
  public final LinearLayout img1RootLayout;

  @NonNull
  public final LinearLayout img2Layout;

  @NonNull
  public final LinearLayout img2RootLayout;

  /**
   * This holds the root view itself, cast to RelativeLayout, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView picture2Img;

  @NonNull
  public final ImageView pictureImg;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView squareImg1;

  @NonNull
  public final ImageView squareImg2;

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
  public static AppwidgetPictureStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Fields are assigned straight from the arguments without checks. Since the constructor is
   * private, bind is the only caller, and it passes a view only after finding it.
   */
  private AppwidgetPictureStyle2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView flag1Tv, @NonNull TextView flag2Tv,
      @NonNull LinearLayout img1Layout, @NonNull LinearLayout img1RootLayout,
      @NonNull LinearLayout img2Layout, @NonNull LinearLayout img2RootLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView picture2Img,
      @NonNull ImageView pictureImg, @NonNull ImageView square, @NonNull ImageView squareImg1,
      @NonNull ImageView squareImg2, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.flag1Tv = flag1Tv;
    this.flag2Tv = flag2Tv;
    this.img1Layout = img1Layout;
    this.img1RootLayout = img1RootLayout;
    this.img2Layout = img2Layout;
    this.img2RootLayout = img2RootLayout;
    this.parentLayout = parentLayout;
    this.picture2Img = picture2Img;
    this.pictureImg = pictureImg;
    this.square = square;
    this.squareImg1 = squareImg1;
    this.squareImg2 = squareImg2;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetPictureStyle2Binding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for, so a break leaves the name of
    // the first missing view for the log. For example, picture2_img is tried before picture_img,
    // so if both are missing the message names picture2_img and nothing after it is searched.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.flag_1_tv;
      TextView flag1Tv = DeviceUtils.findViewByIdRecursive(R.id.flag_1_tv, rootView);
      if (flag1Tv == null) {
        break missingId;
      }

      id = R.id.flag_2_tv;
      TextView flag2Tv = DeviceUtils.findViewByIdRecursive(R.id.flag_2_tv, rootView);
      if (flag2Tv == null) {
        break missingId;
      }

      id = R.id.img_1_layout;
      LinearLayout img1Layout = DeviceUtils.findViewByIdRecursive(R.id.img_1_layout, rootView);
      if (img1Layout == null) {
        break missingId;
      }

      id = R.id.img_1_root_layout;
      LinearLayout img1RootLayout = DeviceUtils.findViewByIdRecursive(R.id.img_1_root_layout, rootView);
      if (img1RootLayout == null) {
        break missingId;
      }

      id = R.id.img_2_layout;
      LinearLayout img2Layout = DeviceUtils.findViewByIdRecursive(R.id.img_2_layout, rootView);
      if (img2Layout == null) {
        break missingId;
      }

      id = R.id.img_2_root_layout;
      LinearLayout img2RootLayout = DeviceUtils.findViewByIdRecursive(R.id.img_2_root_layout, rootView);
      if (img2RootLayout == null) {
        break missingId;
      }

      // parentLayout comes from casting the root, not from an id lookup, so id keeps its previous
      // value here. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.picture2_img;
      ImageView picture2Img = DeviceUtils.findViewByIdRecursive(R.id.picture2_img, rootView);
      if (picture2Img == null) {
        break missingId;
      }

      id = R.id.picture_img;
      ImageView pictureImg = DeviceUtils.findViewByIdRecursive(R.id.picture_img, rootView);
      if (pictureImg == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.square_img1;
      ImageView squareImg1 = DeviceUtils.findViewByIdRecursive(R.id.square_img1, rootView);
      if (squareImg1 == null) {
        break missingId;
      }

      id = R.id.square_img2;
      ImageView squareImg2 = DeviceUtils.findViewByIdRecursive(R.id.square_img2, rootView);
      if (squareImg2 == null) {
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

      return new AppwidgetPictureStyle2Binding((RelativeLayout) rootView, bgLayout, flag1Tv,
          flag2Tv, img1Layout, img1RootLayout, img2Layout, img2RootLayout, parentLayout,
          picture2Img, pictureImg, square, squareImg1, squareImg2, wgtTopLayout, wgtViewLayout);
    }
    // This is reached only through a break. getResourceName returns the package:type/entry form of
    // the stored id, and that string is appended to the fixed message.
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPictureStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is passed false so it never attaches the view itself; root only shapes the
    // layout params. The view is added to root below only when attachToRoot is true.
    View view = inflater.inflate(R.layout.appwidget_picture_style_2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
