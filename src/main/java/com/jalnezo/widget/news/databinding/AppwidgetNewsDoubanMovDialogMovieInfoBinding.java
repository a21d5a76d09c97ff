/*
 * Binds a layout whose root is a FrameLayout, unlike the LinearLayout roots of the other bindings
 * here. It exposes four ImageViews and five TextViews as typed final fields. inflate builds the
 * tree and hands the root to bind, which searches the nine children in field order and either
 * constructs the binding or logs the first missing id and returns null. Callers must check for
 * null before using any field.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsDoubanMovDialogMovieInfoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  private final FrameLayout rootView;

  public final ImageView bgImg;

  public final ImageView close;

  public final TextView movIntro;

  public final ImageView movPic;

  public final TextView movRating;

  public final ImageView share;

  public final TextView subtitle;

  public final TextView title;

  public final TextView tv1;

  private AppwidgetNewsDoubanMovDialogMovieInfoBinding(FrameLayout rootView, ImageView bgImg, ImageView close, TextView movIntro, ImageView movPic, TextView movRating, ImageView share, TextView subtitle, TextView title, TextView tv1) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.close = close;
    this.movIntro = movIntro;
    this.movPic = movPic;
    this.movRating = movRating;
    this.share = share;
    this.subtitle = subtitle;
    this.title = title;
    this.tv1 = tv1;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNewsDoubanMovDialogMovieInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsDoubanMovDialogMovieInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so any parent only supplies layout params. The addView below attaches the
    // root when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_news_douban_mov_dialog_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetNewsDoubanMovDialogMovieInfoBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Nine lookups follow, mixing image and text views in field order. A view with the right id
      // but the wrong type throws ClassCastException at its cast instead of being reported
      // missing.
      ImageView bgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        id = R.id.bg_img;
        break missingId;
      }

      ImageView close = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close, rootView);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }

      TextView movIntro = (TextView) DeviceUtils.findViewByIdRecursive(R.id.mov_intro, rootView);
      if (movIntro == null) {
        id = R.id.mov_intro;
        break missingId;
      }

      ImageView movPic = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.mov_pic, rootView);
      if (movPic == null) {
        id = R.id.mov_pic;
        break missingId;
      }

      TextView movRating = (TextView) DeviceUtils.findViewByIdRecursive(R.id.mov_rating, rootView);
      if (movRating == null) {
        id = R.id.mov_rating;
        break missingId;
      }

      ImageView share = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.share, rootView);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      TextView subtitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.subtitle, rootView);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      // Example: if only title is missing, the seven lookups before it succeed and this eighth one
      // sets id to R.id.title. tv1 is never searched.
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView tv1 = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tv1, rootView);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all nine children
      // were found.
      return new AppwidgetNewsDoubanMovDialogMovieInfoBinding((FrameLayout) rootView, bgImg, close, movIntro, movPic, movRating, share, subtitle, title, tv1);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the root's
    // resources, which would replace the null return.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
