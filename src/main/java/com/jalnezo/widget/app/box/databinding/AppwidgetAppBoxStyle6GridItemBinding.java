/*
 * Binds a style-6 grid cell layout, appwidget_app_box_style_6_grid_item, to typed fields: an icon,
 * a usage-time text and a progress image inside a progress layout. inflate inflates the layout and
 * passes the root to bind. bind looks up four children and treats the RelativeLayout root as
 * itemLayout. It returns an instance only when every lookup succeeds, and otherwise logs the first
 * missing ID and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxStyle6GridItemBinding implements ViewBinding {
  /**
   * The root view; itemLayout points to the same instance.
   */
  private final RelativeLayout rootView;

  public final ImageView appIconImg;

  public final TextView appUsageTimeTv;

  public final RelativeLayout itemLayout;

  public final ImageView progressBarImg;

  public final LinearLayout progressBarLayout;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxStyle6GridItemBinding(RelativeLayout rootView, ImageView appIconImg,
      TextView appUsageTimeTv, RelativeLayout itemLayout, ImageView progressBarImg,
      LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appUsageTimeTv = appUsageTimeTv;
    this.itemLayout = itemLayout;
    this.progressBarImg = progressBarImg;
    this.progressBarLayout = progressBarLayout;
  }

  public static AppwidgetAppBoxStyle6GridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxStyle6GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives correct layout params without attaching; addView below does
    // the attaching and needs a non-null parent.
    View view = inflater.inflate(R.layout.appwidget_app_box_style_6_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxStyle6GridItemBinding bind(View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the failed view; if
    // progress_bar_img is missing, id is R.id.progress_bar_img and progress_bar_layout is never
    // looked up.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = DeviceUtils.findViewByIdRecursive(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_usage_time_tv;
      TextView appUsageTimeTv = DeviceUtils.findViewByIdRecursive(R.id.app_usage_time_tv, rootView);
      if (appUsageTimeTv == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before the progress views are checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar_img;
      ImageView progressBarImg = DeviceUtils.findViewByIdRecursive(R.id.progress_bar_img, rootView);
      if (progressBarImg == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = DeviceUtils.findViewByIdRecursive(R.id.progress_bar_layout, rootView);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new AppwidgetAppBoxStyle6GridItemBinding((RelativeLayout) rootView, appIconImg,
          appUsageTimeTv, itemLayout, progressBarImg, progressBarLayout);
    }
    // The failed ID is turned into its resource name for the log, and the method returns null,
    // which callers must check.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
