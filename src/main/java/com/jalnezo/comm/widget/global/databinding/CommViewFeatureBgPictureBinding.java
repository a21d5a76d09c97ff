/*
 * Maps the comm_view_feature_bg_picture layout onto nine typed final fields under a LinearLayout
 * root: two LinearLayouts, a RecyclerView, an IconThumbSlider and five TextViews. inflate inflates
 * the layout, attaches it to a parent only when asked, and then calls bind on the root. bind walks
 * the nine ids in a fixed order, each time recording the id it is trying. The first null ends the
 * walk, logs that id's resource name and returns null. Callers of either entry point get a binding
 * whose fields are all non-null, or null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgPictureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout builtImgLayout;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final LinearLayout pictureImgLayout;

  /**
   * Typed as the androidx RecyclerView, so the view under recycler_view must be that class or a
   * subclass for the cast in bind.
   */
  public final RecyclerView recyclerView;

  /**
   * Like commBgAlphaSeekBar in the alpha binding, this needs an IconThumbSlider under seekbar_blur
   * or the cast throws.
   */
  public final IconThumbSlider seekbarBlur;

  public final TextView sliderNumTv;

  public final TextView titleBlur;

  public final TextView titleBlurVip;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with a null parent and attachToParent false.
   */
  public static CommViewFeatureBgPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Private, so instances come only from bind, which passes nine references already checked for
   * null.
   */
  private CommViewFeatureBgPictureBinding(LinearLayout rootView, LinearLayout builtImgLayout,
      TextView featureTitleTv, TextView featureTitleTvVip, LinearLayout pictureImgLayout,
      RecyclerView recyclerView, IconThumbSlider seekbarBlur, TextView sliderNumTv,
      TextView titleBlur, TextView titleBlurVip) {
    this.rootView = rootView;
    this.builtImgLayout = builtImgLayout;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.pictureImgLayout = pictureImgLayout;
    this.recyclerView = recyclerView;
    this.seekbarBlur = seekbarBlur;
    this.sliderNumTv = sliderNumTv;
    this.titleBlur = titleBlur;
    this.titleBlurVip = titleBlurVip;
  }

  public static CommViewFeatureBgPictureBinding bind(View view) {
    int id;
    // The labeled block lets any of the nine null checks jump straight to the shared error path.
    // Because id is updated before every lookup, the log always names the view that failed. For
    // example, if the first eight resolve and title_blur_vip is missing, eight references are
    // discarded and title_blur_vip is reported.
    missingId: {
      id = R.id.built_img_layout;
      LinearLayout builtImgLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.built_img_layout, view);
      if (builtImgLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, view);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.picture_img_layout;
      LinearLayout pictureImgLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.picture_img_layout, view);
      if (pictureImgLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The same recycler_view id is also resolved by the bottom-sheet binding. The lookup here is
      // scoped to the view passed in, so only this tree is searched.
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar_blur;
      IconThumbSlider seekbarBlur = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.seekbar_blur, view);
      if (seekbarBlur == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      TextView sliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.slider_num_tv, view);
      if (sliderNumTv == null) {
        break missingId;
      }

      id = R.id.title_blur;
      TextView titleBlur = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_blur, view);
      if (titleBlur == null) {
        break missingId;
      }

      id = R.id.title_blur_vip;
      TextView titleBlurVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_blur_vip, view);
      if (titleBlurVip == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new CommViewFeatureBgPictureBinding((LinearLayout) view, builtImgLayout,
          featureTitleTv, featureTitleTvVip, pictureImgLayout, recyclerView, seekbarBlur,
          sliderNumTv, titleBlur, titleBlurVip);
    }
    // getResourceName turns the numeric id into its full resource name for the log message. The
    // method then returns null, so callers must handle the missing-view case.
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgPictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params on the root; the explicit
    // addView below attaches only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
