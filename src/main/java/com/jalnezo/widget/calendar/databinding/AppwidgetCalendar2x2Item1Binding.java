/*
 * Gives typed access to the appwidget_calendar_2x2_item_1 layout: a point image inside its
 * wrapper, a time text and a title text, all under a FrameLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the four children in a fixed order and
 * builds the binding only when all are found. Otherwise it logs the first missing id's resource
 * name and returns null.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetCalendar2x2Item1Binding implements ViewBinding {
  /**
   * Same object as parentLayout; bind casts the root once for each.
   */
  private final FrameLayout rootView;

  public final ImageView itemPoint;

  public final RelativeLayout itemPointWrap;

  public final TextView itemTime1;

  public final TextView itemTitle1;

  public final FrameLayout parentLayout;

  private AppwidgetCalendar2x2Item1Binding(FrameLayout rootView,
      ImageView itemPoint, RelativeLayout itemPointWrap,
      TextView itemTime1, TextView itemTitle1,
      FrameLayout parentLayout) {
    this.rootView = rootView;
    this.itemPoint = itemPoint;
    this.itemPointWrap = itemPointWrap;
    this.itemTime1 = itemTime1;
    this.itemTitle1 = itemTitle1;
    this.parentLayout = parentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Item1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Item1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Item1Binding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the first missing id in it; e.g. if
    // item_time1 is absent, item_point and item_point_wrap are found first, then id stays
    // R.id.item_time1.
    missingId: {
      id = R.id.item_point;
      ImageView itemPoint = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_point_wrap;
      RelativeLayout itemPointWrap = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemPointWrap == null) {
        break missingId;
      }

      id = R.id.item_time1;
      TextView itemTime1 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_title1;
      TextView itemTitle1 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      // The root serves as parentLayout and must be a FrameLayout, or this cast throws.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendar2x2Item1Binding((FrameLayout) rootView, itemPoint, itemPointWrap,
          itemTime1, itemTitle1, parentLayout);
    }
    // Only a break gets here; the failing id is logged by resource name and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
