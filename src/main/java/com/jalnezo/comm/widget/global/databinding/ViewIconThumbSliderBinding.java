/*
 * Binds the icon thumb slider view, a Material Slider plus minus and plus image views, all three
 * required. Its layout is inflated directly into the caller's parent, and bind then searches that
 * parent and keeps it as the root, so the binding never holds a separate root view. A missing
 * child is logged by its resource name and yields null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.slider.Slider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ViewIconThumbSliderBinding implements ViewBinding {
  private final View rootView;

  public final Slider iconThumbSliderInner;

  public final ImageView iconThumbSliderMinus;

  public final ImageView iconThumbSliderPlus;

  private ViewIconThumbSliderBinding(View rootView, Slider iconThumbSliderInner,
      ImageView iconThumbSliderMinus, ImageView iconThumbSliderPlus) {
    this.rootView = rootView;
    this.iconThumbSliderInner = iconThumbSliderInner;
    this.iconThumbSliderMinus = iconThumbSliderMinus;
    this.iconThumbSliderPlus = iconThumbSliderPlus;
  }

  public static ViewIconThumbSliderBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.icon_thumb_slider_inner;
      // The slider is looked up first, so if it is missing the minus and plus views are never
      // checked and only icon_thumb_slider_inner is logged.
      Slider iconThumbSliderInner = (Slider) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (iconThumbSliderInner == null) {
        break missingId;
      }

      id = R.id.icon_thumb_slider_minus;
      ImageView iconThumbSliderMinus = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (iconThumbSliderMinus == null) {
        break missingId;
      }

      id = R.id.icon_thumb_slider_plus;
      ImageView iconThumbSliderPlus = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (iconThumbSliderPlus == null) {
        break missingId;
      }

      return new ViewIconThumbSliderBinding(rootView, iconThumbSliderInner, iconThumbSliderMinus,
          iconThumbSliderPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ViewIconThumbSliderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      DebugLog.error("parent");
      return null;
    }
    // With a non-null parent, this inflate adds the layout's views to parent, which is why bind
    // receives parent rather than the returned view.
    inflater.inflate(R.layout.view_icon_thumb_slider, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
