/*
 * Inflates or wraps the appwidget_tool_random_card layout and binds its RelativeLayout root and
 * seven more views into final fields. The inflate overloads only produce the root view and hand it
 * to bind. bind searches six ids in a fixed order and uses the root itself for parentLayout. If
 * any search returns null, bind stops at that id, logs its resource name and yields null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AppwidgetToolRandomCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Refers to the root view itself, not a nested layout: bind casts rootView into it, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView randomIconImg;

  @NonNull
  public final TextView randomTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetToolRandomCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView randomIconImg, @NonNull TextView randomTv, @NonNull ImageView square,
      @NonNull TextView titleTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.randomIconImg = randomIconImg;
    this.randomTv = randomTv;
    this.square = square;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolRandomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment is done here by addView. That means
   * parent must be non-null when attachToParent is true, while a parent alone still shapes the
   * root's layout params.
   */
  @NonNull
  public static AppwidgetToolRandomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_random_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolRandomCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // The cast is applied to whatever the lookup returns, so a view found under bg_layout that
      // is not a FrameLayout throws ClassCastException rather than being logged as missing.
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Runs only after bg_layout was found; it searches nothing and sets no id, and it throws if
      // the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.random_icon_img;
      ImageView randomIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.random_icon_img, rootView);
      if (randomIconImg == null) {
        break missingId;
      }

      id = R.id.random_tv;
      TextView randomTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.random_tv, rootView);
      if (randomTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. rootView and parentLayout end up holding the same
      // object.
      return new AppwidgetToolRandomCardBinding((RelativeLayout) rootView, bgLayout, parentLayout,
          randomIconImg, randomTv, square, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // The logged name is the id assigned just before the break. For example, a card missing only
    // square logs R.id.square, since bg_layout, random_icon_img and random_tv were already found.
    // title_tv and the two wgt layouts are then never checked.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
