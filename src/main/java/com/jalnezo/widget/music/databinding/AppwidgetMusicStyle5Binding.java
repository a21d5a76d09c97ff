/*
 * Wraps the view tree of the appwidget_music_style_5 layout and holds typed references to its
 * album image, backgrounds, app icon, marquee row, previous/play/next buttons and containers. Each
 * inflate overload builds the tree and passes its root to bind. Bind looks up every child by ID
 * and only then calls the private constructor. A caller therefore gets either a complete binding
 * or null, after the first missing ID has been reported.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMusicStyle5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final ImageView musicAppIcon;

  @NonNull
  public final ImageView musicBgImg;

  @NonNull
  public final ImageView nextBtn;

  /**
   * Never looked up by ID: bind passes the root view itself, so this is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private AppwidgetMusicStyle5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView album,
      @NonNull LinearLayout marqueeLayout, @NonNull ImageView musicAppIcon,
      @NonNull ImageView musicBgImg, @NonNull ImageView nextBtn,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView playBtn, @NonNull ImageView preBtn,
      @NonNull ImageView shape, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.album = album;
    this.marqueeLayout = marqueeLayout;
    this.musicAppIcon = musicAppIcon;
    this.musicBgImg = musicBgImg;
    this.nextBtn = nextBtn;
    this.parentLayout = parentLayout;
    this.playBtn = playBtn;
    this.preBtn = preBtn;
    this.shape = shape;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMusicStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create LayoutParams from, so the
    // layout_* attributes on the layout's root element take no effect here.
    return inflate(inflater, null, false);
  }

  public static AppwidgetMusicStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value makes inflate return the
    // parent instead of the layout root, and bind needs the layout root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_music_style_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetMusicStyle5Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break out of the labelled block it holds the ID of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.album;
      ImageView album = DeviceUtils.findViewByIdRecursive(R.id.album, rootView);
      if (album == null) {
        break missingId;
      }

      id = R.id.marquee_layout;
      LinearLayout marqueeLayout = DeviceUtils.findViewByIdRecursive(R.id.marquee_layout, rootView);
      if (marqueeLayout == null) {
        break missingId;
      }

      id = R.id.music_app_icon;
      ImageView musicAppIcon = DeviceUtils.findViewByIdRecursive(R.id.music_app_icon, rootView);
      if (musicAppIcon == null) {
        break missingId;
      }

      id = R.id.music_bg_img;
      ImageView musicBgImg = DeviceUtils.findViewByIdRecursive(R.id.music_bg_img, rootView);
      if (musicBgImg == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = DeviceUtils.findViewByIdRecursive(R.id.next_btn, rootView);
      if (nextBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. id is not
      // updated here because nothing is searched.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_btn;
      ImageView playBtn = DeviceUtils.findViewByIdRecursive(R.id.play_btn, rootView);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      ImageView preBtn = DeviceUtils.findViewByIdRecursive(R.id.pre_btn, rootView);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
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

      return new AppwidgetMusicStyle5Binding((RelativeLayout) rootView, album, marqueeLayout,
          musicAppIcon, musicBgImg, nextBtn, parentLayout, playBtn, preBtn, shape, wgtTopLayout,
          wgtViewLayout);
    }
    // Example: album through music_bg_img are found but next_btn is not, so id is still
    // R.id.next_btn and the message ends in "id/next_btn". The views after it are never searched,
    // so one call names at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
