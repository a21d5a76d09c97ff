/*
 * Inflates the appwidget_time_view_feature_sort layout and keeps typed references to its root
 * LinearLayout, four RadioButtons and two RadioGroups. Both inflate overloads end in bind, which
 * looks up the six ids in a fixed order. At the first null result, bind abandons the binding,
 * sends that id's resource name to DebugLog.error and returns null. When all six are found, the
 * private constructor stores them in final fields, so a binding always refers to the same views.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetTimeViewFeatureSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton asc;

  public final RadioButton count;

  public final RadioButton createTime;

  public final RadioButton desc;

  public final RadioGroup fieldToggleGroup;

  public final RadioGroup sortToggleGroup;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no child field
   * of a returned binding is null.
   */
  private AppwidgetTimeViewFeatureSortBinding(LinearLayout rootView, RadioButton asc,
      RadioButton count, RadioButton createTime, RadioButton desc, RadioGroup fieldToggleGroup,
      RadioGroup sortToggleGroup) {
    this.rootView = rootView;
    this.asc = asc;
    this.count = count;
    this.createTime = createTime;
    this.desc = desc;
    this.fieldToggleGroup = fieldToggleGroup;
    this.sortToggleGroup = sortToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeViewFeatureSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeViewFeatureSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater return the layout root itself.
    // Because the root is added here afterwards, passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeViewFeatureSortBinding bind(View rootView) {
    // A missing view breaks out of the block with its id recorded for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that the break carries the failing one. For example, a
      // missing create_time logs that name after asc and count were already found.
      id = R.id.asc;
      RadioButton asc = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.asc, rootView);
      if (asc == null) {
        break missingId;
      }

      id = R.id.count;
      RadioButton count = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.count, rootView);
      if (count == null) {
        break missingId;
      }

      id = R.id.create_time;
      RadioButton createTime = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.create_time, rootView);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.desc;
      RadioButton desc = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.desc, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.field_toggle_group;
      RadioGroup fieldToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.field_toggle_group, rootView);
      if (fieldToggleGroup == null) {
        break missingId;
      }

      id = R.id.sort_toggle_group;
      RadioGroup sortToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.sort_toggle_group, rootView);
      if (sortToggleGroup == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException here rather than
      // being logged.
      return new AppwidgetTimeViewFeatureSortBinding((LinearLayout) rootView, asc, count,
          createTime, desc, fieldToggleGroup, sortToggleGroup);
    }
    DebugLog.error("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}
