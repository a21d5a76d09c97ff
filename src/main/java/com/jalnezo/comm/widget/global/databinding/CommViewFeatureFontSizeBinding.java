/*
 * Holds the views of the font size layout: an IconThumbSlider, a number TextView and two title
 * TextViews under a LinearLayout root. inflate builds the tree from its layout resource and passes
 * the root to bind. Every lookup in bind must succeed before the private constructor runs;
 * otherwise the result is null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureFontSizeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under the camel-case id commFontSizeSeekbar, unlike the snake-case ids of the other
   * views; non-null in any binding returned.
   */
  public final IconThumbSlider commFontSizeSeekbar;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final TextView sliderNumTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller attaches the root itself.
   */
  public static CommViewFeatureFontSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureFontSizeBinding(LinearLayout rootView,
      IconThumbSlider commFontSizeSeekbar, TextView featureTitleTv, TextView featureTitleTvVip,
      TextView sliderNumTv) {
    this.rootView = rootView;
    this.commFontSizeSeekbar = commFontSizeSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.sliderNumTv = sliderNumTv;
  }

  public static CommViewFeatureFontSizeBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with id still set. For example, a layout missing only
    // slider_num_tv passes the first three checks and logs slider_num_tv's resource name.
    missingId: {
      id = R.id.commFontSizeSeekbar;
      IconThumbSlider commFontSizeSeekbar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (commFontSizeSeekbar == null) {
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

      id = R.id.slider_num_tv;
      TextView sliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sliderNumTv == null) {
        break missingId;
      }

      return new CommViewFeatureFontSizeBinding((LinearLayout) rootView, commFontSizeSeekbar,
          featureTitleTv, featureTitleTvVip, sliderNumTv);
    }
    // Returns null after logging instead of throwing, so both inflate overloads can return null
    // too.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureFontSizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.comm_view_feature_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
