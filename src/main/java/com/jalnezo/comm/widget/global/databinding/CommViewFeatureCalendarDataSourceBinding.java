/*
 * Holds the views of the calendar data source layout. inflate builds the tree from its layout
 * resource, then bind finds four required views by id and passes them, with the root, to the
 * private constructor. A caller therefore gets either a binding whose fields are all non-null, or
 * null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureCalendarDataSourceBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. If the root is any other type, bind throws
   * ClassCastException after all the lookups succeed.
   */
  private final LinearLayout rootView;

  public final RadioButton androidBtn;

  public final RadioGroup calendarDataSourceToggleGroup;

  public final TextView featureTitleTv;

  public final RadioButton manufacturerBtn;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureCalendarDataSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureCalendarDataSourceBinding(LinearLayout rootView,
      RadioButton androidBtn, RadioGroup calendarDataSourceToggleGroup, TextView featureTitleTv,
      RadioButton manufacturerBtn) {
    this.rootView = rootView;
    this.androidBtn = androidBtn;
    this.calendarDataSourceToggleGroup = calendarDataSourceToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.manufacturerBtn = manufacturerBtn;
  }

  public static CommViewFeatureCalendarDataSourceBinding bind(View rootView) {
    int id;
    // Each lookup writes its id before searching. A break out of this labeled block therefore
    // leaves id naming the first missing view, checked in the order android_btn, toggle group,
    // title, manufacturer_btn.
    missingId: {
      id = R.id.android_btn;
      RadioButton androidBtn = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (androidBtn == null) {
        break missingId;
      }

      id = R.id.calendar_data_source_toggle_group;
      RadioGroup calendarDataSourceToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (calendarDataSourceToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.manufacturer_btn;
      RadioButton manufacturerBtn = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (manufacturerBtn == null) {
        break missingId;
      }

      return new CommViewFeatureCalendarDataSourceBinding((LinearLayout) rootView, androidBtn,
          calendarDataSourceToggleGroup, featureTitleTv, manufacturerBtn);
    }
    // Reached only by a break. The log names the missing view's resource, and bind returns null
    // instead of throwing, so callers must check the result.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureCalendarDataSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false but parent is still passed, so parent supplies the layout params.
    // Attaching happens by hand below, and that throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.comm_view_feature_calendar_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
