/*
 * Binds the appwidget_time_style_1_body_bg_feature layout: a LinearLayout root holding a title
 * TextView and three ImageViews. inflate builds the tree and passes its root to bind. bind
 * resolves the children by id in declaration order and yields the binding only when all four
 * exist. Otherwise it logs the first missing id and returns null.
 */
package com.jalnezo.widget.time.databinding;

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

public final class AppwidgetTimeStyle1BodyBgFeatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView creaseImg;

  public final TextView featureTitleTv;

  public final ImageView gridImg;

  public final ImageView pointImg;

  private AppwidgetTimeStyle1BodyBgFeatureBinding(LinearLayout rootView, ImageView creaseImg, TextView featureTitleTv, ImageView gridImg, ImageView pointImg) {
    this.rootView = rootView;
    this.creaseImg = creaseImg;
    this.featureTitleTv = featureTitleTv;
    this.gridImg = gridImg;
    this.pointImg = pointImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeStyle1BodyBgFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeStyle1BodyBgFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled here instead of by LayoutInflater; inflating with false still lets
    // a non-null parent provide layout params.
    View root = inflater.inflate(R.layout.appwidget_time_style_1_body_bg_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTimeStyle1BodyBgFeatureBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Each cast assumes the view under that id has the declared type; a different view class
      // throws ClassCastException instead of being logged as missing.
      ImageView creaseImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.crease_img, rootView);
      if (creaseImg == null) {
        id = R.id.crease_img;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      ImageView gridImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.grid_img, rootView);
      if (gridImg == null) {
        id = R.id.grid_img;
        break missingId;
      }

      ImageView pointImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.point_img, rootView);
      if (pointImg == null) {
        id = R.id.point_img;
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class.
      return new AppwidgetTimeStyle1BodyBgFeatureBinding((LinearLayout) rootView, creaseImg, featureTitleTv, gridImg, pointImg);
    }
    // Only reached through a break, so id is always set; the message is the fixed prefix plus the
    // resource name in package:type/entry form.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
