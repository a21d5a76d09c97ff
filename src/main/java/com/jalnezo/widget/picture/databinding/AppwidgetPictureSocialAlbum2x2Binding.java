/*
 * Holds typed references to the views of the appwidget_picture_social_album2x2 layout: a
 * background frame, photo and square images, two text views, and the top and content containers.
 * inflate creates the tree from the resource and passes it to bind. bind looks up the seven
 * required children in a fixed order and stops at the first one that is missing, logging that
 * view's resource name and returning null. When all seven are found they go to the private
 * constructor, so every field of a returned binding is set.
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

public final class AppwidgetPictureSocialAlbum2x2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView likeTv;

  /**
   * This is the same object as rootView, typed as RelativeLayout. bind fills it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView photoIv;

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
  public static AppwidgetPictureSocialAlbum2x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  private AppwidgetPictureSocialAlbum2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView commentTv, @NonNull TextView likeTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView photoIv, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.commentTv = commentTv;
    this.likeTv = likeTv;
    this.parentLayout = parentLayout;
    this.photoIv = photoIv;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetPictureSocialAlbum2x2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that
    // failed. For example, if bg_layout and comment_tv are found but like_tv is not, the log names
    // like_tv and the later lookups never run.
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

      // There is no lookup and no id update here. The root is cast directly, which throws
      // ClassCastException when the layout root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.photo_iv;
      ImageView photoIv = DeviceUtils.findViewByIdRecursive(R.id.photo_iv, rootView);
      if (photoIv == null) {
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

      return new AppwidgetPictureSocialAlbum2x2Binding((RelativeLayout) rootView, bgLayout,
          commentTv, likeTv, parentLayout, photoIv, square, wgtTopLayout, wgtViewLayout);
    }
    // This is reached only through a break. getResourceName turns the saved int id back into its
    // package:type/entry name for the log line.
    DebugLog.logError("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static AppwidgetPictureSocialAlbum2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forced to false in the inflater call so the view is not added twice. root
    // still supplies layout params, and the add below happens only when requested.
    View view = inflater.inflate(R.layout.appwidget_picture_social_album2x2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
