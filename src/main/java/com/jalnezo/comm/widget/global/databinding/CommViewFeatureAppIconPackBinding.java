/*
 * Binds the comm_view_feature_app_icon_pack layout, exposing a title TextView and a FrameLayout
 * found under its LinearLayout root. The inflate overloads load the layout detached, attach it
 * only when asked, and pass it to bind. bind looks up both ids in order and logs and returns null
 * if either is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureAppIconPackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final FrameLayout setIconPackLayout;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureAppIconPackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureAppIconPackBinding(LinearLayout rootView,
      TextView featureTitleTv, FrameLayout setIconPackLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.setIconPackLayout = setIconPackLayout;
  }

  public static CommViewFeatureAppIconPackBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A missing view records its id and leaves the block. For example, a root lacking
    // set_icon_pack_layout still finds featureTitleTv, then sets id to set_icon_pack_layout and
    // skips the constructor.
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      FrameLayout setIconPackLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.set_icon_pack_layout, rootView);
      if (setIconPackLayout == null) {
        id = R.id.set_icon_pack_layout;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeeded.
      return new CommViewFeatureAppIconPackBinding((LinearLayout) rootView, featureTitleTv,
          setIconPackLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureAppIconPackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.comm_view_feature_app_icon_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
