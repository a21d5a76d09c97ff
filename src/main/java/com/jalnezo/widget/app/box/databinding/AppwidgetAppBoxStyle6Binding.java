/*
 * Binds the appwidget_app_box_style_6 layout to typed fields: background and content frames, a
 * count text, an info area, a refresh image and the top and view containers. Callers reach bind
 * either through inflate or by passing an existing root. bind walks the seven required children in
 * a fixed order, building the instance only when all exist. The first missing child is logged by
 * resource name and the method returns null, so callers must check before touching any field.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxStyle6Binding implements ViewBinding {
  /**
   * The root view passed to bind; parentLayout refers to the same object.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout contentLayout;

  public final TextView countTv;

  public final LinearLayout infoLayout;

  public final RelativeLayout parentLayout;

  public final ImageView refreshBtn;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxStyle6Binding(RelativeLayout rootView, FrameLayout bgLayout,
      FrameLayout contentLayout, TextView countTv, LinearLayout infoLayout,
      RelativeLayout parentLayout, ImageView refreshBtn, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.countTv = countTv;
    this.infoLayout = infoLayout;
    this.parentLayout = parentLayout;
    this.refreshBtn = refreshBtn;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  /**
   * Inflates with no parent, so the layout's root has no container layout params and stays
   * detached.
   */
  public static AppwidgetAppBoxStyle6Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxStyle6Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false makes it build matching layout params,
    // while attaching stays under this method's control; a true attachToParent with a null parent
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.appwidget_app_box_style_6, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxStyle6Binding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing child; for
    // example, a layout without refresh_btn ends with id equal to R.id.refresh_btn and skips the
    // two container lookups.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = DeviceUtils.findViewByIdRecursive(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = DeviceUtils.findViewByIdRecursive(R.id.count_tv, rootView);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = DeviceUtils.findViewByIdRecursive(R.id.info_layout, rootView);
      if (infoLayout == null) {
        break missingId;
      }

      // The root itself becomes parentLayout; the cast throws ClassCastException if the root is
      // not a RelativeLayout, before refresh_btn is looked up.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_btn;
      ImageView refreshBtn = DeviceUtils.findViewByIdRecursive(R.id.refresh_btn, rootView);
      if (refreshBtn == null) {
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

      return new AppwidgetAppBoxStyle6Binding((RelativeLayout) rootView, bgLayout, contentLayout,
          countTv, infoLayout, parentLayout, refreshBtn, wgtTopLayout, wgtViewLayout);
    }
    // The numeric ID is turned into its resource name so the log names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    // Null is the only failure signal, so both inflate overloads pass it on to their callers
    // unchanged.
    return null;
  }
}
