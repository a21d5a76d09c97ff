/*
 * Binds the appwidget_todo_quadrant_activity_edit_title layout: a LinearLayout root with a
 * TextView, a RecyclerView, an appcompat Toolbar and an EditText. inflate builds the tree from the
 * layout resource and calls bind. bind resolves the four children in field order and returns a
 * binding only when all of them exist. Otherwise it logs the first missing id and returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantActivityEditTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView emptyTv;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final EditText txtEt;

  /**
   * Private, so a binding is built only by bind, with all four views non-null.
   */
  private AppwidgetTodoQuadrantActivityEditTitleBinding(LinearLayout rootView, TextView emptyTv, RecyclerView recyclerView, Toolbar toolbar, EditText txtEt) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtEt = txtEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit_title, parent, false);
    // attachToParent true requires a non-null parent; the root is appended as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTodoQuadrantActivityEditTitleBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The four checks share one exit: each null lookup sets id and breaks. For example, with
    // empty_tv and recycler_view present but toolbar missing, id becomes R.id.toolbar and txt_et
    // is never searched.
    missingId: {
      TextView emptyTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.empty_tv, rootView);
      if (emptyTv == null) {
        id = R.id.empty_tv;
        break missingId;
      }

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

      EditText txtEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.txt_et, rootView);
      if (txtEt == null) {
        id = R.id.txt_et;
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException for a root of another view
      // class.
      return new AppwidgetTodoQuadrantActivityEditTitleBinding((LinearLayout) rootView, emptyTv, recyclerView, toolbar, txtEt);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
