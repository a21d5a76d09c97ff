/*
 * Holds the views of the head picture layout: a FrameLayout, a title TextView, a RecyclerView and
 * an inner LinearLayout under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind finds all four by id and builds the binding only when none is missing; otherwise it logs
 * and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureHeadPictureBinding implements ViewBinding {
  /**
   * Root given to bind and cast to LinearLayout there; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final FrameLayout more;

  public final TextView normalFeatureTitleTv;

  public final RecyclerView recyclerView;

  public final LinearLayout wrap;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureHeadPictureBinding(LinearLayout rootView, FrameLayout more,
      TextView normalFeatureTitleTv, RecyclerView recyclerView, LinearLayout wrap) {
    this.rootView = rootView;
    this.more = more;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.recyclerView = recyclerView;
    this.wrap = wrap;
  }

  public static CommViewFeatureHeadPictureBinding bind(View rootView) {
    int id;
    // Lookup order is more, normal_feature_title_tv, recycler_view, wrap. The first null breaks
    // out with id left at that view's id for the log line.
    missingId: {
      id = R.id.more;
      FrameLayout more = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (more == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast to the androidx RecyclerView throws ClassCastException if the view under
      // recycler_view has another class.
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrap == null) {
        break missingId;
      }

      return new CommViewFeatureHeadPictureBinding((LinearLayout) rootView, more,
          normalFeatureTitleTv, recyclerView, wrap);
    }
    // Returns null after logging, so both inflate overloads may return null.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureHeadPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
