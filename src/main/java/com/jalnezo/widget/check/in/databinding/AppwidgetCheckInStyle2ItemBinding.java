/*
 * Binds the per-item layout R.layout.appwidget_check_in_style_2_item into a holder of its three
 * ImageViews. The inflate overloads inflate that layout, optionally add it to a parent, then hand
 * the root to bind. bind looks up cur_day_flag_img, flag_img and square in that order and builds
 * the holder only when all three are found. On the first miss, bind logs the missing resource name
 * and returns null.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInStyle2ItemBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  public final android.widget.ImageView curDayFlagImg;

  public final android.widget.ImageView flagImg;

  public final android.widget.ImageView square;

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInStyle2ItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetCheckInStyle2ItemBinding(android.widget.RelativeLayout rootView, android.widget.ImageView curDayFlagImg, android.widget.ImageView flagImg, android.widget.ImageView square) {
    this.rootView = rootView;
    this.curDayFlagImg = curDayFlagImg;
    this.flagImg = flagImg;
    this.square = square;
  }

  public static AppwidgetCheckInStyle2ItemBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so the code after the block can name the view that was
    // absent.
    missingId: {
      id = R.id.cur_day_flag_img;
      ImageView curDayFlagImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.cur_day_flag_img, rootView);
      if (curDayFlagImg == null) {
        break missingId;
      }

      id = R.id.flag_img;
      ImageView flagImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.flag_img, rootView);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class throws
      // ClassCastException instead of producing the logged null.
      return new AppwidgetCheckInStyle2ItemBinding((RelativeLayout) rootView, curDayFlagImg, flagImg, square);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError(("Missing required view with ID: ").concat(missingId));
    return null;
  }

  public static AppwidgetCheckInStyle2ItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached through addView, so parent has to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_check_in_style_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
