/*
 * Gives typed access to the views of a dialog input layout: a FrameLayout root with a button row,
 * two buttons, a spinner, a tips label, a title and a LineNumberEdittext. Either inflate overload
 * inflates the layout detached and hands the root to bind, optionally adding it to a parent first.
 * bind checks the seven children one at a time, in the order of the fields. The first child that
 * cannot be found stops the checks, and its resource name is logged. A binding object exists only
 * when all seven are present; otherwise every factory method returns null.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.widget.layout.LineNumberEdittext;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoQuadrantDialogInputBinding implements ViewBinding {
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
  public final TextView tipsTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LineNumberEdittext txtEt;

  private AppwidgetTodoQuadrantDialogInputBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button firstBtn, @NonNull Button secondlyBtn,
      @NonNull AppCompatSpinner spinner, @NonNull TextView tipsTv, @NonNull TextView title,
      @NonNull LineNumberEdittext txtEt) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.firstBtn = firstBtn;
    this.secondlyBtn = secondlyBtn;
    this.spinner = spinner;
    this.tipsTv = tipsTv;
    this.title = title;
    this.txtEt = txtEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that no parent holds; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the inflated root instead of the
    // parent, so bind and getRoot work on the dialog's own root.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_dialog_input, parent, false);
    // When this is true, parent has to be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantDialogInputBinding bind(@NonNull View rootView) {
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

      // tips_tv is checked after the spinner and before the title, so a layout that lacks both
      // tips_tv and title reports only tips_tv.
      id = R.id.tips_tv;
      TextView tipsTv = DeviceUtils.findViewByIdRecursive(R.id.tips_tv, rootView);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_et;
      LineNumberEdittext txtEt = DeviceUtils.findViewByIdRecursive(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, so this binding cannot wrap the
      // layout if its root changes type.
      return new AppwidgetTodoQuadrantDialogInputBinding((FrameLayout) rootView, btnLayout,
          firstBtn, secondlyBtn, spinner, tipsTv, title, txtEt);
    }
    // id still holds whichever ID failed last. getResourceName turns it into the full resource
    // name for the log message before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
