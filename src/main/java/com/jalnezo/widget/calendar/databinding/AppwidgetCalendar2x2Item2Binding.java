/*
 * Gives typed access to the appwidget_calendar_2x2_item_2 layout: two rows, each with a point
 * image in a wrapper, a time text and a title text, under a LinearLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind looks up all eight children grouped by
 * kind rather than by row: points, then wrappers, then times, then titles. It builds the binding
 * only if every lookup succeeds; otherwise it logs the first missing id's resource name and
 * returns null.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetCalendar2x2Item2Binding implements ViewBinding {
  /**
   * Same object as parentLayout, because bind casts the root for both.
   */
  private final LinearLayout rootView;

  public final ImageView itemPoint1;

  public final ImageView itemPoint2;

  public final RelativeLayout itemPointWrap1;

  public final RelativeLayout itemPointWrap2;

  public final TextView itemTime1;

  public final TextView itemTime2;

  public final TextView itemTitle1;

  public final TextView itemTitle2;

  public final LinearLayout parentLayout;

  /**
   * Private so instances come only from bind, after the eight lookups have each passed a null
   * check.
   */
  private AppwidgetCalendar2x2Item2Binding(LinearLayout rootView,
      ImageView itemPoint1, ImageView itemPoint2,
      RelativeLayout itemPointWrap1, RelativeLayout itemPointWrap2,
      TextView itemTime1, TextView itemTime2, TextView itemTitle1,
      TextView itemTitle2, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.itemPoint1 = itemPoint1;
    this.itemPoint2 = itemPoint2;
    this.itemPointWrap1 = itemPointWrap1;
    this.itemPointWrap2 = itemPointWrap2;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.parentLayout = parentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Item2Binding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Item2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Item2Binding bind(View rootView) {
    int id;
    // id holds the id being searched at each step, so a break carries out the first missing one;
    // because lookups go by kind, a layout missing both item_point2 and item_title1 reports
    // item_point2.
    missingId: {
      id = R.id.item_point1;
      ImageView itemPoint1 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPoint1 == null) {
        break missingId;
      }

      id = R.id.item_point2;
      ImageView itemPoint2 = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPoint2 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap1;
      RelativeLayout itemPointWrap1 = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPointWrap1 == null) {
        break missingId;
      }

      id = R.id.item_point_wrap2;
      RelativeLayout itemPointWrap2 = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPointWrap2 == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_time2;
      TextView itemTime2 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTime2 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTitle2 == null) {
        break missingId;
      }

      // The root doubles as parentLayout and must be a LinearLayout, or this cast throws.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetCalendar2x2Item2Binding((LinearLayout) rootView, itemPoint1, itemPoint2,
          itemPointWrap1, itemPointWrap2, itemTime1, itemTime2, itemTitle1, itemTitle2,
          parentLayout);
    }
    // Reached only through a break; the resource name of the failing id is logged and null is
    // returned to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
