/*
 * Binds a LinearLayout-rooted row made of a title TextView and a RadioGroup holding two
 * RadioButtons, hideRb and showRb. A caller either inflates the layout, optionally adding it to a
 * parent, or passes an existing root straight to bind. bind checks the four required children in
 * declaration order and gives back a fully populated binding. If any child is missing, it reports
 * the first missing ID.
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
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureHeadShowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioGroup headShowToggleGroup;

  public final RadioButton hideRb;

  public final RadioButton showRb;

  private CommViewFeatureHeadShowBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioGroup headShowToggleGroup,
      RadioButton hideRb, RadioButton showRb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.headShowToggleGroup = headShowToggleGroup;
    this.hideRb = hideRb;
    this.showRb = showRb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHeadShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params while
    // leaving attaching to the caller's flag. With a null parent the flag must be false.
    View root = inflater.inflate(R.layout.comm_view_feature_head_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHeadShowBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, so a
    // binding never holds a null view.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.head_show_toggle_group;
      RadioGroup headShowToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (headShowToggleGroup == null) {
        break missingId;
      }

      id = R.id.hide_rb;
      RadioButton hideRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (hideRb == null) {
        break missingId;
      }

      id = R.id.show_rb;
      RadioButton showRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (showRb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the root of this layout, not an
      // arbitrary view; any other type throws ClassCastException.
      return new CommViewFeatureHeadShowBinding((LinearLayout) rootView, featureTitleTv,
          headShowToggleGroup, hideRb, showRb);
    }
    // id still holds the ID that failed, so the message names that view. If hide_rb is absent, for
    // instance, the message ends with the resource name of hide_rb. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    // If DebugLog.error returns, the caller gets null instead of a binding.
    return null;
  }
}
