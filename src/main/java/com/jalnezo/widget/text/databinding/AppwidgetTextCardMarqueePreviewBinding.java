/*
 * Binds the small appwidget_text_card_marquee_preview layout: a background image and one text view
 * inside a RelativeLayout root, which is also exposed as parentLayout. bind logs and returns null
 * if either child is absent.
 */
package com.jalnezo.widget.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class AppwidgetTextCardMarqueePreviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Background image; this preview layout has an ImageView where the card layouts have a
   * FrameLayout named bg_layout.
   */
  public final ImageView bgImg;

  public final TextView contentTv;

  public final RelativeLayout parentLayout;

  private AppwidgetTextCardMarqueePreviewBinding(RelativeLayout rootView,
      ImageView bgImg, TextView contentTv,
      RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.contentTv = contentTv;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTextCardMarqueePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTextCardMarqueePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when asked, so bind's argument
    // stays the layout root.
    View root = inflater.inflate(R.layout.appwidget_text_card_marquee_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTextCardMarqueePreviewBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      // There are only two lookups; for example, a layout lacking content_tv logs that resource
      // name and yields null.
      id = R.id.bg_img;
      ImageView bgImg = DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = DeviceUtils.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of returning null.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetTextCardMarqueePreviewBinding((RelativeLayout) rootView, bgImg, contentTv,
          parentLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(
    		rootView.getResources().getResourceName(id)));
        return null;
  }
}
