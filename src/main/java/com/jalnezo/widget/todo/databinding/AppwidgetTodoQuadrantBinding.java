/*
 * Binds the appwidget_todo_quadrant layout: a RelativeLayout root holding four ListViews. inflate
 * builds the tree and calls bind. bind looks the lists up in field order, left_bottom, left_top,
 * right_bottom, right_top, and returns the binding only when all four are found. Otherwise it logs
 * the first missing id and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView leftBottomList;

  public final ListView leftTopList;

  public final ListView rightBottomList;

  public final ListView rightTopList;

  /**
   * Constructor arguments follow field order, which is also the lookup order in bind.
   */
  private AppwidgetTodoQuadrantBinding(RelativeLayout rootView, ListView leftBottomList, ListView leftTopList, ListView rightBottomList, ListView rightTopList) {
    this.rootView = rootView;
    this.leftBottomList = leftBottomList;
    this.leftTopList = leftTopList;
    this.rightBottomList = rightBottomList;
    this.rightTopList = rightTopList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's XML layout params are ignored, and the caller attaches the
   * returned root itself.
   */
  public static AppwidgetTodoQuadrantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoQuadrantBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Each lookup casts to ListView; a view of another class under these ids throws
      // ClassCastException instead of being logged as missing.
      ListView leftBottomList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.left_bottom_list, rootView);
      if (leftBottomList == null) {
        id = R.id.left_bottom_list;
        break missingId;
      }

      ListView leftTopList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.left_top_list, rootView);
      if (leftTopList == null) {
        id = R.id.left_top_list;
        break missingId;
      }

      ListView rightBottomList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.right_bottom_list, rootView);
      if (rightBottomList == null) {
        id = R.id.right_bottom_list;
        break missingId;
      }

      ListView rightTopList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.right_top_list, rootView);
      if (rightTopList == null) {
        id = R.id.right_top_list;
        break missingId;
      }

      // Reached only when all four lists are non-null; a root of a class other than RelativeLayout
      // throws ClassCastException here.
      return new AppwidgetTodoQuadrantBinding((RelativeLayout) rootView, leftBottomList, leftTopList, rightBottomList, rightTopList);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
