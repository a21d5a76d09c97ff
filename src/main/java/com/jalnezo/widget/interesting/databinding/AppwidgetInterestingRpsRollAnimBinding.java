/*
 * Gives typed access to the single ViewFlipper in the appwidget_interesting_rps_roll_anim layout.
 * inflate inflates that layout and passes the root to bind. bind looks up the flipper and builds
 * the instance only when it is found; otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingRpsRollAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper rpsAnimFlipper;

  private AppwidgetInterestingRpsRollAnimBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper rpsAnimFlipper) {
    this.rootView = rootView;
    this.rpsAnimFlipper = rpsAnimFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingRpsRollAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRpsRollAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_rps_roll_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRpsRollAnimBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup sets id first, so a break leaves the flipper's id ready for the error
    // message.
    missingId: {
      id = R.id.rps_anim_flipper;
      ViewFlipper rpsAnimFlipper = (ViewFlipper) DeviceUtils.findViewByIdRecursive(R.id.rps_anim_flipper, rootView);
      if (rpsAnimFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AppwidgetInterestingRpsRollAnimBinding((FrameLayout) rootView, rpsAnimFlipper);
    }
    // Reached only when the flipper lookup returns null; the log names R.id.rps_anim_flipper by
    // its full resource name, and the caller then receives null.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
