/*
 * Binds a feature-picker layout made of a title text, a Material ChipGroup and six CheckBoxes.
 * inflate creates the layout and passes the root to bind. bind looks up the eight children in the
 * listed order and returns a binding holding them. If any is absent it logs the resource name of
 * the first missing id and returns null. The root must be a LinearLayout.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsViewFeaturePickHotTypeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * A ChipGroup from the Material Components library, found by the id flowLayout.
   */
  public final ChipGroup flowLayout;

  public final CheckBox r0Rb;

  public final CheckBox r16Rb;

  public final CheckBox r32Rb;

  public final CheckBox r4Rb;

  public final CheckBox r64Rb;

  public final CheckBox r8Rb;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsViewFeaturePickHotTypeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetNewsViewFeaturePickHotTypeBinding(LinearLayout rootView,
      TextView featureTitleTv, ChipGroup flowLayout, CheckBox r0Rb,
      CheckBox r16Rb, CheckBox r32Rb, CheckBox r4Rb,
      CheckBox r64Rb, CheckBox r8Rb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.r0Rb = r0Rb;
    this.r16Rb = r16Rb;
    this.r32Rb = r32Rb;
    this.r4Rb = r4Rb;
    this.r64Rb = r64Rb;
    this.r8Rb = r8Rb;
  }

  public static AppwidgetNewsViewFeaturePickHotTypeBinding bind(View rootView) {
    int id;
    // Any null lookup breaks here to the error path after the block, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      ChipGroup flowLayout = (ChipGroup)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      // The six CheckBoxes are checked in the order r_0, r_16, r_32, r_4, r_64, r_8, not by
      // number. If r_16 and r_4 are both missing, the log names r_16 because it is checked first.
      id = R.id.r_0_rb;
      CheckBox r0Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r0Rb == null) {
        break missingId;
      }

      id = R.id.r_16_rb;
      CheckBox r16Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r16Rb == null) {
        break missingId;
      }

      id = R.id.r_32_rb;
      CheckBox r32Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r32Rb == null) {
        break missingId;
      }

      id = R.id.r_4_rb;
      CheckBox r4Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r4Rb == null) {
        break missingId;
      }

      id = R.id.r_64_rb;
      CheckBox r64Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r64Rb == null) {
        break missingId;
      }

      id = R.id.r_8_rb;
      CheckBox r8Rb = (CheckBox)DeviceUtils.findViewByIdRecursive(id, rootView);
      if (r8Rb == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout throws ClassCastException.
      return new AppwidgetNewsViewFeaturePickHotTypeBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout, r0Rb, r16Rb, r32Rb, r4Rb, r64Rb, r8Rb);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // Signals a missing required view; callers must null-check before using the fields.
    return null;
  }

  public static AppwidgetNewsViewFeaturePickHotTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the parent only a source of layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.appwidget_news_view_feature_pick_hot_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The view stays in parent even if bind then returns null.
    return bind(root);
  }
}
