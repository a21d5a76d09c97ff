/*
 * Binds a list item layout, appwidget_app_box_item, made of an icon and a title inside a
 * LinearLayout root, to typed fields. inflate inflates the layout and then calls bind. bind
 * returns an instance only when both children are found; otherwise it logs the missing ID's
 * resource name and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxItemBinding implements ViewBinding {
  /**
   * The LinearLayout root; parentLayout refers to the same instance.
   */
  private final LinearLayout rootView;

  public final ImageView appIconImg;

  public final TextView appTitleTv;

  public final LinearLayout parentLayout;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxItemBinding(LinearLayout rootView, ImageView appIconImg, TextView appTitleTv,
      LinearLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appTitleTv = appTitleTv;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetAppBoxItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view, so attachToParent
    // true needs a non-null parent.
    View view = inflater.inflate(R.layout.appwidget_app_box_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = DeviceUtils.findViewByIdRecursive(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = DeviceUtils.findViewByIdRecursive(R.id.app_title_tv, rootView);
      if (appTitleTv == null) {
        break missingId;
      }

      // The root is reused as parentLayout rather than looked up, so it must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetAppBoxItemBinding((LinearLayout) rootView, appIconImg, appTitleTv,
          parentLayout);
    }
    // If app_icon_img is absent, id is still R.id.app_icon_img here and the title lookup never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
