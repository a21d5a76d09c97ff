/*
 * Provides fields for the four child views of one list-item layout, under a LinearLayout root: a
 * text view named del_line_tv, a FrameLayout content container, a status ImageView and a title
 * text. inflate turns the layout into views and passes the root to bind. bind resolves each child
 * in the order of the fields. A missing child ends the lookups, and its resource name is logged
 * with null as the result. Because the fields are final and set only in the private constructor, a
 * binding never refers to a partly found layout.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delLineTv;

  @NonNull
  public final FrameLayout todoContentLayout;

  @NonNull
  public final ImageView todoItemStatusIcon;

  @NonNull
  public final TextView todoItemTitle;

  private AppwidgetTodoQuadrantItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delLineTv, @NonNull FrameLayout todoContentLayout,
      @NonNull ImageView todoItemStatusIcon, @NonNull TextView todoItemTitle) {
    this.rootView = rootView;
    this.delLineTv = delLineTv;
    this.todoContentLayout = todoContentLayout;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the item's own root. This lets bind work on the
    // item even when parent is supplied.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_item, parent, false);
    // Attaching needs a non-null parent; a true flag with null throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.del_line_tv;
      TextView delLineTv = DeviceUtils.findViewByIdRecursive(R.id.del_line_tv, rootView);
      if (delLineTv == null) {
        break missingId;
      }

      id = R.id.todo_content_layout;
      FrameLayout todoContentLayout = DeviceUtils.findViewByIdRecursive(R.id.todo_content_layout, rootView);
      if (todoContentLayout == null) {
        break missingId;
      }

      id = R.id.todo_item_status_icon;
      ImageView todoItemStatusIcon = DeviceUtils.findViewByIdRecursive(R.id.todo_item_status_icon, rootView);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = DeviceUtils.findViewByIdRecursive(R.id.todo_item_title, rootView);
      if (todoItemTitle == null) {
        break missingId;
      }

      // All four children were found by now. The cast still requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AppwidgetTodoQuadrantItemBinding((LinearLayout) rootView, delLineTv,
          todoContentLayout, todoItemStatusIcon, todoItemTitle);
    }
    // Converts the failed ID into its full resource name so the log shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
