/*
 * Wraps the comm_remoteviews_h_status_view layout, whose FrameLayout root holds a status image and
 * a status text. inflate builds the layout and hands it to bind. bind casts the root, finds both
 * children by id, and logs and returns null if either is missing.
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

public final class CommRemoteviewsHStatusViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout commStatusLayout;

  public final ImageView statusImg;

  public final TextView statusTv;

  private CommRemoteviewsHStatusViewBinding(FrameLayout rootView,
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

  public static CommRemoteviewsHStatusViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root. When attaching is requested, the
   * explicit addView does it, so parent must not be null in that case.
   */
  public static CommRemoteviewsHStatusViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_h_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsHStatusViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is the status layout. This cast runs before any id is set, so a root of another
      // type throws ClassCastException rather than being logged.
      FrameLayout commStatusLayout = (FrameLayout) rootView;

      id = R.id.status_img;
      ImageView statusImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.status_img, rootView);
      if (statusImg == null) {
          break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.status_tv, rootView);
      if (statusTv == null) {
          break missingId;
      }

      // The root is passed twice, so getRoot and commStatusLayout return the same FrameLayout.
      return new CommRemoteviewsHStatusViewBinding(commStatusLayout, commStatusLayout,
          statusImg, statusTv);
    }
    // Example: if status_img is found but status_tv is missing, id stays at R.id.status_tv, the
    // log names status_tv, and the caller receives null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
