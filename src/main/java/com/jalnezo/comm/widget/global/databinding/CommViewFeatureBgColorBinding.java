/*
 * Binds the comm_view_feature_bg_color layout: a LinearLayout root holding three LinearLayouts, a
 * ColorListPickerView and two TextViews. inflate builds the tree with optional attachment and
 * passes the root to bind. bind resolves the six ids in sequence, keeping the current id in a
 * local so that an early exit from the labeled block can log which one was missing. Only a full
 * set of views yields an instance; any miss yields null after a single error log.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgColorBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * allTpChip, colorLibChip and paletteChip are typed as LinearLayout, so each must be a
   * LinearLayout in the layout for bind's casts to succeed.
   */
  public final LinearLayout allTpChip;

  public final LinearLayout colorLibChip;

  public final ColorListPickerView colorPicker;

  public final TextView featureTitleTv;

  public final LinearLayout paletteChip;

  public final TextView resetTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that creates a detached root: no parent for layout params and no addView.
   */
  public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgColorBinding(LinearLayout rootView, LinearLayout allTpChip,
      LinearLayout colorLibChip, ColorListPickerView colorPicker, TextView featureTitleTv,
      LinearLayout paletteChip, TextView resetTv) {
    this.rootView = rootView;
    this.allTpChip = allTpChip;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.featureTitleTv = featureTitleTv;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
  }

  public static CommViewFeatureBgColorBinding bind(View view) {
    int id;
    // Lookups run in alphabetical order of the id names, which decides what is reported when
    // several views are missing. For example, if both palette_chip and reset_tv are absent, only
    // palette_chip is logged, because the block exits before reset_tv is tried.
    missingId: {
      id = R.id.all_tp_chip;
      LinearLayout allTpChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.all_tp_chip, view);
      if (allTpChip == null) {
        break missingId;
      }

      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.color_lib_chip, view);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // ColorListPickerView is the only custom type here. A view of another class under
      // color_picker throws ClassCastException rather than taking the null branch.
      ColorListPickerView colorPicker = (ColorListPickerView) DeviceUtils.findViewByIdRecursive(R.id.color_picker, view);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.palette_chip, view);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.reset_tv, view);
      if (resetTv == null) {
        break missingId;
      }

      // All six references are non-null at this point, and the root cast requires a LinearLayout.
      return new CommViewFeatureBgColorBinding((LinearLayout) view, allTpChip, colorLibChip,
          colorPicker, featureTitleTv, paletteChip, resetTv);
    }
    // The log uses the id left by the last assignment before the break, and the method then gives
    // back null instead of throwing.
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then attached manually, so a null parent is only
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
