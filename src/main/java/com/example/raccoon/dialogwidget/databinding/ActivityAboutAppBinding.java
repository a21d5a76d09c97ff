/*
 * Binds the about-screen layout to typed references for its LinearLayout root and eight named
 * child views. inflate builds the view tree from the layout resource, optionally attaches it to a
 * parent, then hands it to bind. bind looks up each child by ID and constructs the binding only
 * after every lookup succeeds. Otherwise it logs the first missing ID and returns null, so callers
 * of either inflate or bind must check for null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot with its concrete
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  public final ImageView backImg;

  public final LinearLayout beianLayout;

  public final FrameLayout openSourceLayout;

  public final TextView ourStoryDetailTv;

  public final TextView ourStoryTv;

  public final FrameLayout privacyPolicyLayout;

  public final LinearLayout topLayout;

  public final FrameLayout userAgreementLayout;

  private ActivityAboutAppBinding(LinearLayout rootView, ImageView backImg,
      LinearLayout beianLayout, FrameLayout openSourceLayout,
      TextView ourStoryDetailTv, TextView ourStoryTv,
      FrameLayout privacyPolicyLayout, LinearLayout topLayout,
      FrameLayout userAgreementLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.beianLayout = beianLayout;
    this.openSourceLayout = openSourceLayout;
    this.ourStoryDetailTv = ourStoryDetailTv;
    this.ourStoryTv = ourStoryTv;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.topLayout = topLayout;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is attached nowhere.
   */
  public static ActivityAboutAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. The add happens below only on request, and a null parent with
    // attachToParent true would throw at parent.addView.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind returns null, the root has already been added to parent.
    return bind(root);
  }

  public static ActivityAboutAppBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found.
    // Later views are not searched.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = DeviceUtils.findViewByIdRecursive(R.id.back_img, rootView);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.beian_layout;
      LinearLayout beianLayout = DeviceUtils.findViewByIdRecursive(R.id.beian_layout, rootView);
      if (beianLayout == null) {
        break missingId;
      }

      id = R.id.open_source_layout;
      FrameLayout openSourceLayout = DeviceUtils.findViewByIdRecursive(R.id.open_source_layout, rootView);
      if (openSourceLayout == null) {
        break missingId;
      }

      id = R.id.our_story_detail_tv;
      TextView ourStoryDetailTv = DeviceUtils.findViewByIdRecursive(R.id.our_story_detail_tv, rootView);
      if (ourStoryDetailTv == null) {
        break missingId;
      }

      id = R.id.our_story_tv;
      TextView ourStoryTv = DeviceUtils.findViewByIdRecursive(R.id.our_story_tv, rootView);
      if (ourStoryTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      FrameLayout privacyPolicyLayout = DeviceUtils.findViewByIdRecursive(R.id.privacy_policy_layout, rootView);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = DeviceUtils.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      FrameLayout userAgreementLayout = DeviceUtils.findViewByIdRecursive(R.id.user_agreement_layout, rootView);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // instead of returning null.
      return new ActivityAboutAppBinding((LinearLayout) rootView, backImg, beianLayout,
          openSourceLayout, ourStoryDetailTv, ourStoryTv, privacyPolicyLayout, topLayout,
          userAgreementLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
