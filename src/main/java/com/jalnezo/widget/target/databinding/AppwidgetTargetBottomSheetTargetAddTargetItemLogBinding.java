/*
 * Binds the add-log bottom sheet layout and exposes its root LinearLayout, one Button, one title
 * TextView and three EditText fields as typed fields. Both inflate overloads inflate the layout
 * resource and pass the result to bind. bind looks up each child by id under the root in a fixed
 * order and builds the instance only when all five are found. If any view is missing, bind passes
 * that id's resource name to DebugLog.reportError and returns null, so callers of any factory here
 * must handle a null result.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final EditText targetLastNumEt;

  @NonNull
  public final EditText targetNumEt;

  @NonNull
  public final EditText targetRemarkEt;

  private AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding(@NonNull LinearLayout rootView,
      @NonNull Button addBtn, @NonNull TextView bottomSheetTitle, @NonNull EditText targetLastNumEt,
      @NonNull EditText targetNumEt, @NonNull EditText targetRemarkEt) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomSheetTitle = bottomSheetTitle;
    this.targetLastNumEt = targetLastNumEt;
    this.targetNumEt = targetNumEt;
    this.targetRemarkEt = targetRemarkEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView means the parent is used only to resolve layout
    // params; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_add_target_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view. For
    // example, if add_btn is found but bottom_sheet_title is not, the report carries
    // bottom_sheet_title's name and the later lookups never run.
    int id;
    missingId: {
      id = R.id.add_btn;
      Button addBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.target_last_num_et;
      EditText targetLastNumEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetLastNumEt == null) {
        break missingId;
      }

      id = R.id.target_num_et;
      EditText targetNumEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetNumEt == null) {
        break missingId;
      }

      id = R.id.target_remark_et;
      EditText targetRemarkEt = (EditText) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (targetRemarkEt == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding((LinearLayout) rootView, addBtn,
          bottomSheetTitle, targetLastNumEt, targetNumEt, targetRemarkEt);
    }
    // getResourceName returns the full package:type/entry form of the id, which goes into the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
