/*
 * Wraps a LinearLayout root with one child title text view. inflate inflates the layout,
 * optionally adds it to a parent, and calls bind. bind makes a single lookup and returns null
 * after logging if the title is not found.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private AppwidgetTodoQuadrantSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the root itself, which bind takes as its starting view.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_spinner_item, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new AppwidgetTodoQuadrantSpinnerItemBinding((LinearLayout) rootView, title);
    }
    // There is only one lookup, so whenever this runs id is R.id.title, and the logged name is
    // always that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
