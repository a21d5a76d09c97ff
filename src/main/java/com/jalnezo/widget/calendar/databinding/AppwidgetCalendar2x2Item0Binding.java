/*
 * Gives typed access to the appwidget_calendar_2x2_item_0 layout: a FrameLayout root holding one
 * title text view. bind needs only that one lookup to succeed. If item_title1 is missing, bind
 * logs its resource name and returns null.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetCalendar2x2Item0Binding implements ViewBinding {
  /**
   * The same object is exposed as parentLayout, since both come from casting the root.
   */
  private final FrameLayout rootView;

  public final TextView itemTitle1;

  public final FrameLayout parentLayout;

  private AppwidgetCalendar2x2Item0Binding(FrameLayout rootView,
      TextView itemTitle1, FrameLayout parentLayout) {
    this.rootView = rootView;
    this.itemTitle1 = itemTitle1;
    this.parentLayout = parentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendar2x2Item0Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendar2x2Item0Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendar2x2Item0Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_title1;
      TextView itemTitle1 = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (itemTitle1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws; no id lookup is needed for it.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendar2x2Item0Binding((FrameLayout) rootView, itemTitle1, parentLayout);
    }
    // Reached only when item_title1 was not found, so the log always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
