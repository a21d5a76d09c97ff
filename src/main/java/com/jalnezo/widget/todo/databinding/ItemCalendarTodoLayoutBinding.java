/*
 * Wraps a calendar to-do row that has a delete button, status checkbox, title text and card
 * container, but no date text. The inflate overloads create the layout and pass the root to bind,
 * which finds the four children by ID in order and gives up at the first missing one. The
 * resulting object lets adapters reach each child directly.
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

public final class ItemCalendarTodoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton todoItemDelBtn;

  @NonNull
  public final CheckBox todoItemStatusIcon;

  @NonNull
  public final TextView todoItemTitle;

  @NonNull
  public final CardView todoLayout;

  private ItemCalendarTodoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton todoItemDelBtn, @NonNull CheckBox todoItemStatusIcon,
      @NonNull TextView todoItemTitle, @NonNull CardView todoLayout) {
    this.rootView = rootView;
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
  public static ItemCalendarTodoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarTodoLayoutBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
    // The parent is used only for layout parameters here; the row is added to it by the
    // attachToParent branch, so the root handed to bind is always the row itself.
    View root = inflater.inflate(R.layout.item_calendar_todo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarTodoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Every child was found at this point; the cast requires the row's root to be a
      // LinearLayout.
      return new ItemCalendarTodoLayoutBinding((LinearLayout) rootView, todoItemDelBtn, todoItemStatusIcon, todoItemTitle, todoLayout);
    }DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
