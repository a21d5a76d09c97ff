/*
 * Binds the target item layout, whose root is a FrameLayout, and exposes eleven views. These are
 * five ProgressBars, an ImageView, four TextViews and parentLayout, which is the root itself.
 * inflate inflates the layout and delegates to bind. bind looks up the ten child views by id under
 * the root in a fixed order, casting the root partway through. A missing child makes bind report
 * that child's resource name to DebugLog and return null. No binding is produced until every
 * lookup succeeds, so callers must check for null.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTargetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar blueProgressBar;

  @NonNull
  public final ImageView encourageIconImg;

  @NonNull
  public final TextView encourageTv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final ProgressBar greyProgressBar;

  /**
   * Same object as rootView; it is taken from the root rather than looked up by id.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar redProgressBar;

  @NonNull
  public final TextView targetTitleTv;

  @NonNull
  public final ProgressBar tealProgressBar;

  @NonNull
  public final ProgressBar whiteProgressBar;

  private AppwidgetTargetItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar blueProgressBar, @NonNull ImageView encourageIconImg,
      @NonNull TextView encourageTv, @NonNull TextView finishTv,
      @NonNull ProgressBar greyProgressBar, @NonNull FrameLayout parentLayout,
      @NonNull TextView progressTv, @NonNull ProgressBar redProgressBar,
      @NonNull TextView targetTitleTv, @NonNull ProgressBar tealProgressBar,
      @NonNull ProgressBar whiteProgressBar) {
    this.rootView = rootView;
    this.blueProgressBar = blueProgressBar;
    this.encourageIconImg = encourageIconImg;
    this.encourageTv = encourageTv;
    this.finishTv = finishTv;
    this.greyProgressBar = greyProgressBar;
    this.parentLayout = parentLayout;
    this.progressTv = progressTv;
    this.redProgressBar = redProgressBar;
    this.targetTitleTv = targetTitleTv;
    this.tealProgressBar = tealProgressBar;
    this.whiteProgressBar = whiteProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.appwidget_target_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order below, and the first failure breaks out with id set to the id that
    // failed. For example, if both red_progress_bar and teal_progress_bar are absent, only
    // red_progress_bar is reported, because the check for red comes first.
    int id;
    missingId: {
      id = R.id.blue_progress_bar;
      ProgressBar blueProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (blueProgressBar == null) {
        break missingId;
      }

      id = R.id.encourage_icon_img;
      ImageView encourageIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (encourageIconImg == null) {
        break missingId;
      }

      id = R.id.encourage_tv;
      TextView encourageTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (encourageTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.grey_progress_bar;
      ProgressBar greyProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (greyProgressBar == null) {
        break missingId;
      }

      // The root is cast after grey_progress_bar is found and before progress_tv is searched. A
      // root that is not a FrameLayout throws ClassCastException here, before the later views are
      // checked.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.progress_tv;
      TextView progressTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.red_progress_bar;
      ProgressBar redProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (redProgressBar == null) {
        break missingId;
      }

      id = R.id.target_title_tv;
      TextView targetTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetTitleTv == null) {
        break missingId;
      }

      id = R.id.teal_progress_bar;
      ProgressBar tealProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tealProgressBar == null) {
        break missingId;
      }

      id = R.id.white_progress_bar;
      ProgressBar whiteProgressBar = (ProgressBar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (whiteProgressBar == null) {
        break missingId;
      }

      // parentLayout is passed twice, once as the root and once as the parentLayout field, so both
      // fields end up holding the same view.
      return new AppwidgetTargetItemBinding(parentLayout, blueProgressBar, encourageIconImg,
          encourageTv, finishTv, greyProgressBar, parentLayout, progressTv, redProgressBar,
          targetTitleTv, tealProgressBar, whiteProgressBar);
    }
    // Reached only through a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
