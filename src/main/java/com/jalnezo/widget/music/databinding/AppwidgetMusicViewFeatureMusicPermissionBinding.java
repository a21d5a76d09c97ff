/*
 * Binds the appwidget_music_view_feature_music_permission layout, a LinearLayout containing a
 * FrameLayout entry area and title and subtitle text views. Inflation hands the root to bind,
 * which resolves the three children in order and builds the binding only when all of them exist.
 * Otherwise it reports the first absent ID and returns null.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMusicViewFeatureMusicPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout entryMusicLayout;

  @NonNull
  public final TextView featureSubtitleTv;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetMusicViewFeatureMusicPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryMusicLayout, @NonNull TextView featureSubtitleTv,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryMusicLayout = entryMusicLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMusicViewFeatureMusicPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetMusicViewFeatureMusicPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's LayoutParams but keeps the
    // layout root as the return value. The optional addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_music_view_feature_music_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetMusicViewFeatureMusicPermissionBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so its value when the labelled block is left early identifies
    // the missing view.
    int id;
    missingId: {
      id = R.id.entry_music_layout;
      FrameLayout entryMusicLayout = DeviceUtils.findViewByIdRecursive(R.id.entry_music_layout, rootView);
      if (entryMusicLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_subtitle_tv, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException here.
      return new AppwidgetMusicViewFeatureMusicPermissionBinding((LinearLayout) rootView,
          entryMusicLayout, featureSubtitleTv, featureTitleTv);
    }
    // Example: entry_music_layout and feature_subtitle_tv exist but feature_title_tv does not, so
    // the message ends in "id/feature_title_tv" and the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
