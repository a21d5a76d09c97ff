/*
 * Binds a LinearLayout root holding an ImageView named allow and a title text. inflate builds the
 * layout and forwards its root to bind, after adding it to a parent when asked. bind looks up
 * allow first and title second, and returns null after logging the first missing one.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantSpinnerItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allow;

  @NonNull
  public final TextView title;

  private AppwidgetTodoQuadrantSpinnerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView allow, @NonNull TextView title) {
    this.rootView = rootView;
    this.allow = allow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is an unattached root with no parent to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which keeps bind working
    // on the right view.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_spinner_item2, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantSpinnerItem2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.allow;
      ImageView allow = DeviceUtils.findViewByIdRecursive(R.id.allow, rootView);
      if (allow == null) {
        break missingId;
      }

      // This lookup runs only when allow was found. A layout missing both views therefore logs
      // allow alone.
      id = R.id.title;
      TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; another root type throws
      // ClassCastException.
      return new AppwidgetTodoQuadrantSpinnerItem2Binding((LinearLayout) rootView, allow, title);
    }
    // id names the failed lookup, and its resource name goes into the error log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
