/*
 * Holds typed references into the comm_view_feature_bg_run layout: a FrameLayout entry area and
 * two TextViews under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * checks the three children in a fixed order and constructs the binding only when every one is
 * found. Otherwise it logs the first missing id and returns null, which inflate passes through to
 * its caller.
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

public final class CommViewFeatureBgRunBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout entryBgRunLayout;

  public final TextView featureSubtitleTv;

  public final TextView featureTitleTv;

  private CommViewFeatureBgRunBinding(LinearLayout rootView,
      FrameLayout entryBgRunLayout, TextView featureSubtitleTv,
      TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryBgRunLayout = entryBgRunLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBgRunBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBgRunBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params without attaching
    // the view. The explicit addView afterwards keeps the returned root equal to the inflated
    // layout.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBgRunBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.entry_bg_run_layout;
      FrameLayout entryBgRunLayout = DeviceUtils.findViewByIdRecursive(R.id.entry_bg_run_layout, rootView);
      if (entryBgRunLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_subtitle_tv, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. It runs only after all lookups
      // succeed, so a missing child yields null rather than a ClassCastException.
      return new CommViewFeatureBgRunBinding((LinearLayout) rootView, entryBgRunLayout,
          featureSubtitleTv, featureTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
