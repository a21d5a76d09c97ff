/*
 * Holds the two child views of an edit layout under a LinearLayout root: a text view named copy
 * and an EditText. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind finds copy and then txt_et, and returns null after logging the first one missing.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoViewEditTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final EditText txtEt;

  private AppwidgetTodoViewEditTodoBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.copy = copy;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; no parent resolves its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the return value the inflated root, not parent, so bind can search under
    // the correct view.
    View root = inflater.inflate(R.layout.appwidget_todo_view_edit_todo, parent, false);
    // parent must be non-null for this branch, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewEditTodoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.copy;
      TextView copy = DeviceUtils.findViewByIdRecursive(R.id.copy, rootView);
      if (copy == null) {
        break missingId;
      }

      // Reached only when copy was found. If both views are absent, only copy is reported.
      id = R.id.txt_et;
      EditText txtEt = DeviceUtils.findViewByIdRecursive(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new AppwidgetTodoViewEditTodoBinding((LinearLayout) rootView, copy, txtEt);
    }
    // The failing ID becomes its resource name for the log before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
