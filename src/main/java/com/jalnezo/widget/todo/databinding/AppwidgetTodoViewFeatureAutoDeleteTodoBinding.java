/*
 * Binds a settings layout under a LinearLayout root: three RadioButtons, a RadioGroup and two
 * title text views. inflate inflates the layout, optionally adds it to a parent, and forwards the
 * root to bind. bind looks up the six views one at a time, in field order. The group is checked
 * third, between the second and third buttons. A binding is created only when all six are found;
 * otherwise bind logs the first missing view's name and returns null.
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

public final class AppwidgetTodoViewFeatureAutoDeleteTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton afterDelRb;

  @NonNull
  public final RadioButton afterNoCheckRb;

  @NonNull
  public final RadioGroup delModeGroup1;

  @NonNull
  public final RadioButton noDelRb;

  @NonNull
  public final TextView normalBooleanTitle;

  @NonNull
  public final TextView vipBooleanTitle;

  private AppwidgetTodoViewFeatureAutoDeleteTodoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton afterDelRb, @NonNull RadioButton afterNoCheckRb,
      @NonNull RadioGroup delModeGroup1, @NonNull RadioButton noDelRb,
      @NonNull TextView normalBooleanTitle, @NonNull TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.afterDelRb = afterDelRb;
    this.afterNoCheckRb = afterNoCheckRb;
    this.delModeGroup1 = delModeGroup1;
    this.noDelRb = noDelRb;
    this.normalBooleanTitle = normalBooleanTitle;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root instead of parent, which bind and
    // getRoot rely on.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_auto_delete_todo, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureAutoDeleteTodoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.after_del_rb;
      RadioButton afterDelRb = DeviceUtils.findViewByIdRecursive(R.id.after_del_rb, rootView);
      if (afterDelRb == null) {
        break missingId;
      }

      id = R.id.after_no_check_rb;
      RadioButton afterNoCheckRb = DeviceUtils.findViewByIdRecursive(R.id.after_no_check_rb, rootView);
      if (afterNoCheckRb == null) {
        break missingId;
      }

      // The group is checked only after two of the buttons are found. If both del_mode_group1 and
      // no_del_rb are missing, only del_mode_group1 is logged, because the first failure ends the
      // block.
      id = R.id.del_mode_group1;
      RadioGroup delModeGroup1 = DeviceUtils.findViewByIdRecursive(R.id.del_mode_group1, rootView);
      if (delModeGroup1 == null) {
        break missingId;
      }

      id = R.id.no_del_rb;
      RadioButton noDelRb = DeviceUtils.findViewByIdRecursive(R.id.no_del_rb, rootView);
      if (noDelRb == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      // The last lookup. A failure here means the other five views exist and id is
      // R.id.vip_boolean_title.
      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // after every lookup has passed.
      return new AppwidgetTodoViewFeatureAutoDeleteTodoBinding((LinearLayout) rootView, afterDelRb,
          afterNoCheckRb, delModeGroup1, noDelRb, normalBooleanTitle, vipBooleanTitle);
    }
    // id holds the first failed ID, and getResourceName turns it into the readable name that is
    // logged.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
