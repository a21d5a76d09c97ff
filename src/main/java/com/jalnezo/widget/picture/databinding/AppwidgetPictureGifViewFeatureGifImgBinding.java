package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Holds the two views of the GIF image feature row. bind yields null if either is absent.
 */
public final class AppwidgetPictureGifViewFeatureGifImgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout chooseLayout;

  public final TextView featureTitleTv;

  private AppwidgetPictureGifViewFeatureGifImgBinding(LinearLayout rootView,
      FrameLayout chooseLayout, TextView featureTitleTv) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureGifViewFeatureGifImgBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureGifViewFeatureGifImgBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params during inflation. The root is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_gif_view_feature_gif_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureGifViewFeatureGifImgBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and id is updated first, so the log names the first absent view.
      id = R.id.choose_layout;
      FrameLayout chooseLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_layout, rootView);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new AppwidgetPictureGifViewFeatureGifImgBinding((LinearLayout) rootView, chooseLayout,
          featureTitleTv);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
