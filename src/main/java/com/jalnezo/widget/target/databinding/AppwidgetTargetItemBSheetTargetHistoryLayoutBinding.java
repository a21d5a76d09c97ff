/*
 * Binds one history row layout and exposes its root LinearLayout and three TextViews: added
 * number, remark and time. inflate inflates the row and delegates to bind. bind finds each
 * TextView by id under the root in a fixed order and builds the instance only when all three
 * exist. Otherwise it reports the first missing id to DebugLog and returns null.
 */
package com.jalnezo.widget.target.databinding;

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

public final class AppwidgetTargetItemBSheetTargetHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNumTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView timeTv;

  private AppwidgetTargetItemBSheetTargetHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNumTv, @NonNull TextView remarkTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addNumTv = addNumTv;
    this.remarkTv = remarkTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row; addView below attaches it only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_target_item_b_sheet_target_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so on a break it names the first absent view. For example, if
    // add_num_tv and remark_tv exist but time_tv does not, time_tv's resource name is reported.
    int id;
    missingId: {
      id = R.id.add_num_tv;
      TextView addNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addNumTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (timeTv == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new AppwidgetTargetItemBSheetTargetHistoryLayoutBinding((LinearLayout) rootView, addNumTv, remarkTv,
          timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
