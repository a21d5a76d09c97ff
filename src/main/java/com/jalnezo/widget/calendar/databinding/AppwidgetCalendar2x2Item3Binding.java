/*
 * Binds the calendar 2x2 item 3 layout, a LinearLayout root holding three dot ImageViews, three
 * RelativeLayout wrappers, two time TextViews and three title TextViews. inflate produces the view
 * tree and passes it to bind, which resolves all eleven children by id before building the holder.
 * The holder exposes each child as a public final field; when any child is missing, the caller
 * gets null rather than a partial binding.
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

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCalendar2x2Item3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView itemPoint1;

  public final ImageView itemPoint2;

  public final ImageView itemPoint3;

  public final RelativeLayout itemPointWrap;

  public final RelativeLayout itemPointWrap1;

  public final RelativeLayout itemPointWrap2;

  public final TextView itemTime1;

  public final TextView itemTime2;

  public final TextView itemTitle1;

  public final TextView itemTitle2;

  public final TextView itemTitle3;

  /**
   * Only bind calls this, after every lookup succeeded, so all eleven fields are non-null.
   */
  private AppwidgetCalendar2x2Item3Binding(LinearLayout rootView, ImageView itemPoint1, ImageView itemPoint2, ImageView itemPoint3, RelativeLayout itemPointWrap, RelativeLayout itemPointWrap1, RelativeLayout itemPointWrap2, TextView itemTime1, TextView itemTime2, TextView itemTitle1, TextView itemTitle2, TextView itemTitle3) {
    this.rootView = rootView;
    this.itemPoint1 = itemPoint1;
    this.itemPoint2 = itemPoint2;
    this.itemPoint3 = itemPoint3;
    this.itemPointWrap = itemPointWrap;
    this.itemPointWrap1 = itemPointWrap1;
    this.itemPointWrap2 = itemPointWrap2;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.itemTitle3 = itemTitle3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Item3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Item3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is attached below when
    // requested, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCalendar2x2Item3Binding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each miss stores its id and breaks out, which is the only route to the log after the block,
    // so id is always assigned when read there.
    missingId: {
      // A found view of another class makes its cast throw ClassCastException instead of returning
      // null.
      ImageView itemPoint1 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.item_point1, rootView);
      if (itemPoint1 == null) {
        id = R.id.item_point1;
        break missingId;
      }

      ImageView itemPoint2 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.item_point2, rootView);
      if (itemPoint2 == null) {
        id = R.id.item_point2;
        break missingId;
      }

      ImageView itemPoint3 = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.item_point3, rootView);
      if (itemPoint3 == null) {
        id = R.id.item_point3;
        break missingId;
      }

      RelativeLayout itemPointWrap = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.item_point_wrap, rootView);
      if (itemPointWrap == null) {
        id = R.id.item_point_wrap;
        break missingId;
      }

      RelativeLayout itemPointWrap1 = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.item_point_wrap1, rootView);
      if (itemPointWrap1 == null) {
        id = R.id.item_point_wrap1;
        break missingId;
      }

      RelativeLayout itemPointWrap2 = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.item_point_wrap2, rootView);
      if (itemPointWrap2 == null) {
        id = R.id.item_point_wrap2;
        break missingId;
      }

      TextView itemTime1 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.item_time1, rootView);
      if (itemTime1 == null) {
        id = R.id.item_time1;
        break missingId;
      }

      TextView itemTime2 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.item_time2, rootView);
      if (itemTime2 == null) {
        id = R.id.item_time2;
        break missingId;
      }

      TextView itemTitle1 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.item_title1, rootView);
      if (itemTitle1 == null) {
        id = R.id.item_title1;
        break missingId;
      }

      TextView itemTitle2 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.item_title2, rootView);
      if (itemTitle2 == null) {
        id = R.id.item_title2;
        break missingId;
      }

      // Example: with only item_title3 absent, the ten lookups above succeed and are discarded, id
      // becomes item_title3, the log reports that name and bind returns null.
      TextView itemTitle3 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.item_title3, rootView);
      if (itemTitle3 == null) {
        id = R.id.item_title3;
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new AppwidgetCalendar2x2Item3Binding((LinearLayout) rootView, itemPoint1, itemPoint2, itemPoint3, itemPointWrap, itemPointWrap1, itemPointWrap2, itemTime1, itemTime2, itemTitle1, itemTitle2, itemTitle3);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the log line
    // is readable.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
