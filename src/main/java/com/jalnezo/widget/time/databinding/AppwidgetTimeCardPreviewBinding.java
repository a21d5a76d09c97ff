/*
 * Binds the card preview layout to a holder of one ImageView and three TextViews, with the
 * RelativeLayout root reused as parentLayout. inflate loads the layout resource and passes its
 * root to bind. bind searches the four ids in order and returns null after logging the first one
 * it cannot find.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeCardPreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final TextView dayNumTv;

  public final TextView dayTv;

  public final RelativeLayout parentLayout;

  public final TextView timeNameTv;

  private AppwidgetTimeCardPreviewBinding(RelativeLayout rootView,
      ImageView bgImg, TextView dayNumTv, TextView dayTv,
      RelativeLayout parentLayout, TextView timeNameTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.dayNumTv = dayNumTv;
    this.dayTv = dayTv;
    this.parentLayout = parentLayout;
    this.timeNameTv = timeNameTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeCardPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeCardPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent adds the root to parent afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_time_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeCardPreviewBinding bind(View rootView) {
    int id;
    // If bg_img is found but day_num_tv is not, id still holds R.id.day_num_tv at the break, and
    // that name is what gets logged.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.day_num_tv;
      TextView dayNumTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_num_tv, rootView);
      if (dayNumTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.day_tv, rootView);
      if (dayTv == null) {
        break missingId;
      }

      // Cast from the root, not searched, so a root that is not a RelativeLayout throws here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_name_tv;
      TextView timeNameTv = (TextView) DeviceUtils.findViewByIdRecursive(com.chenying.huawei.dialogwidget.R.id.time_name_tv, rootView);
      if (timeNameTv == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView and parentLayout get the same instance.
      return new AppwidgetTimeCardPreviewBinding((RelativeLayout) rootView, bgImg, dayNumTv, dayTv,
          parentLayout, timeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
