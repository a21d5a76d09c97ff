/*
 * Binds the appwidget_todo_card_calendar layout, a RelativeLayout root holding one GridView.
 * inflate builds the tree and hands it to bind. bind returns the binding when the GridView is
 * found, and otherwise logs its resource name and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoCardCalendarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final GridView calendarList;

  private AppwidgetTodoCardCalendarBinding(RelativeLayout rootView, GridView calendarList) {
    this.rootView = rootView;
    this.calendarList = calendarList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoCardCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoCardCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_card_calendar, parent, false);
    // parent must be non-null here; the inflated root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoCardCalendarBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // With a single required view the labeled block has one exit, and this null check decides
      // between the return below and the log after the block.
      GridView calendarList = (GridView) DeviceUtils.findViewByIdRecursive(R.id.calendar_list, rootView);
      if (calendarList == null) {
        id = R.id.calendar_list;
        break missingId;
      }

      return new AppwidgetTodoCardCalendarBinding((RelativeLayout) rootView, calendarList);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
