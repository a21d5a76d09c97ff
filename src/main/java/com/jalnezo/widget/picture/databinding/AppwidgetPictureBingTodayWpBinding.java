/*
 * Holds typed references to the views of the appwidget_picture_bing_today_wp layout. inflate
 * creates that layout and bind resolves the background frame, the text view and the two widget
 * layouts by id, reusing the root as parentLayout. If any of the four lookups fails, bind logs the
 * missing id's resource name and returns null.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureBingTodayWpBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  /**
   * Refers to the same view as rootView.
   */
  public final RelativeLayout parentLayout;

  public final TextView tv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetPictureBingTodayWpBinding(RelativeLayout rootView,
      FrameLayout bgLayout, RelativeLayout parentLayout, TextView tv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.tv = tv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureBingTodayWpBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureBingTodayWpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_picture_bing_today_wp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureBingTodayWpBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for logging: id is updated before each lookup, so a break reports the
      // absent view; with tv missing after bg_layout was found, id is R.id.tv.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // Root cast without an id; a root of another type throws rather than being logged.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tv, rootView);
      if (tv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureBingTodayWpBinding((RelativeLayout) rootView, bgLayout,
          parentLayout, tv, wgtTopLayout, wgtViewLayout);
    }
    // Logs the resource name of the missing view's id, then signals the failure to the caller with
    // null.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
