/*
 * Binds the add-log history bottom sheet and exposes its root LinearLayout, a title TextView, a
 * close Button and a ListView. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up the three children by id under the root in a fixed order. If any lookup comes back
 * null, bind reports the missing id's resource name to DebugLog and returns null instead of a
 * binding.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ListView historyList;

  private AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull Button closeBtn, @NonNull ListView historyList) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBtn = closeBtn;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_add_target_log_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a failed check leaves it pointing at the missing
    // view. For example, if bottom_sheet_title is found but close_btn is absent, close_btn is
    // reported and history_list is never searched.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = (Button) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = (ListView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed; the child checks above do
      // not test the root's type.
      return new AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding((LinearLayout) rootView, bottomSheetTitle,
          closeBtn, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
