/*
 * Holds direct references to the views of one inflated dialog layout: a FrameLayout root with a
 * button row, two buttons, a spinner, a title and a text field. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up all six children in a fixed order and
 * constructs the binding only when every lookup returns a view. If any lookup fails, bind logs the
 * resource name of the first missing view and returns null, so every entry point can yield null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantDialogEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final Button secondlyBtn;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txtEt;

  private AppwidgetTodoQuadrantDialogEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button firstBtn, @NonNull Button secondlyBtn,
      @NonNull AppCompatSpinner spinner, @NonNull TextView title, @NonNull EditText txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.firstBtn = firstBtn;
    this.secondlyBtn = secondlyBtn;
    this.spinner = spinner;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so that inflate returns the layout root itself, which bind needs,
    // rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_dialog_edit, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = DeviceUtils.findViewByIdRecursive(R.id.btn_layout, rootView);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = DeviceUtils.findViewByIdRecursive(R.id.first_btn, rootView);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.secondly_btn;
      Button secondlyBtn = DeviceUtils.findViewByIdRecursive(R.id.secondly_btn, rootView);
      if (secondlyBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = DeviceUtils.findViewByIdRecursive(R.id.spinner, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = DeviceUtils.findViewByIdRecursive(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all six children were found.
      return new AppwidgetTodoQuadrantDialogEditBinding((FrameLayout) rootView, btnLayout,
          firstBtn, secondlyBtn, spinner, title, txtEt);
    }
    // This line is reached only through a break, so id names the lookup that failed. If first_btn
    // is absent, btn_layout was already found and id equals R.id.first_btn, so that name is
    // logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
