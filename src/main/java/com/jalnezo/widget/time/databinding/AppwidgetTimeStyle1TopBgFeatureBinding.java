/*
 * Gives typed access to the views of the appwidget_time_style_1_top_bg_feature layout, which has a
 * LinearLayout root holding a title TextView and six ImageViews. Both inflate overloads inflate
 * that layout and hand the root to bind. bind looks up each child by ID in a fixed order and only
 * then calls the private constructor. A failed lookup ends the search early, logs the resource
 * name of the ID that failed and yields null instead of a binding.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle1TopBgFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackImg;

  @NonNull
  public final ImageView blueImg;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView greenImg;

  @NonNull
  public final ImageView orangeImg;

  @NonNull
  public final ImageView pinkImg;

  @NonNull
  public final ImageView purpleImg;

  /**
   * Private, so bind is the only caller, and it runs this only after every view has been found.
   */
  private AppwidgetTimeStyle1TopBgFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blackImg, @NonNull ImageView blueImg, @NonNull TextView featureTitleTv,
      @NonNull ImageView greenImg, @NonNull ImageView orangeImg, @NonNull ImageView pinkImg,
      @NonNull ImageView purpleImg) {
    this.rootView = rootView;
    this.blackImg = blackImg;
    this.blueImg = blueImg;
    this.featureTitleTv = featureTitleTv;
    this.greenImg = greenImg;
    this.orangeImg = orangeImg;
    this.pinkImg = pinkImg;
    this.purpleImg = purpleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.appwidget_time_style_1_top_bg_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.black_img;
      // A view with this ID that is not an ImageView makes the cast throw ClassCastException
      // rather than taking the missing-ID path.
      ImageView blackImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (blackImg == null) {
        break missingId;
      }

      id = R.id.blue_img;
      ImageView blueImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (blueImg == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.green_img;
      ImageView greenImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (greenImg == null) {
        break missingId;
      }

      id = R.id.orange_img;
      ImageView orangeImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (orangeImg == null) {
        break missingId;
      }

      id = R.id.pink_img;
      ImageView pinkImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (pinkImg == null) {
        break missingId;
      }

      id = R.id.purple_img;
      ImageView purpleImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (purpleImg == null) {
        break missingId;
      }

      return new AppwidgetTimeStyle1TopBgFeatureBinding((LinearLayout) rootView, blackImg, blueImg,
          featureTitleTv, greenImg, orangeImg, pinkImg, purpleImg);
    }
    // Example: with the blue image absent, id still holds R.id.blue_img, so its name is logged and
    // the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
