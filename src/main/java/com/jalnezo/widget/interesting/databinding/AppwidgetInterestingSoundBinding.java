/*
 * Gives typed access to the views of the appwidget_interesting_sound layout, including a
 * ViewFlipper and a volume icon image. inflate inflates that layout and passes its root to bind.
 * bind resolves six views by id, plus the root as parent layout, in a fixed order, and constructs
 * the instance only when all of them are present. The first lookup that fails is logged by
 * resource name, and null is returned through bind and inflate.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ImageView volumeIconImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Called only from bind after every lookup succeeded, so each field of an instance refers to a
   * real view; rootView and parentLayout refer to the same object.
   */
  private AppwidgetInterestingSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull ViewFlipper viewFlipper,
      @NonNull ImageView volumeIconImg, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.viewFlipper = viewFlipper;
    this.volumeIconImg = volumeIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the explicit addView below runs only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_interesting_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingSoundBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the constructor to the logging path. id always holds the
    // id of the lookup that just failed, because each assignment precedes its lookup.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // The root doubles as the parent layout, so no lookup is done and id is left unchanged. A
      // root that is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      // The cast requires the found view to be a ViewFlipper; a view of another type under this id
      // throws ClassCastException instead of reaching the null check.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) DeviceUtils.findViewByIdRecursive(R.id.view_flipper, rootView);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.volume_icon_img;
      ImageView volumeIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.volume_icon_img, rootView);
      if (volumeIconImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetInterestingSoundBinding((RelativeLayout) rootView, bgLayout, parentLayout,
          square, viewFlipper, volumeIconImg, wgtTopLayout, wgtViewLayout);
    }
    // Example: if bg_layout and view_flipper are both absent, the first lookup breaks with id
    // equal to R.id.bg_layout, so only bg_layout is named in the log.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // The caller receives null here and must check for it.
    return null;
  }
}
