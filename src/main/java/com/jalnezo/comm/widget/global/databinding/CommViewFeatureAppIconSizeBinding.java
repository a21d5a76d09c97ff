/*
 * Binds the comm_view_feature_app_icon_size layout, with typed fields for an IconThumbSlider, two
 * title text views and a number text view found under a LinearLayout root. Both inflate overloads
 * load the layout detached, add it to the parent only on request, and call bind. bind looks up the
 * four ids in a fixed order and logs and returns null at the first one that is missing.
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

public final class CommViewFeatureAppIconSizeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconThumbSlider appIconSizeCs;

  public final TextView featureTitleTvNormal;

  public final TextView featureTitleTvVip;

  public final TextView sliderNumTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureAppIconSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureAppIconSizeBinding(LinearLayout rootView,
      IconThumbSlider appIconSizeCs, TextView featureTitleTvNormal,
      TextView featureTitleTvVip, TextView sliderNumTv) {
    this.rootView = rootView;
    this.appIconSizeCs = appIconSizeCs;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
    this.sliderNumTv = sliderNumTv;
  }

  public static CommViewFeatureAppIconSizeBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Every failed check sets id and breaks here, jumping past the constructor to the log and the
    // null return.
    missingId: {
      // The slider is searched first, so a layout missing it reports the slider's id even if other
      // views are missing too.
      IconThumbSlider appIconSizeCs = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.app_icon_size_cs, rootView);
      if (appIconSizeCs == null) {
        id = R.id.app_icon_size_cs;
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

      TextView sliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.slider_num_tv, rootView);
      if (sliderNumTv == null) {
        id = R.id.slider_num_tv;
        break missingId;
      }

      return new CommViewFeatureAppIconSizeBinding((LinearLayout) rootView, appIconSizeCs,
          featureTitleTvNormal, featureTitleTvVip, sliderNumTv);
    }
    // Example: with slider_num_tv absent, the first three lookups succeed and id is slider_num_tv,
    // so the logged message ends with that id's full resource name.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureAppIconSizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by addView.
    View root = inflater.inflate(R.layout.comm_view_feature_app_icon_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
