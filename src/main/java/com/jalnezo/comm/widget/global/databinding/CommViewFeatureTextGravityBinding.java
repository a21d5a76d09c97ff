/*
 * Binds the comm_view_feature_text_gravity layout: a LinearLayout root with a RadioGroup, three
 * RadioButtons and two TextViews, all looked up by ID. inflate creates the tree, adds it to a
 * parent if asked, and passes it to bind. bind fills the public final fields in one constructor
 * call. It is all-or-nothing: the first ID that fails to resolve is logged by resource name and
 * null is returned, so callers must check the result before touching any field.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureTextGravityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup gravityToggleGroup;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final RadioButton textGravityCenter;

  @NonNull
  public final RadioButton textGravityLeft;

  @NonNull
  public final RadioButton textGravityRight;

  @NonNull
  public final TextView vipTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private CommViewFeatureTextGravityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup gravityToggleGroup, @NonNull TextView normalTitle,
      @NonNull RadioButton textGravityCenter, @NonNull RadioButton textGravityLeft,
      @NonNull RadioButton textGravityRight, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.gravityToggleGroup = gravityToggleGroup;
    this.normalTitle = normalTitle;
    this.textGravityCenter = textGravityCenter;
    this.textGravityLeft = textGravityLeft;
    this.textGravityRight = textGravityRight;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTextGravityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTextGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, since the add below dereferences it.
    View root = inflater.inflate(R.layout.comm_view_feature_text_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureTextGravityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Six lookups run in declaration order. A missing normal_title, for instance, ends the block
    // with id set to normal_title and leaves the four later views unchecked.
    missingId: {
      id = R.id.gravity_toggle_group;
      RadioGroup gravityToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.gravity_toggle_group, rootView);
      if (gravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.normal_title, rootView);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.text_gravity_center;
      // Casting null is legal, so a missing view reaches the null check below. A found view of
      // another class throws ClassCastException here instead.
      RadioButton textGravityCenter = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.text_gravity_center, rootView);
      if (textGravityCenter == null) {
        break missingId;
      }

      id = R.id.text_gravity_left;
      RadioButton textGravityLeft = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.text_gravity_left, rootView);
      if (textGravityLeft == null) {
        break missingId;
      }

      id = R.id.text_gravity_right;
      RadioButton textGravityRight = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.text_gravity_right, rootView);
      if (textGravityRight == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_title, rootView);
      if (vipTitle == null) {
        break missingId;
      }

      return new CommViewFeatureTextGravityBinding((LinearLayout) rootView, gravityToggleGroup,
          normalTitle, textGravityCenter, textGravityLeft, textGravityRight, vipTitle);
    }
    // Reached only via break, so id still holds the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
