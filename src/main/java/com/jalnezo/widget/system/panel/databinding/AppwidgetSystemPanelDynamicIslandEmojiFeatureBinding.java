/*
 * Gives typed access to the views of the appwidget_system_panel_dynamic_island_emoji_feature
 * layout: thirteen ImageViews plus the TextViews featureTitleTv and showTv. inflate builds the
 * tree unattached, optionally adds it to parent, and passes the root to bind. bind checks all
 * fifteen ids in a fixed order and stops at the first absent one, logging its resource name and
 * returning null. Only a full set of fifteen views reaches the private constructor, so every
 * public field of a returned binding is non-null.
 */
package com.jalnezo.widget.system.panel.databinding;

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

public final class AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding implements ViewBinding {
  /**
   * Set to the root handed to bind, cast to LinearLayout; a root of another type throws
   * ClassCastException in bind.
   */
  private final LinearLayout rootView;

  public final ImageView bicycle1f6b2Img;

  public final ImageView canoe1f6f6Img;

  /**
   * featureTitleTv and showTv are the only TextViews; the other thirteen view fields are
   * ImageViews.
   */
  public final TextView featureTitleTv;

  public final ImageView fish1f41fImg;

  public final ImageView flyingSaucer1f6f8Img;

  public final ImageView helicopter1f681Img;

  public final ImageView motorBoat1f6e5Fe0fImg;

  public final ImageView motorScooter1f6f5Img;

  public final ImageView motorcycle1f3cdFe0fImg;

  public final ImageView racingCar1f3ceFe0fImg;

  public final ImageView rocket1f680Img;

  public final ImageView sailboat26f5Img;

  public final ImageView satellite1f6f0Fe0fImg;

  public final TextView showTv;

  public final ImageView swan1f9a2Img;

  /**
   * Parameters follow the field order, which is also the lookup order in bind. bind is the only
   * caller, and it calls only once all lookups have passed.
   */
  private AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding(LinearLayout rootView, ImageView bicycle1f6b2Img, ImageView canoe1f6f6Img, TextView featureTitleTv, ImageView fish1f41fImg, ImageView flyingSaucer1f6f8Img, ImageView helicopter1f681Img, ImageView motorBoat1f6e5Fe0fImg, ImageView motorScooter1f6f5Img, ImageView motorcycle1f3cdFe0fImg, ImageView racingCar1f3ceFe0fImg, ImageView rocket1f680Img, ImageView sailboat26f5Img, ImageView satellite1f6f0Fe0fImg, TextView showTv, ImageView swan1f9a2Img) {
    this.rootView = rootView;
    this.bicycle1f6b2Img = bicycle1f6b2Img;
    this.canoe1f6f6Img = canoe1f6f6Img;
    this.featureTitleTv = featureTitleTv;
    this.fish1f41fImg = fish1f41fImg;
    this.flyingSaucer1f6f8Img = flyingSaucer1f6f8Img;
    this.helicopter1f681Img = helicopter1f681Img;
    this.motorBoat1f6e5Fe0fImg = motorBoat1f6e5Fe0fImg;
    this.motorScooter1f6f5Img = motorScooter1f6f5Img;
    this.motorcycle1f3cdFe0fImg = motorcycle1f3cdFe0fImg;
    this.racingCar1f3ceFe0fImg = racingCar1f3ceFe0fImg;
    this.rocket1f680Img = rocket1f680Img;
    this.sailboat26f5Img = sailboat26f5Img;
    this.satellite1f6f0Fe0fImg = satellite1f6f0Fe0fImg;
    this.showTv = showTv;
    this.swan1f9a2Img = swan1f9a2Img;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false lets the inflater apply parent's layout params but still
    // return the layout root that bind needs. The root is added to parent by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_system_panel_dynamic_island_emoji_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup that returns null stores its id and breaks out of this block. Lookups run in
    // constructor order, so if feature_title_tv and show_tv are both absent, only feature_title_tv
    // is logged, and the twelve lookups after it never run.
    missingId: {
      ImageView bicycle1f6b2Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.bicycle_1f6b2_img, rootView);
      if (bicycle1f6b2Img == null) {
        id = R.id.bicycle_1f6b2_img;
        break missingId;
      }

      ImageView canoe1f6f6Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.canoe_1f6f6_img, rootView);
      if (canoe1f6f6Img == null) {
        id = R.id.canoe_1f6f6_img;
        break missingId;
      }

      // The title is checked third, between the canoe and fish images, not first.
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      ImageView fish1f41fImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.fish_1f41f_img, rootView);
      if (fish1f41fImg == null) {
        id = R.id.fish_1f41f_img;
        break missingId;
      }

      ImageView flyingSaucer1f6f8Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.flying_saucer_1f6f8_img, rootView);
      if (flyingSaucer1f6f8Img == null) {
        id = R.id.flying_saucer_1f6f8_img;
        break missingId;
      }

      ImageView helicopter1f681Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.helicopter_1f681_img, rootView);
      if (helicopter1f681Img == null) {
        id = R.id.helicopter_1f681_img;
        break missingId;
      }

      ImageView motorBoat1f6e5Fe0fImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.motor_boat_1f6e5_fe0f_img, rootView);
      if (motorBoat1f6e5Fe0fImg == null) {
        id = R.id.motor_boat_1f6e5_fe0f_img;
        break missingId;
      }

      ImageView motorScooter1f6f5Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.motor_scooter_1f6f5_img, rootView);
      if (motorScooter1f6f5Img == null) {
        id = R.id.motor_scooter_1f6f5_img;
        break missingId;
      }

      ImageView motorcycle1f3cdFe0fImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.motorcycle_1f3cd_fe0f_img, rootView);
      if (motorcycle1f3cdFe0fImg == null) {
        id = R.id.motorcycle_1f3cd_fe0f_img;
        break missingId;
      }

      ImageView racingCar1f3ceFe0fImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.racing_car_1f3ce_fe0f_img, rootView);
      if (racingCar1f3ceFe0fImg == null) {
        id = R.id.racing_car_1f3ce_fe0f_img;
        break missingId;
      }

      ImageView rocket1f680Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.rocket_1f680_img, rootView);
      if (rocket1f680Img == null) {
        id = R.id.rocket_1f680_img;
        break missingId;
      }

      ImageView sailboat26f5Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.sailboat_26f5_img, rootView);
      if (sailboat26f5Img == null) {
        id = R.id.sailboat_26f5_img;
        break missingId;
      }

      ImageView satellite1f6f0Fe0fImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.satellite_1f6f0_fe0f_img, rootView);
      if (satellite1f6f0Fe0fImg == null) {
        id = R.id.satellite_1f6f0_fe0f_img;
        break missingId;
      }

      // show_tv is the fourteenth lookup. A layout lacking only it and swan_1f9a2_img reports
      // show_tv.
      TextView showTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.show_tv, rootView);
      if (showTv == null) {
        id = R.id.show_tv;
        break missingId;
      }

      // The last check; reaching the constructor below means all fifteen ids were found.
      ImageView swan1f9a2Img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.swan_1f9a2_img, rootView);
      if (swan1f9a2Img == null) {
        id = R.id.swan_1f9a2_img;
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a wrong root type surfaces as
      // a ClassCastException, not as a logged id.
      return new AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding((LinearLayout) rootView, bicycle1f6b2Img, canoe1f6f6Img, featureTitleTv, fish1f41fImg, flyingSaucer1f6f8Img, helicopter1f681Img, motorBoat1f6e5Fe0fImg, motorScooter1f6f5Img, motorcycle1f3cdFe0fImg, racingCar1f3ceFe0fImg, rocket1f680Img, sailboat26f5Img, satellite1f6f0Fe0fImg, showTv, swan1f9a2Img);
    }
    // getResourceName turns the stored int id into its package:type/name string for the log
    // message.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
