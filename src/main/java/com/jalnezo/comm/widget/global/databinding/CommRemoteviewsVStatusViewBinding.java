/*
 * Binds the comm_remoteviews_v_status_view layout, a FrameLayout root holding a status image and a
 * status text. Both inflate overloads end in bind, which treats the root as the status layout. It
 * then finds the two children by id in order, logging and returning null at the first one missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommRemoteviewsVStatusViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout commStatusLayout;

  public final ImageView statusImg;

  public final TextView statusTv;

  private CommRemoteviewsVStatusViewBinding(FrameLayout rootView,
      FrameLayout commStatusLayout, ImageView statusImg,
      TextView statusTv) {
    this.rootView = rootView;
    this.commStatusLayout = commStatusLayout;
    this.statusImg = statusImg;
    this.statusTv = statusTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsVStatusViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply its layout params to the root. Attaching is left to the
   * addView below, which needs a non-null parent.
   */
  public static CommRemoteviewsVStatusViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_v_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsVStatusViewBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned, so a wrong root type throws ClassCastException and
      // never reaches the log.
      FrameLayout commStatusLayout = (FrameLayout) rootView;

      id = R.id.status_img;
      ImageView statusImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.status_img, rootView);
      if (statusImg == null) {
          break missingId;
      }

      // Reached only once status_img is found, so a failure from here on logs status_tv.
      id = R.id.status_tv;
      TextView statusTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.status_tv, rootView);
      if (statusTv == null) {
          break missingId;
      }

      // getRoot and commStatusLayout return the same FrameLayout.
      return new CommRemoteviewsVStatusViewBinding(commStatusLayout, commStatusLayout,
          statusImg, statusTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
