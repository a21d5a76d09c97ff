/*
 * Binds the block-style widget layout, which holds a background image, three TextViews, two layout
 * containers and five ProgressBars (blue, grey, red, teal, white). bind looks up eleven children
 * by id in alphabetical order of their ids and reuses the root as parentLayout. It builds the
 * binding only after every lookup has produced a view. The first null lookup ends the search, logs
 * that id's resource name, and makes bind, and so both inflate overloads, return null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeBlockBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view as the public parentLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView blockBgImg;

  /**
   * The five progress bar fields are separate views found under distinct ids; the binding only
   * holds them and sets no values on them.
   */
  public final ProgressBar blueProgressBar;

  public final TextView dayNumTv;

  public final TextView dayTv;

  public final ProgressBar greyProgressBar;

  public final RelativeLayout parentLayout;

  public final ProgressBar redProgressBar;

  public final ProgressBar tealProgressBar;

  public final TextView timeNameTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public final ProgressBar whiteProgressBar;

  private AppwidgetTimeBlockBinding(RelativeLayout rootView,
      ImageView blockBgImg, ProgressBar blueProgressBar,
      TextView dayNumTv, TextView dayTv, ProgressBar greyProgressBar,
      RelativeLayout parentLayout, ProgressBar redProgressBar,
      ProgressBar tealProgressBar, TextView timeNameTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout,
      ProgressBar whiteProgressBar) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.blueProgressBar = blueProgressBar;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.greyProgressBar = greyProgressBar;
    this.parentLayout = parentLayout;
    this.redProgressBar = redProgressBar;
    this.tealProgressBar = tealProgressBar;
    this.timeNameTv = timeNameTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.whiteProgressBar = whiteProgressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeBlockBinding inflate(LayoutInflater inflater) {
    // Shorthand that inflates with no parent and without attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately so the root reaches bind in
    // either case.
    View root = inflater.inflate(R.layout.appwidget_time_block, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeBlockBinding bind(View rootView) {
    int id;
    // id is reassigned just before each search, so after a break it holds the id whose lookup came
    // back null. For example, if only white_progress_bar is absent, the ten earlier lookups
    // succeed and the log names white_progress_bar.
    missingId: {
      id = R.id.block_bg_img;
      // A view found with the wrong class makes this cast throw instead of reaching the missing-id
      // path.
      ImageView blockBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.block_bg_img, rootView);
      if (blockBgImg == null) {
        break missingId;
      }

      id = R.id.blue_progress_bar;
      ProgressBar blueProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.blue_progress_bar, rootView);
      if (blueProgressBar == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_num_tv, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_tv, rootView);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.grey_progress_bar;
      ProgressBar greyProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.grey_progress_bar, rootView);
      if (greyProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind expects a RelativeLayout root.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_progress_bar;
      ProgressBar redProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.red_progress_bar, rootView);
      if (redProgressBar == null) {
        break missingId;
      }

      id = R.id.teal_progress_bar;
      ProgressBar tealProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.teal_progress_bar, rootView);
      if (tealProgressBar == null) {
        break missingId;
      }

      id = R.id.time_name_tv;
      TextView timeNameTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.time_name_tv, rootView);
      if (timeNameTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.white_progress_bar;
      ProgressBar whiteProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.white_progress_bar, rootView);
      if (whiteProgressBar == null) {
        break missingId;
      }

      return new AppwidgetTimeBlockBinding((RelativeLayout) rootView, blockBgImg, blueProgressBar,
          dayNumTv, dayTv, greyProgressBar, parentLayout, redProgressBar, tealProgressBar,
          timeNameTv, wgtTopLayout, wgtViewLayout, whiteProgressBar);
    }
    // Reached only through a break, so id always holds a value assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
