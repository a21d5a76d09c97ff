/*
 * Binds the appwidget_text_card_marquee layout, whose RelativeLayout root holds a background
 * frame, a LinearLayout for the marquee, a square image, and top and view layouts. bind resolves
 * each child by id, with the root serving as parentLayout, and returns a binding, or null after
 * logging the id it could not find.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class AppwidgetTextCardMarqueeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  /**
   * Container for the marquee; this binding holds no TextView of its own.
   */
  public final LinearLayout marqueeLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetTextCardMarqueeBinding(RelativeLayout rootView,
      FrameLayout bgLayout, LinearLayout marqueeLayout,
      RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.marqueeLayout = marqueeLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTextCardMarqueeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTextCardMarqueeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so bind gets the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.appwidget_text_card_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardMarqueeBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      // Lookups run in the order bg_layout, marquee_layout, square, wgt_top_layout,
      // wgt_view_layout, and id always holds the one just tried.
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.marquee_layout;
      LinearLayout marqueeLayout = DeviceUtils.findViewByIdRecursive(R.id.marquee_layout, rootView);
      if (marqueeLayout == null) {
        break missingId;
      }

      // The root is cast and reused rather than looked up, so it needs no id and cannot trigger
      // the missing-view report.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetTextCardMarqueeBinding((RelativeLayout) rootView, bgLayout, marqueeLayout,
          parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the log, and the
    // method then returns null.
    DebugLog.logError("Missing required view with ID: ".concat(
    		rootView.getResources().getResourceName(id)));
        return null;
  }
}
