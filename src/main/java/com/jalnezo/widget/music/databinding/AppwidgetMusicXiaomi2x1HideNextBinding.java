/*
 * Binds the appwidget_music_2x1_hide_next layout, exposing the same set of views as the plain 2x1
 * binding: album and album background, play button and its background, next button, two shape
 * images, title and tip text, and containers. Inflation passes the root to bind, which searches
 * each child by ID in a fixed order. Bind returns a binding only if every child is present;
 * otherwise it reports the first absent ID and returns null. The parentLayout field is the root
 * itself.
 */
package com.jalnezo.widget.music.databinding;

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

public final class AppwidgetMusicXiaomi2x1HideNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView albumBg;

  @NonNull
  public final ImageView musicBgImg;

  /**
   * Still a required view: bind returns null when next_btn cannot be found in this layout.
   */
  @NonNull
  public final ImageView nextBtn;

  /**
   * Holds the root view, not a looked-up child, so it refers to the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playBg;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView shape2;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so bind is the only way to create an instance, and only after all twelve lookups
   * succeed.
   */
  private AppwidgetMusicXiaomi2x1HideNextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView album, @NonNull ImageView albumBg, @NonNull ImageView musicBgImg,
      @NonNull ImageView nextBtn, @NonNull RelativeLayout parentLayout, @NonNull ImageView playBg,
      @NonNull ImageView playBtn, @NonNull ImageView shape, @NonNull ImageView shape2,
      @NonNull TextView tips, @NonNull TextView title, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.album = album;
    this.albumBg = albumBg;
    this.musicBgImg = musicBgImg;
    this.nextBtn = nextBtn;
    this.parentLayout = parentLayout;
    this.playBg = playBg;
    this.playBtn = playBtn;
    this.shape = shape;
    this.shape2 = shape2;
    this.tips = tips;
    this.title = title;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMusicXiaomi2x1HideNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create LayoutParams, so the layout root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static AppwidgetMusicXiaomi2x1HideNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached by the inflater, so the call returns the layout root rather than
    // parent. Attachment is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_hide_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetMusicXiaomi2x1HideNextBinding bind(@NonNull View rootView) {
    // Updated right before each search, so after an early break it names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.album;
      ImageView album = DeviceUtils.findViewByIdRecursive(R.id.album, rootView);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_bg;
      ImageView albumBg = DeviceUtils.findViewByIdRecursive(R.id.album_bg, rootView);
      if (albumBg == null) {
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

      // Requires the root to be a RelativeLayout, or this cast throws ClassCastException. No ID is
      // recorded because nothing is searched here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.play_bg;
      ImageView playBg = DeviceUtils.findViewByIdRecursive(R.id.play_bg, rootView);
      if (playBg == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = DeviceUtils.findViewByIdRecursive(R.id.play_btn, rootView);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = DeviceUtils.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.shape2;
      ImageView shape2 = DeviceUtils.findViewByIdRecursive(R.id.shape2, rootView);
      if (shape2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = DeviceUtils.findViewByIdRecursive(R.id.tips, rootView);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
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

      return new AppwidgetMusicXiaomi2x1HideNextBinding((RelativeLayout) rootView, album, albumBg,
          musicBgImg, nextBtn, parentLayout, playBg, playBtn, shape, shape2, tips, title,
          wgtTopLayout, wgtViewLayout);
    }
    // Example: if play_bg is missing, the searches stop there and the reported name ends in
    // "id/play_bg". play_btn and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
