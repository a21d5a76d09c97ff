/*
 * Holds the views of the font color layout: two LinearLayout chips, a ColorListPickerView, a reset
 * TextView and a title TextView under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which looks up the five views by id in turn. bind either constructs the binding with all
 * of them, or logs the first missing one and returns null.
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

public final class CommViewFeatureFontColorBinding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it as a LinearLayout, the type it was cast to there.
   */
  private final LinearLayout rootView;

  public final LinearLayout colorLibChip;

  public final ColorListPickerView colorPicker;

  public final LinearLayout paletteChip;

  public final TextView resetTv;

  public final TextView titleTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureFontColorBinding(LinearLayout rootView, LinearLayout colorLibChip,
      ColorListPickerView colorPicker, LinearLayout paletteChip, TextView resetTv,
      TextView titleTv) {
    this.rootView = rootView;
    this.colorLibChip = colorLibChip;
    this.colorPicker = colorPicker;
    this.paletteChip = paletteChip;
    this.resetTv = resetTv;
    this.titleTv = titleTv;
  }

  public static CommViewFeatureFontColorBinding bind(View rootView) {
    int id;
    // A break out of this block carries the id last assigned, so the log line names the first
    // absent view in lookup order: color_lib_chip, color_picker, palette_chip, reset_tv, title_tv.
    missingId: {
      id = R.id.color_lib_chip;
      LinearLayout colorLibChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colorLibChip == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // The cast to ColorListPickerView throws ClassCastException if a view with this id exists
      // but has a different class.
      ColorListPickerView colorPicker = (ColorListPickerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.palette_chip;
      LinearLayout paletteChip = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (paletteChip == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      return new CommViewFeatureFontColorBinding((LinearLayout) rootView, colorLibChip, colorPicker,
          paletteChip, resetTv, titleTv);
    }
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureFontColorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false keeps parent's layout params on the
    // root; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.comm_view_feature_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
