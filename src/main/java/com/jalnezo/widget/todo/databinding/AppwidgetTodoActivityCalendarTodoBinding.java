/*
 * Binds the appwidget_todo_activity_calendar_todo layout: a LinearLayout root with a TextView, a
 * RecyclerView and an appcompat Toolbar. The inflate overloads build the tree and call bind, which
 * looks the children up in order and builds the binding only when all three exist. Otherwise it
 * logs the first missing id and returns null, so callers must check before using the fields.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoActivityCalendarTodoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView emptyTv;

  public final RecyclerView todoList;

  public final Toolbar toolbar;

  private AppwidgetTodoActivityCalendarTodoBinding(LinearLayout rootView, TextView emptyTv, RecyclerView todoList, Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.todoList = todoList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is built without a parent's layout params and left unattached; the
   * caller must add it somewhere itself.
   */
  public static AppwidgetTodoActivityCalendarTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoActivityCalendarTodoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_activity_calendar_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoActivityCalendarTodoBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // emptyTv is looked up first, so a layout missing both empty_tv and toolbar logs only
    // empty_tv.
    missingId: {
      TextView emptyTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.empty_tv, rootView);
      if (emptyTv == null) {
        id = R.id.empty_tv;
        break missingId;
      }

      RecyclerView todoList = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.todo_list, rootView);
      if (todoList == null) {
        id = R.id.todo_list;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every public field of the
      // result is non-null.
      return new AppwidgetTodoActivityCalendarTodoBinding((LinearLayout) rootView, emptyTv, todoList, toolbar);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
