/*
 * Provides typed access to a LinearLayout root holding a title text, two RadioButtons named
 * monday_btn and sunday_btn, and a RadioGroup. inflate builds the layout, adds it to a parent when
 * asked, and then calls bind. bind looks up the title, the two buttons and then the group, in that
 * order. The first view that is not found ends the lookups, is logged by resource name, and null
 * is returned.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoViewFeatureCalendarFirstDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton mondayBtn;

  @NonNull
  public final RadioButton sundayBtn;

  @NonNull
  public final RadioGroup toggleGroup;

  private AppwidgetTodoViewFeatureCalendarFirstDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton mondayBtn,
      @NonNull RadioButton sundayBtn, @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.mondayBtn = mondayBtn;
    this.sundayBtn = sundayBtn;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives an unplaced root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind starts from
    // the correct view.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_calendar_first_day, parent, false);
    // A true flag with a null parent throws inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureCalendarFirstDayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.monday_btn;
      RadioButton mondayBtn = DeviceUtils.findViewByIdRecursive(R.id.monday_btn, rootView);
      if (mondayBtn == null) {
        break missingId;
      }

      id = R.id.sunday_btn;
      RadioButton sundayBtn = DeviceUtils.findViewByIdRecursive(R.id.sunday_btn, rootView);
      if (sundayBtn == null) {
        break missingId;
      }

      // The group is looked up after both buttons. If sunday_btn and toggle_group are both
      // missing, the log names only sunday_btn.
      id = R.id.toggle_group;
      RadioGroup toggleGroup = DeviceUtils.findViewByIdRecursive(R.id.toggle_group, rootView);
      if (toggleGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new AppwidgetTodoViewFeatureCalendarFirstDayBinding((LinearLayout) rootView,
          featureTitleTv, mondayBtn, sundayBtn, toggleGroup);
    }
    // id still names the lookup that failed, and its resource name goes into the error log before
    // null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
