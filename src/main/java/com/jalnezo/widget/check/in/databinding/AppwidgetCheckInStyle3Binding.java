/*
 * Binds the check-in widget's style-3 layout, R.layout.appwidget_check_in_style_3, into a holder
 * of typed view references, including cur_month_layout and last_month_layout and a LinearLayout
 * content area. inflate creates the layout, optionally attaches it, and passes the root to bind.
 * bind searches twelve IDs in a fixed order, casts each to its field type, and constructs the
 * holder only if every search succeeds. Otherwise it logs the first missing ID's resource name and
 * returns null, which inflate passes straight back to its caller.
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

public final class AppwidgetCheckInStyle3Binding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind stores the same object in parentLayout.
   */
  private final android.widget.RelativeLayout rootView;

  public final android.widget.FrameLayout bgLayout;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.FrameLayout curMonthLayout;

  public final android.widget.TextView iconTv;

  public final android.widget.FrameLayout lastMonthLayout;

  /**
   * Not looked up by ID: bind stores the root view here, so it is the same object getRoot returns.
   */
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
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * turned into LayoutParams; the result can be null.
   */
  public static AppwidgetCheckInStyle3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetCheckInStyle3Binding(android.widget.RelativeLayout rootView, android.widget.FrameLayout bgLayout, android.widget.LinearLayout contentLayout, android.widget.FrameLayout curMonthLayout, android.widget.TextView iconTv, android.widget.FrameLayout lastMonthLayout, android.widget.RelativeLayout parentLayout, android.widget.ImageView square, android.widget.TextView subTitleTv, android.widget.LinearLayout titleContentLayout, android.widget.RelativeLayout titleLayout, android.widget.TextView titleTv, android.widget.FrameLayout wgtTopLayout, android.widget.RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.curMonthLayout = curMonthLayout;
    this.iconTv = iconTv;
    this.lastMonthLayout = lastMonthLayout;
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
   * rootView must be a RelativeLayout, and each found view must match the class it is cast to,
   * otherwise a ClassCastException is thrown instead of a null return.
   */
  public static AppwidgetCheckInStyle3Binding bind(View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, so a break leaves id naming the
    // absent view; e.g. if cur_month_layout is missing, bind stops there and logs that name, even
    // if later IDs are also missing.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cur_month_layout;
      FrameLayout curMonthLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.cur_month_layout, rootView);
      if (curMonthLayout == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      TextView iconTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.icon_tv, rootView);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.last_month_layout;
      FrameLayout lastMonthLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.last_month_layout, rootView);
      if (lastMonthLayout == null) {
        break missingId;
      }

      // The root cast runs only after bg_layout, content_layout, cur_month_layout, icon_tv and
      // last_month_layout are found, so a miss among those five is logged before the root's class
      // is ever checked.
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

      // Reached only when all twelve lookups returned non-null views; the root is cast a second
      // time for the rootView field.
      return new AppwidgetCheckInStyle3Binding((RelativeLayout) rootView, bgLayout, contentLayout, curMonthLayout, iconTv, lastMonthLayout, parentLayout, square, subTitleTv, titleContentLayout, titleLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // Resolves the stored numeric ID to its resource name for the log message; the method then
    // returns null rather than throwing.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError(("Missing required view with ID: ").concat(missingId));
    return null;
  }

  public static AppwidgetCheckInStyle3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only supplies LayoutParams and does not
    // receive the view yet.
    View root = inflater.inflate(R.layout.appwidget_check_in_style_3, parent, false);
    // Attachment is done by hand with addView, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
