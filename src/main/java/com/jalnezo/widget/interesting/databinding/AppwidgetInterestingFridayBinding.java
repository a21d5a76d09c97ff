/*
 * Binds the Friday widget layout, rooted at a RelativeLayout, to typed fields: two FrameLayouts, a
 * nested RelativeLayout, an ImageView and three TextViews, with the root itself exposed as
 * parentLayout. inflate creates the tree and hands its root to bind. bind finds each view by id in
 * field order and calls the private constructor only if none is missing. Otherwise it reports the
 * missing id by name.
 */
package com.jalnezo.widget.interesting.databinding;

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

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingFridayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  /**
   * Same object as getRoot(); bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIsFriday;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetInterestingFridayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull TextView tvDate, @NonNull TextView tvIsFriday,
      @NonNull TextView tvQuestion, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tvDate = tvDate;
    this.tvIsFriday = tvIsFriday;
    this.tvQuestion = tvQuestion;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below attaches the root when asked, so
    // bind gets the layout's root.
    View root = inflater.inflate(R.layout.appwidget_interesting_friday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingFridayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; breaking out of this block skips the constructor, and the
    // report below names the id that was last set.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id stays at bg_layout. This cast runs only after bg_layout was
      // found, and it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_is_friday;
      TextView tvIsFriday = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tvIsFriday == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new AppwidgetInterestingFridayBinding((RelativeLayout) rootView, bgLayout,
          parentLayout, square, tvDate, tvIsFriday, tvQuestion, wgtTopLayout, wgtViewLayout);
    }
    // The missing view's numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
