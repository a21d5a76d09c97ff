/*
 * Binds the appwidget_todo_quadrant_activity_edit_item layout: a LinearLayout root with two
 * TextViews and an ImageView. inflate builds the tree and calls bind. bind finds the children by
 * id in the order subTitle, tag, title and returns the binding only when all three exist;
 * otherwise it logs the first missing id and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantActivityEditItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView subTitle;

  public final ImageView tag;

  public final TextView title;

  private AppwidgetTodoQuadrantActivityEditItemBinding(LinearLayout rootView, TextView subTitle, ImageView tag, TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.tag = tag;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one code path. The root always
    // gets a given parent's layout params, and is attached only on request.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoQuadrantActivityEditItemBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView subTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.sub_title, rootView);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      ImageView tag = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.tag, rootView);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }

      // title is checked last, so it is logged only when subTitle and tag were both found.
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new AppwidgetTodoQuadrantActivityEditItemBinding((LinearLayout) rootView, subTitle, tag, title);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
