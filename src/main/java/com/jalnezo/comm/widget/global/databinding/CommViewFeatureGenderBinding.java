/*
 * Holds the views of the gender choice layout: a RadioGroup, two RadioButtons and two title
 * TextViews under a LinearLayout root. inflate builds the tree from its layout resource and hands
 * it to bind, which looks up the five views by id in turn. bind constructs the binding only after
 * every lookup returns a view; otherwise it logs and returns null.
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

public final class CommViewFeatureGenderBinding implements ViewBinding {
  /**
   * The root given to bind. A root that is not a LinearLayout makes bind throw ClassCastException
   * instead of returning null.
   */
  private final LinearLayout rootView;

  public final RadioButton boyRb;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final RadioGroup genderToggleGroup;

  public final RadioButton girlRb;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so no addView call happens.
   */
  public static CommViewFeatureGenderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureGenderBinding(LinearLayout rootView, RadioButton boyRb,
      TextView featureTitleTv, TextView featureTitleTvVip, RadioGroup genderToggleGroup,
      RadioButton girlRb) {
    this.rootView = rootView;
    this.boyRb = boyRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.genderToggleGroup = genderToggleGroup;
    this.girlRb = girlRb;
  }

  public static CommViewFeatureGenderBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the log line below can name the view that broke out.
    // Lookups stop at the first null; for example, a missing boy_rb ends bind before any other
    // view is searched.
    missingId: {
      id = R.id.boy_rb;
      RadioButton boyRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (boyRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.gender_toggle_group;
      RadioGroup genderToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (genderToggleGroup == null) {
        break missingId;
      }

      id = R.id.girl_rb;
      RadioButton girlRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (girlRb == null) {
        break missingId;
      }

      return new CommViewFeatureGenderBinding((LinearLayout) rootView, boyRb, featureTitleTv,
          featureTitleTvVip, genderToggleGroup, girlRb);
    }
    // Reached only via a break. The constructor is skipped, so a partly filled binding never
    // exists.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureGenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; attachToParent decides below whether parent receives the
    // root.
    View root = inflater.inflate(R.layout.comm_view_feature_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
