/*
 * Exposes the views of the appwidget_picture_social_album4x2 layout as typed final fields. This
 * layout is like the 2x2 album one, plus a publish-time text view. inflate creates the view tree
 * from the layout resource and passes it to bind. bind searches for eight required children one
 * after another and keeps the id being searched in a local. If any search comes back null, bind
 * logs that id's resource name and returns null. Otherwise all eight, together with the root cast
 * to RelativeLayout, are passed to the private constructor.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureSocialAlbum4x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView likeTv;

  /**
   * This refers to the root view itself, so it and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureSocialAlbum4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  private AppwidgetPictureSocialAlbum4x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView commentTv, @NonNull TextView likeTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView photoIv,
      @NonNull TextView publishTimeTv, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.commentTv = commentTv;
    this.likeTv = likeTv;
    this.parentLayout = parentLayout;
    this.photoIv = photoIv;
    this.publishTimeTv = publishTimeTv;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetPictureSocialAlbum4x2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id always holds the one currently being tried. For
    // example, if everything up to photo_iv succeeds but publish_time_tv is absent, the break
    // leaves id equal to R.id.publish_time_tv, and square and the two containers are never
    // searched.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = DeviceUtils.findViewByIdRecursive(R.id.comment_tv, rootView);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = DeviceUtils.findViewByIdRecursive(R.id.like_tv, rootView);
      if (likeTv == null) {
        break missingId;
      }

      // The root is cast here without touching id, so a failure in a later lookup still reports
      // that lookup's id. A root that is not a RelativeLayout throws ClassCastException at this
      // cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.photo_iv;
      ImageView photoIv = DeviceUtils.findViewByIdRecursive(R.id.photo_iv, rootView);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.publish_time_tv;
      TextView publishTimeTv = DeviceUtils.findViewByIdRecursive(R.id.publish_time_tv, rootView);
      if (publishTimeTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureSocialAlbum4x2Binding((RelativeLayout) rootView, bgLayout,
          commentTv, likeTv, parentLayout, photoIv, publishTimeTv, square, wgtTopLayout,
          wgtViewLayout);
    }
    // This runs only after a break. The logged name comes from getResourceName, which resolves the
    // int id to its package:type/entry string.
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPictureSocialAlbum4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always called with attachToRoot false so it only borrows root for layout
    // params. The view is added below only when the caller asks, and it is bound either way.
    View view = inflater.inflate(R.layout.appwidget_picture_social_album4x2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
