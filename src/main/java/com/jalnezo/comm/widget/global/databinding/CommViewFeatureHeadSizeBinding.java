/*
 * Binds a LinearLayout-rooted row holding an IconThumbSlider and two TextViews, a title and a
 * number label. Both inflate paths inflate the layout detached and, only on request, add it to a
 * parent before handing the root to bind. bind resolves the three children by ID and either
 * returns a binding holding all of them or logs the first missing ID and returns null.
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
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureHeadSizeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconThumbSlider commHeadSizeSeekbar;

  public final TextView featureTitleTv;

  public final TextView sliderNumTv;

  private CommViewFeatureHeadSizeBinding(LinearLayout rootView,
      IconThumbSlider commHeadSizeSeekbar, TextView featureTitleTv,
      TextView sliderNumTv) {
    this.rootView = rootView;
    this.commHeadSizeSeekbar = commHeadSizeSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.sliderNumTv = sliderNumTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHeadSizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the binding can be built
    // before the view joins the hierarchy. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.comm_view_feature_head_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHeadSizeBinding bind(View rootView) {
    int id;
    missingId: {
      // The slider is looked up first, so if both the slider and the title are missing, only
      // commHeadSizeSeekbar is named in the log.
      id = R.id.commHeadSizeSeekbar;
      IconThumbSlider commHeadSizeSeekbar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (commHeadSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      TextView sliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (sliderNumTv == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point, and the root must be a LinearLayout or the
      // cast throws.
      return new CommViewFeatureHeadSizeBinding((LinearLayout) rootView, commHeadSizeSeekbar,
          featureTitleTv, sliderNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
