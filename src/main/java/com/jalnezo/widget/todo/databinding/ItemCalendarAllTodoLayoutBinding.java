/*
 * Wraps one row of the full calendar to-do list and gives typed access to its date text, delete
 * button, status checkbox, title text and card container. The inflate overloads create the row
 * layout and hand its root to bind, which looks up the five children in a fixed order and stops at
 * the first one that is absent. Callers keep the returned object so they don't have to search the
 * tree again for each child.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemCalendarAllTodoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageButton todoItemDelBtn;

  @NonNull
  public final CheckBox todoItemStatusIcon;

  @NonNull
  public final TextView todoItemTitle;

  @NonNull
  public final CardView todoLayout;

  private ItemCalendarAllTodoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull ImageButton todoItemDelBtn,
      @NonNull CheckBox todoItemStatusIcon, @NonNull TextView todoItemTitle,
      @NonNull CardView todoLayout) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.todoItemDelBtn = todoItemDelBtn;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
    this.todoLayout = todoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarAllTodoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarAllTodoLayoutBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
    // Passing false here while still giving the parent lets the parent's layout parameters apply
    // without attaching the row; attaching is left to the attachToParent check, and bind then
    // receives the row root, not the parent.
    View root = inflater.inflate(R.layout.item_calendar_all_todo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarAllTodoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = DeviceUtils.findViewByIdRecursive(R.id.date_tv,rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.todo_item_del_btn;
      ImageButton todoItemDelBtn = DeviceUtils.findViewByIdRecursive(R.id.todo_item_del_btn,rootView);
      if (todoItemDelBtn == null) {
        break missingId;
      }

      id = R.id.todo_item_status_icon;
      CheckBox todoItemStatusIcon = DeviceUtils.findViewByIdRecursive(R.id.todo_item_status_icon,rootView);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = DeviceUtils.findViewByIdRecursive(R.id.todo_item_title,rootView);
      if (todoItemTitle == null) {
        break missingId;
      }

      id = R.id.todo_layout;
      CardView todoLayout = DeviceUtils.findViewByIdRecursive(R.id.todo_layout,rootView);
      if (todoLayout == null) {
        break missingId;
      }
      // Reached only when all five children were found; the root itself must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemCalendarAllTodoLayoutBinding((LinearLayout) rootView, dateTv, todoItemDelBtn, todoItemStatusIcon, todoItemTitle, todoLayout);
    }DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
