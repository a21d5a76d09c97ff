/*
 * Binds the comm_view_feature_android_square_gravity layout, with typed fields for three radio
 * buttons, a radio group and two title text views found under a LinearLayout root. Both inflate
 * overloads load the layout detached, add it to the parent only on request, and call bind. bind
 * searches the root for each required id in turn. If an id is missing, it logs that id's resource
 * name and returns null, so a binding exists only when all six views are present.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureAndroidSquareGravityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton androidBottomRightRb;

  public final RadioButton androidCenterRb;

  public final RadioGroup androidSquareGravityToggleGroup;

  public final RadioButton androidTopLetRb;

  public final TextView featureTitleTvNormal;

  public final TextView featureTitleTvVip;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureAndroidSquareGravityBinding(LinearLayout rootView,
      RadioButton androidBottomRightRb, RadioButton androidCenterRb,
      RadioGroup androidSquareGravityToggleGroup, RadioButton androidTopLetRb,
      TextView featureTitleTvNormal, TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.androidBottomRightRb = androidBottomRightRb;
    this.androidCenterRb = androidCenterRb;
    this.androidSquareGravityToggleGroup = androidSquareGravityToggleGroup;
    this.androidTopLetRb = androidTopLetRb;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  public static CommViewFeatureAndroidSquareGravityBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup stores its id and breaks out of this block, skipping the remaining
    // lookups and the constructor; only the success path returns from inside it.
    missingId: {
      // Each found view is cast to its field type, so a view of another type under that id throws
      // ClassCastException instead of reaching the null check.
      RadioButton androidBottomRightRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.android_bottom_right_rb, rootView);
      if (androidBottomRightRb == null) {
        id = R.id.android_bottom_right_rb;
        break missingId;
      }

      RadioButton androidCenterRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.android_center_rb, rootView);
      if (androidCenterRb == null) {
        id = R.id.android_center_rb;
        break missingId;
      }

      RadioGroup androidSquareGravityToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.android_square_gravity_toggle_group, rootView);
      if (androidSquareGravityToggleGroup == null) {
        id = R.id.android_square_gravity_toggle_group;
        break missingId;
      }

      // Example: if android_center_rb and the group are present but android_top_let_rb is not, id
      // becomes android_top_let_rb here and the two text views are never searched.
      RadioButton androidTopLetRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.android_top_let_rb, rootView);
      if (androidTopLetRb == null) {
        id = R.id.android_top_let_rb;
        break missingId;
      }

      TextView featureTitleTvNormal = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_normal, rootView);
      if (featureTitleTvNormal == null) {
        id = R.id.feature_title_tv_normal;
        break missingId;
      }

      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        id = R.id.feature_title_tv_vip;
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new CommViewFeatureAndroidSquareGravityBinding((LinearLayout) rootView, androidBottomRightRb,
          androidCenterRb, androidSquareGravityToggleGroup, androidTopLetRb, featureTitleTvNormal,
          featureTitleTvVip);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the log; this
    // line is reached only through a break.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureAndroidSquareGravityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_android_square_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
