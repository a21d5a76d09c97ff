/*
 * Binds the appwidget_todo_quadrant_activity_edit layout: a LinearLayout root with a RecyclerView
 * and an appcompat Toolbar. The inflate overloads build the tree and defer to bind. bind resolves
 * both children by id and returns the binding, or logs the first missing id and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantActivityEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private AppwidgetTodoQuadrantActivityEditBinding(LinearLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are ignored and the caller must attach the
   * returned root itself.
   */
  public static AppwidgetTodoQuadrantActivityEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoQuadrantActivityEditBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Lookups run in field order, recycler_view before toolbar; that order decides which id is
      // logged when both are absent.
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new AppwidgetTodoQuadrantActivityEditBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // Logging uses getResourceName, so the message shows the id's name rather than its integer
    // value.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
