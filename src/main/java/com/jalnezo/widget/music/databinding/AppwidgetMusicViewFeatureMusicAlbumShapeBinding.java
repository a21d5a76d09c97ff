/*
 * Binds the appwidget_music_view_feature_music_album_shape layout, a LinearLayout holding a title
 * text and a radio group with two options. The inflate overloads create the views and hand the
 * root to bind. Bind fetches the four children by ID and builds the binding through the private
 * constructor, or reports the first missing one and returns null.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMusicViewFeatureMusicAlbumShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioButton normalRb;

  @NonNull
  public final RadioButton squareRb;

  @NonNull
  public final RadioGroup squareToggleGroup;

  private AppwidgetMusicViewFeatureMusicAlbumShapeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTvVip, @NonNull RadioButton normalRb,
      @NonNull RadioButton squareRb, @NonNull RadioGroup squareToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTvVip = featureTitleTvVip;
    this.normalRb = normalRb;
    this.squareRb = squareRb;
    this.squareToggleGroup = squareToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMusicViewFeatureMusicAlbumShapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetMusicViewFeatureMusicAlbumShapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root and still uses parent
    // for LayoutParams. Manual attachment then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_music_view_feature_music_album_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetMusicViewFeatureMusicAlbumShapeBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress, so that the error path below can name the view that
    // broke out of the block.
    int id;
    missingId: {
      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.normal_rb;
      RadioButton normalRb = DeviceUtils.findViewByIdRecursive(R.id.normal_rb, rootView);
      if (normalRb == null) {
        break missingId;
      }

      id = R.id.square_rb;
      RadioButton squareRb = DeviceUtils.findViewByIdRecursive(R.id.square_rb, rootView);
      if (squareRb == null) {
        break missingId;
      }

      id = R.id.square_toggle_group;
      RadioGroup squareToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.square_toggle_group, rootView);
      if (squareToggleGroup == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. A different root type
      // throws ClassCastException instead of returning null.
      return new AppwidgetMusicViewFeatureMusicAlbumShapeBinding((LinearLayout) rootView,
          featureTitleTvVip, normalRb, squareRb, squareToggleGroup);
    }
    // getResourceName yields the "package:type/entry" form, for example ending in "id/square_rb"
    // when that radio button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
