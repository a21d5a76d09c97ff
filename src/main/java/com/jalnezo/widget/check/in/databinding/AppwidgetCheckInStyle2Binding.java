/*
 * Turns the check-in widget's style-2 layout into a holder of typed references to its views. The
 * inflate overloads create R.layout.appwidget_check_in_style_2, optionally add it to a parent, and
 * pass the new root to bind. bind looks up ten required IDs under that root, casts each to its
 * widget class, and builds the holder through the private constructor only if all ten are found.
 * When a lookup comes back null, bind logs the first missing ID by resource name and returns null,
 * so callers of inflate or bind have to handle a null result.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInStyle2Binding implements ViewBinding {
  /**
   * Root of the bound layout; it is the same object as parentLayout, because bind passes the root
   * view in for both.
   */
  private final android.widget.RelativeLayout rootView;

  public final android.widget.FrameLayout bgLayout;

  public final android.widget.FrameLayout contentLayout;

  public final android.widget.TextView iconTv;

  public final android.widget.RelativeLayout parentLayout;

  public final android.widget.ImageView square;

  public final android.widget.TextView subTitleTv;

  public final android.widget.LinearLayout titleContentLayout;

  public final android.widget.RelativeLayout titleLayout;

  public final android.widget.TextView titleTv;

  public final android.widget.FrameLayout wgtTopLayout;

  public final android.widget.RelativeLayout wgtViewLayout;

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attach, so the root's layout attributes are not
   * turned into LayoutParams; like bind, it can return null.
   */
  public static AppwidgetCheckInStyle2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetCheckInStyle2Binding(android.widget.RelativeLayout rootView, android.widget.FrameLayout bgLayout, android.widget.FrameLayout contentLayout, android.widget.TextView iconTv, android.widget.RelativeLayout parentLayout, android.widget.ImageView square, android.widget.TextView subTitleTv, android.widget.LinearLayout titleContentLayout, android.widget.RelativeLayout titleLayout, android.widget.TextView titleTv, android.widget.FrameLayout wgtTopLayout, android.widget.RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.iconTv = iconTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.subTitleTv = subTitleTv;
    this.titleContentLayout = titleContentLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * rootView must be a RelativeLayout, and each found view must match its cast, or a
   * ClassCastException is thrown; the root cast runs only after the first three lookups succeed,
   * so a missing view earlier than that is still logged and returns null.
   */
  public static AppwidgetCheckInStyle2Binding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found; lookups stop at the first miss, e.g. with both title_tv
    // and wgt_top_layout absent, only title_tv is reported.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      TextView iconTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.icon_tv, rootView);
      if (iconTv == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so it is never searched for and cannot trigger the
      // missing-ID path.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.sub_title_tv, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_content_layout;
      LinearLayout titleContentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.title_content_layout, rootView);
      if (titleContentLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.title_layout, rootView);
      if (titleLayout == null) {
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

      // Reached only when all ten lookups succeeded; the root is cast again for the rootView
      // field.
      return new AppwidgetCheckInStyle2Binding((RelativeLayout) rootView, bgLayout, contentLayout, iconTv, parentLayout, square, subTitleTv, titleContentLayout, titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // Converts the numeric ID into its full resource name so the log line is readable; nothing is
    // thrown, and the caller receives null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError(("Missing required view with ID: ").concat(missingId));
    return null;
  }

  public static AppwidgetCheckInStyle2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies LayoutParams; attaching happens
    // separately through addView, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_check_in_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
